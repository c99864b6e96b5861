/*
 * Holds a foreign connection factory descriptor bean's five properties on top of the base JNDI
 * object bean: local and remote JNDI names, a username, and a password kept as encrypted bytes.
 * Each property is tracked by an integer index from 2 to 6, and the set flags, the Helper and both
 * schema helpers must use the same index. Setters trim strings and report the old and new values
 * through _postSet. The password setters route through setPasswordEncrypted, which rejects
 * unencrypted bytes in production mode. The nested Helper hashes, diffs, applies updates to and
 * copies set properties, while SchemaHelper and SchemaHelper2 map XML element names such as
 * "local-jndi-name" to those indices and back.
 */
package weblogic.j2ee.descriptor.wl;

import java.io.Serializable;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.zip.CRC32;

import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.beangen.LegalChecks;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.Munger;
import weblogic.utils.ArrayUtils;
import weblogic.utils.collections.CombinedIterator;

public class ForeignConnectionFactoryBeanImpl extends ForeignJNDIObjectBeanImpl
		implements ForeignConnectionFactoryBean, Serializable {
	private String _LocalJNDIName;
	private String _Password;
	private byte[] _PasswordEncrypted;
	private String _RemoteJNDIName;
	private String _Username;

	public ForeignConnectionFactoryBeanImpl() {
		// Passing -1 resets all five fields to null.
		this._initializeProperty(-1);
	}

	public ForeignConnectionFactoryBeanImpl(DescriptorBean parent, int propIndex) {
		super(parent, propIndex);
		this._initializeProperty(-1);
	}

	@Override
	public String getLocalJNDIName() {
		return this._LocalJNDIName;
	}

	@Override
	public boolean isLocalJNDINameSet() {
		// Index 2 is the LocalJNDIName slot; the same number appears in _postSet, _unSet, Helper
		// and the schema helpers, so any change must be made everywhere.
		return this._isSet(2);
	}

	@Override
	public void setLocalJNDIName(String value) {
		// Trimming happens before the check, so "  jms/cf  " is stored as "jms/cf". The value goes
		// to checkNonNull before any field changes.
		value = value == null ? null : value.trim();
		LegalChecks.checkNonNull("LocalJNDIName", value);
		String old = this._LocalJNDIName;
		_LocalJNDIName = value;
		_postSet(2, old, value);
	}

	@Override
	public String getRemoteJNDIName() {
		return this._RemoteJNDIName;
	}

	@Override
	public boolean isRemoteJNDINameSet() {
		return this._isSet(3);
	}

	@Override
	public void setRemoteJNDIName(String value) {
		value = value == null ? null : value.trim();
		LegalChecks.checkNonNull("RemoteJNDIName", value);
		String old = this._RemoteJNDIName;
		_RemoteJNDIName = value;
		_postSet(3, old, value);
	}

	@Override
	public String getUsername() {
		return this._Username;
	}

	@Override
	public boolean isUsernameSet() {
		return this._isSet(4);
	}

	@Override
	public void setUsername(String value) throws IllegalArgumentException {
		// Unlike the two JNDI names, the username has no non-null check, so null clears it.
		value = value == null ? null : value.trim();

		String old = this._Username;
		_Username = value;
		_postSet(4, old, value);
	}

	@Override
	public byte[] getPasswordEncrypted() {
		return this._getHelper()._cloneArray(this._PasswordEncrypted);
	}

	@Override
	public String getPasswordEncryptedAsString() {
		byte[] result = getPasswordEncrypted();
		// new String(byte[]) uses the platform default charset, the same one getBytes() uses in
		// setPasswordEncryptedAsString.
		return result != null ? new String(result) : null;
	}

	@Override
	public boolean isPasswordEncryptedSet() {
		return this._isSet(5);
	}

	@Override
	public void setPasswordEncryptedAsString(String value) {
		// Runtime exceptions are rethrown unchanged; any checked exception is wrapped in
		// UndeclaredThrowableException.
		try {
			setPasswordEncrypted(value == null ? null : value.getBytes());
		} catch (Exception e) {
			if ((e instanceof RuntimeException)) {
				throw ((RuntimeException) e);
			}
			throw new UndeclaredThrowableException(e);
		}
	}

	@Override
	public String getPassword() {
		byte[] encr = getPasswordEncrypted();
		// When no bytes are stored, the result is null and _decrypt is not called.
		return encr == null ? null : _decrypt("Password", encr);
	}

	@Override
	public boolean isPasswordSet() {
		// Password has no set flag of its own; it counts as set exactly when the encrypted bytes
		// are set.
		return ((isPasswordEncryptedSet()));
	}

	@Override
	public void setPassword(String value) throws IllegalArgumentException {
		value = value == null ? null : value.trim();

		// Clear text is trimmed and then encrypted, so setPassword(" pw ") stores the encryption
		// of "pw". Only the encrypted bytes are kept.
		setPasswordEncrypted(value == null ? null : _encrypt("Password", value));
	}

	@Override
	public Object _getKey() {
		return (super._getKey());
	}

	@Override
	public void _validate() throws IllegalArgumentException {
		super._validate();
		// Besides the base checks, both JNDI names must have been set. Username and password are
		// optional.
		LegalChecks.checkIsSet("LocalJNDIName", this.isLocalJNDINameSet());
		LegalChecks.checkIsSet("RemoteJNDIName", this.isRemoteJNDINameSet());
	}

	@Override
	public void setPasswordEncrypted(byte[] value) {
		byte[] old = this._PasswordEncrypted;
		// In production mode a non-null value must pass _isEncrypted, while null is still accepted
		// to clear the property. Outside production mode any bytes are accepted.
		if (this._isProductionModeEnabled() && value != null && !this._isEncrypted(value)) {
			throw new IllegalArgumentException(
					"In production mode, it\'s not allowed to set a clear text value to the property: PasswordEncrypted of ForeignConnectionFactoryBean");
		}
		// The previous array is cleared before the new value replaces it.
		this._getHelper()._clearArray(this._PasswordEncrypted);
		this._PasswordEncrypted = this._getHelper()._cloneArray(value);
		_postSet(5, old, value);
	}

	@Override
	protected void _unSet(int propIndex) {
		// _initializeProperty returns true only for indices 2 through 6, so other indices go to
		// the superclass. For these indices the field is reset and then its set flag is cleared.
		if (!_initializeProperty(propIndex)) {
			super._unSet(propIndex);
		} else {
			_markSet(propIndex, false);
		}
	}

	@Override
	protected AbstractDescriptorBeanHelper _createHelper() {
		return new Helper(this);
	}

	@Override
	public boolean _isAnythingSet() {
		return (super._isAnythingSet());
	}

	// With a negative index all properties are reset; otherwise only the given one.
	private boolean _initializeProperty(int propIndex) {
		// Trace: with -1, single is false and the switch enters at case 2, falls through every
		// case clearing all five fields and returns true. With 5, only _PasswordEncrypted is
		// cleared and the method returns true. With 0, it hits the default case and returns false.
		boolean single = propIndex > -1;
		if (!single)
			propIndex = 2;
		try {
			switch (propIndex) {
			case 2:
				this._LocalJNDIName = null;
				if (single)
					return true;
			case 6:
				this._Password = null;
				if (single)
					return true;
			case 5:
				this._PasswordEncrypted = null;
				if (single)
					return true;
			case 3:
				this._RemoteJNDIName = null;
				if (single)
					return true;
			case 4:
				this._Username = null;
				if (single)
					return true;
				break;
			default:
				break;
			}

			return !single;
		} catch (RuntimeException rte) {
			throw rte;
		} catch (Exception ex) {
			// Only checked exceptions reach here, and the plain field assignments above throw
			// none.
			throw ((Error) new AssertionError("Impossible Exception").initCause(ex));
		}
	}

	/**
	 * Bound to a single bean, this helper handles indices 2 to 6 for name lookup, hashing,
	 * diffing, update application and copying, and passes every other index to the parent helper.
	 */
	protected static class Helper extends ForeignJNDIObjectBeanImpl.Helper {
		private ForeignConnectionFactoryBeanImpl bean;

		protected Helper(ForeignConnectionFactoryBeanImpl bean) {
			super(bean);
			this.bean = bean;
		}

		@Override
		public String getPropertyName(int propIndex) {
			switch (propIndex) {
			case 2:
				return "LocalJNDIName";
			case 3:
				return "RemoteJNDIName";
			case 4:
				return "Username";
			case 5:
				return "PasswordEncrypted";
			case 6:
				return "Password";
			default:
				return super.getPropertyName(propIndex);
			}
		}

		/**
		 * Reverse of getPropertyName. Matching is case-sensitive, and names not listed here go to
		 * the parent.
		 */
		@Override
		public int getPropertyIndex(String propName) {
			if (propName.equals("LocalJNDIName")) {
				return 2;
			}
			if (propName.equals("Password")) {
				return 6;
			}
			if (propName.equals("PasswordEncrypted")) {
				return 5;
			}
			if (propName.equals("RemoteJNDIName")) {
				return 3;
			}
			if (propName.equals("Username")) {
				return 4;
			}
			return super.getPropertyIndex(propName);
		}

		@Override
		public Iterator getChildren() {
			// This bean has no child beans, so the iterator yields nothing.
			List result = new ArrayList();
			return new CombinedIterator(result);
		}

		@Override
		protected long computeHashValue(CRC32 crc) {
			try {
				StringBuffer buf = new StringBuffer();

				// The base hash is prepended only when it is nonzero. Each set property then
				// appends its name followed by its value in a fixed order, so the same set values
				// produce the same string.
				long baseValue = super.computeHashValue(crc);
				if (baseValue != 0) {
					buf.append(String.valueOf(baseValue));
				}

				if (bean.isLocalJNDINameSet()) {
					buf.append("LocalJNDIName");
					buf.append(String.valueOf(this.bean.getLocalJNDIName()));
				}
				// Because isPasswordSet mirrors isPasswordEncryptedSet, the decrypted text and the
				// raw bytes always enter the hash together.
				if (bean.isPasswordSet()) {
					buf.append("Password");
					buf.append(String.valueOf(this.bean.getPassword()));
				}
				if (bean.isPasswordEncryptedSet()) {
					buf.append("PasswordEncrypted");
					// The bytes pass through copyAndSort before Arrays.toString renders them in a
					// form like "[1, 2, 3]".
					buf.append(Arrays.toString(ArrayUtils.copyAndSort(this.bean.getPasswordEncrypted())));
				}
				if (bean.isRemoteJNDINameSet()) {
					buf.append("RemoteJNDIName");
					buf.append(String.valueOf(this.bean.getRemoteJNDIName()));
				}
				if (bean.isUsernameSet()) {
					buf.append("Username");
					buf.append(String.valueOf(this.bean.getUsername()));
				}

				// The string is turned into bytes with the default charset before being fed to the
				// CRC.
				crc.update(buf.toString().getBytes());
				return crc.getValue();
			} catch (Exception ex) {
				throw ((Error) new AssertionError("Impossible Exception").initCause(ex));
			}
		}

		@Override
		protected void computeDiff(AbstractDescriptorBean proposedBean) {
			try {
				// Base properties are diffed first. Password is not diffed on its own because its
				// value is carried by PasswordEncrypted. The final flag is true for the JNDI names
				// and false for the password bytes and the username.
				super.computeDiff(proposedBean);

				ForeignConnectionFactoryBeanImpl original = this.bean;
				ForeignConnectionFactoryBeanImpl proposed = (ForeignConnectionFactoryBeanImpl) proposedBean;

				computeDiff("LocalJNDIName", original.getLocalJNDIName(), proposed.getLocalJNDIName(), true);

				computeDiff("PasswordEncrypted", original.getPasswordEncrypted(), proposed.getPasswordEncrypted(),
						false);

				computeDiff("RemoteJNDIName", original.getRemoteJNDIName(), proposed.getRemoteJNDIName(), true);

				computeDiff("Username", original.getUsername(), proposed.getUsername(), false);

			} catch (Exception ex) {
				throw ((Error) new AssertionError("Impossible Exception").initCause(ex));
			}
		}

		@Override
		protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
			try {

				ForeignConnectionFactoryBeanImpl original = (ForeignConnectionFactoryBeanImpl) event.getSourceBean();
				ForeignConnectionFactoryBeanImpl proposed = (ForeignConnectionFactoryBeanImpl) event
						.getProposedBean();
				String propName = update.getPropertyName();
				// Derived updates change nothing here.
				if (update.isDerivedUpdate()) {
					return;
				}
				if (propName.equals("LocalJNDIName")) {
					original.setLocalJNDIName(proposed.getLocalJNDIName());
					// The value is copied first; then _conditionalUnset uses the matching index to
					// clear the set flag when the update is an unset.
					original._conditionalUnset(update.isUnsetUpdate(), 2);
				} else if (propName.equals("Password")) {
					// Password is stored through PasswordEncrypted
				} else if (propName.equals("PasswordEncrypted")) {
					original.setPasswordEncrypted(proposed.getPasswordEncrypted());
					original._conditionalUnset(update.isUnsetUpdate(), 5);
				} else if (propName.equals("RemoteJNDIName")) {
					original.setRemoteJNDIName(proposed.getRemoteJNDIName());
					original._conditionalUnset(update.isUnsetUpdate(), 3);
				} else if (propName.equals("Username")) {
					original.setUsername(proposed.getUsername());
					original._conditionalUnset(update.isUnsetUpdate(), 4);
				} else {
					super.applyPropertyUpdate(event, update);
				}
			} catch (RuntimeException rte) {
				throw rte;
			} catch (Exception ex) {
				throw ((Error) new AssertionError("Impossible Exception").initCause(ex));
			}
		}

		@Override
		protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean flag,
				List excludeProps) {
			try {
				ForeignConnectionFactoryBeanImpl copy = (ForeignConnectionFactoryBeanImpl) initialCopy;
				// The superclass copies the base properties first. Each property here is copied
				// only when it is set on the source and not listed in excludeProps; a null list
				// excludes nothing.
				super.finishCopy(copy, flag, excludeProps);
				if ((excludeProps == null || !excludeProps.contains("LocalJNDIName"))
						&& this.bean.isLocalJNDINameSet()) {
					copy.setLocalJNDIName(this.bean.getLocalJNDIName());
				}
				if ((excludeProps == null || !excludeProps.contains("PasswordEncrypted"))
						&& this.bean.isPasswordEncryptedSet()) {
					byte[] o = this.bean.getPasswordEncrypted();
					// The bytes are cloned before being given to the copy's setter. Password is
					// not copied separately because it lives in these bytes.
					copy.setPasswordEncrypted(o == null ? null : o.clone());
				}
				if ((excludeProps == null || !excludeProps.contains("RemoteJNDIName"))
						&& this.bean.isRemoteJNDINameSet()) {
					copy.setRemoteJNDIName(this.bean.getRemoteJNDIName());
				}
				if ((excludeProps == null || !excludeProps.contains("Username"))
						&& this.bean.isUsernameSet()) {
					copy.setUsername(this.bean.getUsername());
				}
				return copy;
			} catch (RuntimeException rte) {
				throw rte;
			} catch (Exception ex) {
				throw ((Error) new AssertionError("Impossible Exception").initCause(ex));
			}
		}

		@Override
		protected void inferSubTree(Class clazz, Object annotation) {
			super.inferSubTree(clazz, annotation);
		}
	}

	public static class SchemaHelper extends ForeignJNDIObjectBeanImpl.SchemaHelper implements Munger.SchemaHelper {
		@Override
		public int getPropertyIndex(String elementName) {
			// The switch on length limits string comparisons to names of that length. Both
			// "password" and "username" have eight characters, so both are tested under case 8.
			switch (elementName.length()) {
			case 8:
				if (elementName.equals("password")) {
					return 6;
				}
				if (elementName.equals("username")) {
					return 4;
				}
				break;
			case 15:
				if (elementName.equals("local-jndi-name")) {
					return 2;
				}
				break;
			case 16:
				if (elementName.equals("remote-jndi-name")) {
					return 3;
				}
				break;
			case 18:
				if (elementName.equals("password-encrypted")) {
					return 5;
				}
				break;
			}
			return super.getPropertyIndex(elementName);
		}

		@Override
		public boolean isArray(int propIndex) {
			// In this helper only index 5, the encrypted byte array, reports true. Indices 0 and 1
			// are answered here as false without asking the parent.
			switch (propIndex) {
			case 0:
				return false;
			case 1:
				return false;
			case 2:
				return false;
			case 3:
				return false;
			case 4:
				return false;
			case 5:
				return true;
			case 6:
				return false;
			default:
				return super.isArray(propIndex);
			}
		}

		@Override
		public boolean isBean(int propIndex) {
			switch (propIndex) {
			default:
				return super.isBean(propIndex);
			}
		}

		@Override
		public Munger.SchemaHelper getSchemaHelper(int propIndex) {
			switch (propIndex) {
			default:
			}
			return super.getSchemaHelper(propIndex);
		}
	}

	@Override
	public Munger.SchemaHelper _getSchemaHelper() {
		return (new SchemaHelper());
	}

	@Override
	public String _getElementName(int propIndex) {
		switch (propIndex) {
		case 2:
			return "local-jndi-name";
		case 3:
			return "remote-jndi-name";
		case 4:
			return "username";
		case 5:
			return "password-encrypted";
		case 6:
			return "password";
		default:
			return super._getElementName(propIndex);
		}
	}

	/**
	 * Every _getSchemaHelper2 call returns this one shared instance, whereas _getSchemaHelper
	 * builds a new SchemaHelper each time.
	 */
	private static SchemaHelper2 _schemaHelper = new SchemaHelper2();

	@Override
	public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
		return (_schemaHelper);
	}

	public static class SchemaHelper2 extends ForeignJNDIObjectBeanImpl.SchemaHelper2
			implements weblogic.descriptor.internal.SchemaHelper {
		@Override
		public int getPropertyIndex(String elementName) {
			switch (elementName.length()) {
			case 8:
				if (elementName.equals("password")) {
					return 6;
				}
				if (elementName.equals("username")) {
					return 4;
				}
				break;
			case 15:
				if (elementName.equals("local-jndi-name")) {
					return 2;
				}
				break;
			case 16:
				if (elementName.equals("remote-jndi-name")) {
					return 3;
				}
				break;
			case 18:
				if (elementName.equals("password-encrypted")) {
					return 5;
				}
				break;
			}
			return super.getPropertyIndex(elementName);
		}

		@Override
		public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex) {
			switch (propIndex) {
			default:
			}
			return super.getSchemaHelper(propIndex);
		}

		@Override
		public String getElementName(int propIndex) {
			switch (propIndex) {
			case 2:
				return "local-jndi-name";
			case 3:
				return "remote-jndi-name";
			case 4:
				return "username";
			case 5:
				return "password-encrypted";
			case 6:
				return "password";
			default:
				return super.getElementName(propIndex);
			}
		}

		@Override
		public boolean isArray(int propIndex) {
			switch (propIndex) {
			default:
				return super.isArray(propIndex);
			}
		}

		@Override
		public boolean isAttribute(int propIndex) {
			// Index 1 is treated as an XML attribute, and getAttributeName gives it the same name
			// as its element.
			switch (propIndex) {
			case 1:
				return true;
			default:
				return super.isAttribute(propIndex);
			}
		}

		@Override
		public String getAttributeName(int propIndex) {
			return getElementName(propIndex);
		}

		/**
		 * The configurable indices match the BeanInfo flags: username (4) and password-encrypted
		 * (5).
		 */
		@Override
		public boolean isConfigurable(int propIndex) {
			switch (propIndex) {
			case 4:
				return true;
			case 5:
				return true;
			default:
				return super.isConfigurable(propIndex);
			}
		}

		@Override
		public boolean isKey(int propIndex) {
			// Index 1 is also the only key here, matching the single key element name listed
			// below.
			switch (propIndex) {
			case 1:
				return true;
			default:
				return super.isKey(propIndex);
			}
		}

		@Override
		public String[] getKeyElementNames() {
			List result = new ArrayList();
			result.add("name");
			return (String[]) result.toArray(new String[0]);
		}
	}
}
