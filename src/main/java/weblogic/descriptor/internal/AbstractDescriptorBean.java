package weblogic.descriptor.internal;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.UndeclaredThrowableException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.BitSet;
import java.util.List;
import java.util.zip.CRC32;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.DescriptorBean;

/**
 * The base of every descriptor bean: the set flags of its properties by index, its place in the
 * tree, and its Helper. Hashing, copying, diffing and updating a tree start here and go through
 * each bean's Helper.
 */
public abstract class AbstractDescriptorBean implements DescriptorBean, Serializable {
  private AbstractDescriptorBean parent;
  private int parentPropertyIndex = -1;
  private final BitSet setFlags = new BitSet();
  private transient AbstractDescriptorBeanHelper helper;
  private transient ReferenceManager referenceManager;

  public AbstractDescriptorBean() {
  }

  /** A child of the given parent, at the given property index (-1 while not yet attached). */
  public AbstractDescriptorBean(DescriptorBean parent, int propIndex) {
    this.parent = (AbstractDescriptorBean) parent;
    this.parentPropertyIndex = propIndex;
  }

  protected abstract AbstractDescriptorBeanHelper _createHelper();

  public abstract Munger.SchemaHelper _getSchemaHelper();

  public abstract SchemaHelper _getSchemaHelper2();

  protected AbstractDescriptorBeanHelper _getHelper() {
    if (helper == null) {
      helper = _createHelper();
    }
    return helper;
  }

  // Set flags

  protected void _postSet(int propIndex, Object oldValue, Object newValue) {
    _markSet(propIndex, true);
  }

  /** A negative index names no property and is passed over. */
  protected void _markSet(int propIndex, boolean set) {
    if (propIndex >= 0) {
      setFlags.set(propIndex, set);
    }
  }

  protected boolean _isSet(int propIndex) {
    return propIndex >= 0 && setFlags.get(propIndex);
  }

  /** Each bean restores its own properties' defaults; an index no class handles is only marked unset. */
  protected void _unSet(int propIndex) {
    _markSet(propIndex, false);
  }

  protected void _conditionalUnset(boolean unset, int propIndex) {
    if (unset) {
      _unSet(propIndex);
    }
  }

  public boolean _isAnythingSet() {
    return !setFlags.isEmpty();
  }

  public Object _getKey() {
    return null;
  }

  public boolean _hasKey() {
    return false;
  }

  public boolean _isPropertyAKey(Munger.ReaderEventInfo info) {
    return false;
  }

  public void _validate() throws IllegalArgumentException {
  }

  public String _getElementName(int propIndex) {
    return null;
  }

  /** The path of one of this bean's elements below the root, such as "/property/name". */
  protected String _getPropertyXpath(String elementName) {
    return _getXpath() + "/" + elementName;
  }

  private String _getXpath() {
    return parent == null ? "" : parent._getPropertyXpath(parent._getElementName(parentPropertyIndex));
  }

  // Parents and children

  public boolean isChildProperty(DescriptorBean parent, int propIndex) {
    return this.parent == parent && parentPropertyIndex == propIndex;
  }

  /** Attaches the child at the index; false when it was attached there already. */
  protected boolean _setParent(AbstractDescriptorBean child, DescriptorBean parent, int propIndex) {
    if (child.isChildProperty(parent, propIndex)) {
      return false;
    }
    child.parent = (AbstractDescriptorBean) parent;
    child.parentPropertyIndex = propIndex;
    return true;
  }

  /** Refuses a value that is not a bean, or that is a child of another bean or property. */
  protected void _checkIsPotentialChild(Object value, int propIndex) {
    if (!(value instanceof AbstractDescriptorBean)
        || ((AbstractDescriptorBean) value).parent != null && !((AbstractDescriptorBean) value).isChildProperty(this, propIndex)) {
      throw new IllegalArgumentException(value + " can't be a child of " + this + " at property " + propIndex);
    }
  }

  protected void _postCreate(AbstractDescriptorBean child) {
  }

  protected void _preDestroy(AbstractDescriptorBean child) {
  }

  protected void _markDestroyed(AbstractDescriptorBean child) {
    child.parent = null;
    child.parentPropertyIndex = -1;
  }

  /** Removes a single child through this bean's own destroy method for the property. */
  public void _destroySingleton(String propertyName, DescriptorBean child) {
    try {
      for (Method method : getClass().getMethods()) {
        if (method.getName().equals("destroy" + propertyName) && method.getParameterCount() == 1) {
          method.invoke(this, child);
          return;
        }
      }
      throw new IllegalArgumentException("No single child " + propertyName + " in " + getClass().getName());
    } catch (InvocationTargetException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException) e.getCause();
      }
      throw new UndeclaredThrowableException(e.getCause());
    } catch (IllegalAccessException e) {
      throw new UndeclaredThrowableException(e);
    }
  }

  protected ReferenceManager _getReferenceManager() {
    AbstractDescriptorBean root = this;
    while (root.parent != null) {
      root = root.parent;
    }
    if (root.referenceManager == null) {
      root.referenceManager = new ReferenceManager();
    }
    return root.referenceManager;
  }

  // The tree as a whole

  /** The hash of this bean's tree: equal settings give equal values. */
  public long _computeHashValue() {
    return _getHelper().computeHashValue(new CRC32());
  }

  /** A copy of this bean's tree, leaving out the named properties of this bean. */
  public AbstractDescriptorBean _createCopy(List excludeProps) {
    return _getHelper().createCopy(this, false, excludeProps);
  }

  /** The differences of a proposed tree against this one, a bean of the same class. */
  public BeanUpdateEvent[] _computeDiff(AbstractDescriptorBean proposed) {
    List<BeanUpdateEvent> events = new ArrayList<>();
    _getHelper().diff(proposed, events);
    return events.toArray(new BeanUpdateEvent[0]);
  }

  /** Applies the differences that _computeDiff found to this tree. */
  public void _applyUpdates(BeanUpdateEvent[] events) {
    for (BeanUpdateEvent event : events) {
      AbstractDescriptorBeanHelper sourceHelper = ((AbstractDescriptorBean) event.getSourceBean())._getHelper();
      for (BeanUpdateEvent.PropertyUpdate update : event.getUpdateList()) {
        sourceHelper.applyPropertyUpdate(event, update);
      }
    }
  }

  // Encrypted properties and production mode

  /** System property: the AES key (16, 24 or 32 bytes) as Base64 text. */
  private static final String ENCRYPTION_KEY_PROPERTY = "descriptor.encryption.key";
  /** System property: "true" turns production mode on. */
  private static final String PRODUCTION_MODE_PROPERTY = "descriptor.production.mode";
  // Encrypted bytes are this prefix and the Base64 text of the IV and the AES-GCM ciphertext.
  private static final String ENCRYPTED_PREFIX = "{AES-GCM}";
  private static final SecureRandom RANDOM = new SecureRandom();

  protected boolean _isProductionModeEnabled() {
    return Boolean.getBoolean(PRODUCTION_MODE_PROPERTY);
  }

  protected boolean _isEncrypted(byte[] bytes) {
    return new String(bytes, StandardCharsets.ISO_8859_1).startsWith(ENCRYPTED_PREFIX);
  }

  /** Encrypts the text under the configured key, bound to the property's name. */
  protected byte[] _encrypt(String propertyName, String clearText) {
    byte[] iv = new byte[12];
    RANDOM.nextBytes(iv);
    byte[] sealed = _crypt(Cipher.ENCRYPT_MODE, propertyName, iv,
                           clearText.getBytes(StandardCharsets.UTF_8));
    byte[] ivAndSealed = new byte[iv.length + sealed.length];
    System.arraycopy(iv, 0, ivAndSealed, 0, iv.length);
    System.arraycopy(sealed, 0, ivAndSealed, iv.length, sealed.length);
    return (ENCRYPTED_PREFIX + Base64.getEncoder().encodeToString(ivAndSealed))
        .getBytes(StandardCharsets.US_ASCII);
  }

  /** The text of encrypted bytes; bytes that are not encrypted are clear text already. */
  protected String _decrypt(String propertyName, byte[] bytes) {
    if (!_isEncrypted(bytes)) {
      return new String(bytes, StandardCharsets.UTF_8);
    }
    byte[] ivAndSealed = Base64.getDecoder().decode(
        new String(bytes, StandardCharsets.US_ASCII).substring(ENCRYPTED_PREFIX.length()));
    byte[] iv = Arrays.copyOf(ivAndSealed, 12);
    byte[] sealed = Arrays.copyOfRange(ivAndSealed, 12, ivAndSealed.length);
    return new String(_crypt(Cipher.DECRYPT_MODE, propertyName, iv, sealed),
                      StandardCharsets.UTF_8);
  }

  private static byte[] _crypt(int mode, String propertyName, byte[] iv, byte[] input) {
    String key = System.getProperty(ENCRYPTION_KEY_PROPERTY);
    if (key == null) {
      throw new IllegalStateException("No encryption key: set the system property " + ENCRYPTION_KEY_PROPERTY);
    }
    try {
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      cipher.init(mode, new SecretKeySpec(Base64.getDecoder().decode(key), "AES"),
                  new GCMParameterSpec(128, iv));
      cipher.updateAAD(propertyName.getBytes(StandardCharsets.UTF_8));
      return cipher.doFinal(input);
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException("Can't encrypt or decrypt " + propertyName + " with the key in "
                                      + ENCRYPTION_KEY_PROPERTY, e);
    }
  }
}
