/*
 * Describes the configuration of a web-service security token as a descriptor bean. It adds no
 * properties of its own and hands nearly all behaviour to its superclass. The nested Helper does
 * hashing, diffing, update handling and copying by delegating upward, and it exposes the
 * configuration-property array as the bean's children. Two schema helpers describe the property
 * indexes: index 9 is an array of beans whose schema comes from the configuration-property
 * implementation, and index 2 is the key. _initializeProperty, called from both constructors and
 * from _unSet, reports whether this class handles an index itself, and that decides where
 * unsetting goes.
 */
package weblogic.management.configuration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.CRC32;

import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.Munger;
import weblogic.utils.collections.ArrayIterator;
import weblogic.utils.collections.CombinedIterator;

public class WebserviceSecurityTokenMBeanImpl extends WebserviceSecurityConfigurationMBeanImpl implements WebserviceSecurityTokenMBean, Serializable {

	
	public WebserviceSecurityTokenMBeanImpl() {
			// Passing -1 means no particular index, so the call returns true without touching any
			// property.
			_initializeProperty(-1);
	}

	public WebserviceSecurityTokenMBeanImpl(DescriptorBean parent, int propIndex)
	{
		super(parent,propIndex);
		_initializeProperty(-1);
	}
	
	/**
	 * Each helper is bound to one bean instance, and getChildren reads that bean's configuration
	 * properties.
	 */
	protected static class Helper extends WebserviceSecurityConfigurationMBeanImpl.Helper
	{

		private WebserviceSecurityTokenMBeanImpl bean;

		protected Helper(WebserviceSecurityTokenMBeanImpl bean)
		{
			super(bean);
			this.bean = bean;
		}
		
		@Override
		public String getPropertyName(int propIndex) {
			switch(propIndex){
			default:
				return super.getPropertyName(propIndex);
			}
		}

		@Override
		public int getPropertyIndex(String propName) {
			return super.getPropertyIndex(propName);
		}

		@Override
		public Iterator getChildren() {
			List result = new ArrayList();
			// Only the configuration-property array supplies children. Wrapping it in a
			// CombinedIterator keeps the same iterator shape that helpers with several child lists
			// return.
			result.add(new ArrayIterator(this.bean.getConfigurationProperties()));
			return new CombinedIterator(result);
		}
		
		protected long computeHashValue(CRC32 crc32){
			
			try {
		          StringBuffer buf = new StringBuffer();

		          // The superclass hash is folded into the checksum as decimal text. For example,
		          // a super value of 12345 feeds the bytes of "12345", while a zero super value
		          // appends nothing.
		          long superValue = super.computeHashValue(crc32);
		          if (superValue != 0) {
		            buf.append(String.valueOf(superValue));
		          }

		          crc32.update(buf.toString().getBytes());
		          return crc32.getValue();
		        }
		        catch (Exception ex) {
		          // Checked failures are treated as unreachable and rethrown as an AssertionError
		          // that carries the original cause.
		          throw ((Error)new AssertionError("Impossible Exception").initCause(ex));
		        }
			
		}
		
		protected void computeDiff(AbstractDescriptorBean other){
			try
	        {
				super.computeDiff(other);
	          // All comparison happens in the superclass. The cast only requires the other bean to
	          // be of this type, and a mismatch surfaces as an AssertionError because the catch
	          // below wraps every exception.
	          WebserviceSecurityTokenMBeanImpl proposedBean = (WebserviceSecurityTokenMBeanImpl)other;
	        }
	        catch (Exception ex) {
	          throw ((Error)new AssertionError("Impossible Exception").initCause(ex));
	        }
		}
		
		protected void applyPropertyUpdate( BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update){
			   try
		          {
		            WebserviceSecurityTokenMBeanImpl source = (WebserviceSecurityTokenMBeanImpl)event.getSourceBean();
		            WebserviceSecurityTokenMBeanImpl proposed = (WebserviceSecurityTokenMBeanImpl)event.getProposedBean();

		            String propName = update.getPropertyName();

		            // Derived updates stop here and never reach the superclass.
		            if (update.isDerivedUpdate())
		            {
		              return;
		            }

		            super.applyPropertyUpdate(event, update);
		          }
		          catch (RuntimeException rte) {
		            throw rte;
		          }
		          catch (Exception ex) {
		            throw ((Error)new AssertionError("Impossible Exception").initCause(ex));
		          }
		}
		
		protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean copyBean,
				boolean includeObsolete, List excludeProps) {
			try
	        {
				WebserviceSecurityTokenMBeanImpl copy = (WebserviceSecurityTokenMBeanImpl)copyBean;
				// Inherited properties are copied by the superclass, which honours includeObsolete
				// and excludeProps. This class has nothing of its own to add to the copy.
				super.finishCopy(copy, includeObsolete, excludeProps);
	          return copy;
	        }
	        catch (RuntimeException rte) {
	          throw rte; } catch (Exception ex) {
	          throw ((Error)new AssertionError("Impossible Exception").initCause(ex));
	        }
		}
		
		protected void inferSubTree(Class clazz, Object annotation){
			super.inferSubTree(clazz,annotation);
		}
		
	}
	
	static public class SchemaHelper extends WebserviceSecurityConfigurationMBeanImpl.SchemaHelper implements Munger.SchemaHelper
	{
		public int getPropertyIndex(String name) {
			// The switch matches no names, so every lookup is answered by the superclass.
			switch (name.length()) {
			
			}
			return super.getPropertyIndex(name);
		}
		
		public boolean isArray(int propIndex){
			// Indexes 0 through 8 are scalars and 9 is an array. Any other index is answered by
			// the superclass.
			switch (propIndex) {
		      case 0: return false;
		      case 1: return false;
		      case 2: return false;
		      case 3: return false;
		      case 4: return false;
		      case 5: return false;
		      case 6: return false;
		      case 7: return false;
		      case 8: return false;
		      case 9: return true;
			}
			return super.isArray(propIndex);
		}
		
		public boolean isBean(int propIndex){
			 switch (propIndex)
		      {
		      	case 9:
		      		return true;
		      }
			return super.isBean(propIndex);
		}
		
		public Munger.SchemaHelper getSchemaHelper(int propIndex){
			switch(propIndex){
			case 9:
				// Index 9 gets a fresh configuration-property schema helper on every call.
				return new ConfigurationPropertyMBeanImpl.SchemaHelper();
			default:
				return super.getSchemaHelper(propIndex);
			}
			
		}

	}

	/**
	 * One instance is shared by all beans, whereas _getSchemaHelper builds a new SchemaHelper on
	 * every call.
	 */
	static private SchemaHelper2 _schemaHelper = new SchemaHelper2();
	
	public Munger.SchemaHelper _getSchemaHelper() {
		return new SchemaHelper();
	}

	public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2(){
		return _schemaHelper;
	}
	
	static public class SchemaHelper2 extends WebserviceSecurityConfigurationMBeanImpl.SchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper
	{
		
		public int getPropertyIndex(String name) {
			switch (name.length()) {
			
			}
			return super.getPropertyIndex(name);
		}

		public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex){
			switch(propIndex){
			case 9:
				return new ConfigurationPropertyMBeanImpl.SchemaHelper2();
			default:
				return super.getSchemaHelper(propIndex);
			}
			
		}
		
		public String getElementName(int propIndex){
			switch(propIndex){
			default:
				return super.getElementName(propIndex);
			}
		}
		
		
		public boolean isArray(int propIndex){
			switch (propIndex) {
		      case 9: return true;
			}
			return super.isArray(propIndex);
		}
		
		public boolean isBean(int propIndex){
			 switch (propIndex)
		      {
		      	case 9:
		      		return true;
		      }
			return super.isBean(propIndex);
		}
		
		public boolean isKey(int propIndex){
			switch(propIndex){
				// Index 2 is the key, and it pairs with the single key element name "name"
				// returned by getKeyElementNames.
				case 2: return true;
			}
			return super.isKey(propIndex);
		}
		
		public String[] getKeyElementNames(){
			List result = new ArrayList();
		    result.add("name");
		    // toArray with a zero-length argument allocates a String array sized to the list,
		    // which here has length one.
		    return (String[])result.toArray(new String[0]);
		}

	}
	
	public String getType(){
		return "WebserviceSecurityToken";
	}
	
	public void putValue(String name, Object value){
		StringBuffer newValue = new StringBuffer();
		newValue.append("_");
		newValue.append(name);
		super.putValue(name, value);
	}
	
    public Object getValue(String name)
    {
    	StringBuffer newValue = new StringBuffer();
		newValue.append("_");
		newValue.append(name);
		return super.getValue(name);
   }

    public String _getElementName(int propIndex)
    {
      switch (propIndex)
      {
      
      default:
        return super._getElementName(propIndex);
      }
    }
    
	protected String getSchemaLocation() {
		return "http://www.bea.com/ns/weblogic/920/domain.xsd";
	}
	
	protected String getTargetNamespace() {
		return "http://www.bea.com/ns/weblogic/920/domain";
	}
	
	private boolean _initializeProperty(int propIndex){
		
			// A negative index means "no specific property". For example, -5 sets isIndex to
			// false, is reset to -1, and the method returns true. Index 9 sets isIndex to true,
			// breaks out of the switch, and returns false.
			boolean isIndex = propIndex > -1;

		    if (!isIndex) {
		      propIndex = -1;
		    }

		    try
		    {
		      switch (propIndex)
		      {
		      default:
		        if (isIndex) break;
		        return true;
		      }
		      // no property of this bean handles the index itself
		      return false;
		    }
		    catch (RuntimeException ex)
		    {
		      // As in the helper, runtime exceptions are rethrown as they are and checked ones are
		      // wrapped in an AssertionError.
		      throw ex; } catch (Exception ex) {
		      throw ((Error)new AssertionError("Impossible Exception").initCause(ex));
		    }
	    }
	
	@Override
	public Object _getKey(){
		return super._getKey();
	}
	
	@Override
	public void _validate() throws IllegalArgumentException{
		super._validate();
	}
	
	protected void _unSet(int propIndex){
		
		 // _initializeProperty returns false for every non-negative index, so the superclass
		 // clears real properties. Only a negative index is marked unset here.
		 if (!this._initializeProperty(propIndex))
		      super._unSet(propIndex);
		    else
		      this._markSet(propIndex, false);
	}
	
	protected AbstractDescriptorBeanHelper _createHelper()
	{
		// The base bean machinery uses the helper built here for hashing, diffing, applying
		// updates and copying.
		return new Helper(this);
	}
	
	public boolean _isAnythingSet(){
		return super._isAnythingSet();
	}
}
