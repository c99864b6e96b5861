/*
 * Defines a descriptor bean type with no properties of its own, so every hook hands off to the
 * shared descriptor base classes. Construction calls _initializeProperty(-1). The Helper covers
 * the hashing, diffing, update and copy steps, and two schema helpers map element names to
 * indexes. Each switch has only a default branch, so every index and name falls to the superclass.
 * Checked exceptions inside these hooks are rethrown as AssertionError with the cause attached,
 * while runtime exceptions pass through unchanged.
 */
package kodo.conf.descriptor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.CRC32;

import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper2;
import weblogic.descriptor.internal.Munger;
import weblogic.utils.collections.CombinedIterator;

@SuppressWarnings("all")
public class DetachStateBeanImpl extends AbstractDescriptorBean implements DetachStateBean, Serializable {
  @Override
  public Object _getKey() {
    return super._getKey();
  }

  @Override
  public void _validate() throws IllegalArgumentException {
    super._validate();
  }


  public DetachStateBeanImpl() {
    // With -1 nothing is registered, so _initializeProperty returns true without touching any
    // property.
    _initializeProperty(-1);
  }

  public DetachStateBeanImpl(DescriptorBean parent, int propIndex) {
    super( parent, propIndex );
    _initializeProperty( -1 );
  }

  /**
   * Holds the bean it serves; _createHelper builds one per bean.
   */
  protected static class Helper extends AbstractDescriptorBeanHelper {

    private DetachStateBeanImpl bean;

    protected Helper(DetachStateBeanImpl bean) {
      super( bean );
      this.bean = bean;
    }

    @Override
    public String getPropertyName(int propIndex) {
      return super.getPropertyName( propIndex );

    }

    @Override
    public int getPropertyIndex(String propName){
      return super.getPropertyIndex( propName );
    }

    /**
     * No child beans exist, so the combined iterator wraps an empty list and yields nothing.
     */
    @Override
    public Iterator getChildren() {
      java.util.ArrayList children = new java.util.ArrayList();

      return new weblogic.utils.collections.CombinedIterator(children);
    }

    @Override
    protected long computeHashValue(CRC32 crc32) {
      try {
        StringBuffer buf = new StringBuffer();

        // The super value is added as decimal text only when it is non-zero. For example, a super
        // value of 0 leaves the buffer empty, so crc32 gets zero bytes and returns the value it
        // held after the super call.
        long superValue = super.computeHashValue( crc32 );
        if (superValue != 0) {
            buf.append(String.valueOf(superValue));
        }

        crc32.update( buf.toString().getBytes() );
        return crc32.getValue();
      } catch (Exception e) {
        // Checked exceptions are not expected here; the wrapping keeps the original as the cause.
        throw (Error) new AssertionError( "Impossible Exception" ).initCause( e );
      }
    }

    @Override
    protected void computeDiff(AbstractDescriptorBean proposedBean) {
      try {
        super.computeDiff( proposedBean );
        DetachStateBeanImpl proposed = (DetachStateBeanImpl) proposedBean;
      } catch (Exception e) {
        throw (Error) new AssertionError( "Impossible Exception" ).initCause( e );
      }
    }

    @Override
    protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
      try {
        DetachStateBeanImpl original = (DetachStateBeanImpl) event.getSourceBean();
        DetachStateBeanImpl proposed = (DetachStateBeanImpl) event.getProposedBean();
        String propName = update.getPropertyName();
        int updateType = update.getUpdateType();

        // Derived updates return early, so only directly set properties reach the superclass apply
        // step.
        if (update.isDerivedUpdate()) {
          return;
        }
        super.applyPropertyUpdate( event, update );
      } catch (RuntimeException e) {
        // Runtime exceptions keep their own type instead of being wrapped as AssertionError.
        throw e;
      } catch (Exception e) {
        throw (Error) new AssertionError( "Impossible Exception" ).initCause( e );
      }
    }


    @Override
    protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps) {
      try {
        // The copy target arrives as initialCopy and must be a DetachStateBeanImpl; any other type
        // throws ClassCastException through the RuntimeException branch.
        DetachStateBeanImpl cmo = (DetachStateBeanImpl) initialCopy;
        super.finishCopy( cmo, includeObsolete, excludeProps);
        return cmo;
      } catch (RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw (Error) new AssertionError( "Impossible Exception" ).initCause( e );
      }
    }


    @Override
    protected void inferSubTree(Class clazz, Object annotation) {

      super.inferSubTree( clazz, annotation );
    }

  }
  @Override
  protected void _unSet(int propIndex) {

    // Any index of 0 or above makes _initializeProperty return false, so it goes to super._unSet.
    // Only negative indexes reach the _markSet branch.
    if ( !_initializeProperty( propIndex) ) {
      super._unSet( propIndex );
    } else {
      _markSet( propIndex , false);
    }
  }

  @Override
  protected AbstractDescriptorBeanHelper _createHelper() {
    return new Helper(this);
  }
  @Override
  public boolean _isAnythingSet() {
    return super._isAnythingSet();
  }

  /**
   * Returns true only when propIndex is -1 or below, meaning there is nothing to register. For
   * example, -5 is reset to -1 and returns true, while 3 falls past the default branch and returns
   * false.
   */
  private boolean _initializeProperty(int propIndex) {
    boolean single = propIndex > -1;

    if ( !single ) propIndex = -1;
    try{
      switch(propIndex){
      default:
        if (!single) return true;

      }
      return false;
    }
    catch(RuntimeException e){
      throw e;

    }
    catch (Exception e) {
      throw (Error) new AssertionError( "Impossible Exception" ).initCause( e );
    }
  }



  @Override
  public Munger.SchemaHelper _getSchemaHelper() {
    // Builds a new SchemaHelper on each call, unlike _getSchemaHelper2, which returns one shared
    // static instance.
    return new SchemaHelper();
  }
  @Override
  public String _getElementName(int propIndex) {
    switch(propIndex){
    default:
      return super._getElementName( propIndex );

    }
  }


  public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper {

    @Override
    public int getPropertyIndex(String name) {
      // With only a default branch, names of every length go to the base lookup.
      switch(name.length()){
      default:
        return super.getPropertyIndex( name );

      }
    }


    @Override
    public boolean isArray(int index){
      // No index is treated as an array here beyond what the base class reports.
      switch(index){
      default:
        return super.isArray( index );
      }
    }


    @Override
    public boolean isBean(int index){
      switch(index){
      default:
        return super.isBean( index );
      }
    }


    @Override
    public Munger.SchemaHelper getSchemaHelper(int index) {
      switch(index){
      default:
        return super.getSchemaHelper( index );
      }
    }
  }
  /**
   * One SchemaHelper2 is shared by all instances; it holds no per-bean state in this code.
   */
  private static SchemaHelper2 _schemaHelper = new SchemaHelper2();

  @Override
  public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {

    return _schemaHelper;
  }

  public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {

    @Override
    public int getPropertyIndex(String name) {
      // As in SchemaHelper, names of every length go to the base lookup.
      switch(name.length()){
      default:
        return super.getPropertyIndex( name );

      }
    }


    @Override
    public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int index) {
      switch(index){
      default:
        return super.getSchemaHelper( index );
      }
    }

    @Override
    public String getElementName(int index) {
      // Element names come only from the base class, whatever the index.
      switch(index){
      default:
        return super.getElementName( index );

      }
    }
  }
}
