/*
 * Wraps an InterceptionBean descriptor tree as a root deployment configuration bean, so its
 * associations, processors and processor types can be read through the DConfigBean layer. One
 * constructor attaches to an existing node under a parent bean and another adopts a given tree as
 * root. The third parses a stream, creating an empty editable InterceptionBean when parsing yields
 * nothing and rejecting a tree of any other type. The getters delegate to the held node, and no
 * child beans, key or properties are exposed.
 */
package weblogic.j2ee.descriptor.wl;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.enterprise.deploy.model.DDBean;
import javax.enterprise.deploy.model.DDBeanRoot;
import javax.enterprise.deploy.spi.DConfigBean;
import javax.enterprise.deploy.spi.exceptions.ConfigurationException;
import javax.enterprise.deploy.spi.exceptions.InvalidModuleException;

import weblogic.deploy.api.internal.SPIDeployerLogger;
import weblogic.deploy.api.internal.utils.Debug;
import weblogic.deploy.api.spi.WebLogicDeploymentConfiguration;
import weblogic.deploy.api.spi.config.BasicDConfigBean;
import weblogic.deploy.api.spi.config.BasicDConfigBeanRoot;
import weblogic.deploy.api.spi.config.DescriptorParser;
import weblogic.deploy.api.spi.config.DescriptorSupport;
import weblogic.descriptor.DescriptorBean;

public class InterceptionBeanDConfig
    extends BasicDConfigBeanRoot
{
    private static final boolean debug = Debug.isDebug("config");

    /**
     * Same object as beanTree, kept with its InterceptionBean type so the accessors need no cast;
     * every constructor sets it.
     */
    private InterceptionBean beanTreeNode;

    public InterceptionBeanDConfig(DDBean ddBean,
	DescriptorBean beanTree,
	DConfigBean parentBean)
	throws ConfigurationException
    {
	super(ddBean);
	// The cast throws ClassCastException if the given tree is not an InterceptionBean.
	beanTreeNode = (InterceptionBean) beanTree;
	this.beanTree = beanTree;

	parent = (BasicDConfigBean) parentBean;
        initXpaths();
        customInit();
    }

    public InterceptionBeanDConfig(DDBeanRoot dDBeanRoot,
			   WebLogicDeploymentConfiguration configuration, 
			   DescriptorBean beanTree,
			   String nameProperty,
			   DescriptorSupport descriptorSupport)
	throws InvalidModuleException,IOException
    {
	super(dDBeanRoot,configuration,nameProperty,descriptorSupport);
	this.beanTree = beanTree;
	// Unlike the other two constructors, this one calls neither initXpaths nor customInit.
	beanTreeNode = (InterceptionBean) beanTree;
    }

    public InterceptionBeanDConfig(DDBeanRoot dDBeanRoot,
	WebLogicDeploymentConfiguration configuration, 
	InputStream is,
	String nameProperty,
	DescriptorSupport descriptorSupport)
	throws InvalidModuleException,IOException
    {
	super(dDBeanRoot,configuration,nameProperty,descriptorSupport);

	try {
            initXpaths();
            // A null result is taken as no existing descriptor, and a fresh editable bean is
            // created in its place.
            beanTree = populateFromDD(is);
	    if (beanTree==null) {
		if (debug)
		    Debug.say("Creating new root object");
		// The class field is loaded on first need through loadClass and reused after that.
		beanTree = DescriptorParser.getWLSEditableDescriptorBean(
		       (interceptionBeanClass==null)?(interceptionBeanClass=loadClass("weblogic.j2ee.descriptor.wl.InterceptionBean")):interceptionBeanClass);
	    } else if (!((interceptionBeanClass==null)?(interceptionBeanClass=loadClass("weblogic.j2ee.descriptor.wl.InterceptionBean")):interceptionBeanClass).isAssignableFrom(beanTree.getClass())) {
		if (debug)
		    Debug.say(beanTree.getClass().getName());
		// A parsed tree of any type other than InterceptionBean makes the module invalid; dObject
		// supplies the message text.
		throw new InvalidModuleException(SPIDeployerLogger.unexpectedDD(dObject.toString()));
	    }

	    beanTreeNode = (InterceptionBean)beanTree;
	    customInit();
	} catch (ConfigurationException e) {
	    // ConfigurationException from initXpaths, parsing or customInit is rethrown carrying only
	    // its toString, so the original exception is not chained as a cause.
	    InvalidModuleException ime = new InvalidModuleException(e.toString());
	    throw ime;
	} 
    }            

    private void initXpaths()
        throws ConfigurationException
    {
	// An empty list converts to a zero-length String array, so xpaths ends up empty rather than
	// null.
	String[] xpaths = (String[]) new ArrayList().toArray(new String[0]);
	this.xpaths = xpaths;
    }

    private void customInit()
        throws ConfigurationException
    {
    }

    public DConfigBean createDConfigBean(DDBean ddb, DConfigBean parent)
        throws ConfigurationException
    {
        // Callers get null for every DDBean, matching the empty xpaths list.
        return null;
    }

    public String keyPropertyValue()
    {
        return null;
    }

    public void initKeyPropertyValue(String value)
    {
        //any class with a key should override this method and set the key
    }

    public String getDCBProperties()
    {
        // With nothing appended, the result is an empty string, never null.
        StringBuffer sb = new StringBuffer();

        return sb.toString();
    }

    public void validate()
        throws ConfigurationException
    {
    }

    public AssociationBean[] getAssociations()
    {
        return beanTreeNode.getAssociations();
    }
    public ProcessorBean[] getProcessors()
    {
        return beanTreeNode.getProcessors();
    }
    public ProcessorTypeBean[] getProcessorTypes()
    {
        return beanTreeNode.getProcessorTypes();
    }
    public DConfigBean[] getSecondaryDescriptors()
    {
        return super.getSecondaryDescriptors();
    }                    

// InterceptionBean class, resolved lazily on first use
static Class interceptionBeanClass;

/**
 * ClassNotFoundException is wrapped in NoClassDefFoundError with its cause attached, so callers
 * need no checked handling.
 */
static Class loadClass(String className) {
    try {
        return Class.forName(className);
    } catch (ClassNotFoundException e) {
        throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
}
}
