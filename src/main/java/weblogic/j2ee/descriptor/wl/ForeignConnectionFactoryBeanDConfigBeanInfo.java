/*
 * Supplies JavaBeans introspection metadata for ForeignConnectionFactoryBeanDConfig. It holds a
 * bean descriptor whose class is resolved when the info object is built, and five property
 * descriptors that are built on the first request and then cached in a static array shared by all
 * instances. Each descriptor names a getter/setter pair and carries five boolean attributes, and
 * only Username and PasswordEncrypted are flagged configurable. If building fails, the stack trace
 * is printed and the call ends with an AssertionError.
 */
package weblogic.j2ee.descriptor.wl;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

public class ForeignConnectionFactoryBeanDConfigBeanInfo extends SimpleBeanInfo {
	/**
	 * The class is loaded through loadClass only while the static field is still null, so later
	 * instances reuse the same Class object. A missing class surfaces as NoClassDefFoundError when
	 * the info object is constructed.
	 */
	BeanDescriptor bd = new BeanDescriptor(
			foreignConnectionFactoryBeanDConfigClass == null ? (foreignConnectionFactoryBeanDConfigClass = loadClass("weblogic.j2ee.descriptor.wl.ForeignConnectionFactoryBeanDConfig"))
					: foreignConnectionFactoryBeanDConfigClass);

	/**
	 * Cache filled by the first successful getPropertyDescriptors call; null means the descriptors
	 * have not been built yet.
	 */
	static PropertyDescriptor[] pds = null;
	static Class foreignConnectionFactoryBeanDConfigClass;

	@Override
	public BeanDescriptor getBeanDescriptor() {
		return bd;
	}

	@Override
	public PropertyDescriptor[] getPropertyDescriptors() {
		// Once built, every call returns the same array instance.
		if (pds != null)
			return pds;
		List pdvec = new ArrayList();
		try {
			PropertyDescriptor pd0 = null;
			// The PropertyDescriptor constructor looks up the named getter and setter by
			// reflection and throws IntrospectionException if either is absent, which the catch
			// below handles.
			pd0 = new PropertyDescriptor("LocalJNDIName",
					Class.forName("weblogic.j2ee.descriptor.wl.ForeignConnectionFactoryBeanDConfig"),
					"getLocalJNDIName", "setLocalJNDIName");
			// These named attributes become feature values that introspection clients can read
			// back with getValue; for this property all five are false.
			pd0.setValue("dependency", Boolean.valueOf(false));
			pd0.setValue("declaration", Boolean.valueOf(false));
			pd0.setValue("configurable", Boolean.valueOf(false));
			pd0.setValue("key", Boolean.valueOf(false));
			pd0.setValue("dynamic", Boolean.valueOf(false));
			pdvec.add(pd0);

			PropertyDescriptor pd1 = null;
			pd1 = new PropertyDescriptor("RemoteJNDIName",
					Class.forName("weblogic.j2ee.descriptor.wl.ForeignConnectionFactoryBeanDConfig"),
					"getRemoteJNDIName", "setRemoteJNDIName");
			pd1.setValue("dependency", Boolean.valueOf(false));
			pd1.setValue("declaration", Boolean.valueOf(false));
			pd1.setValue("configurable", Boolean.valueOf(false));
			pd1.setValue("key", Boolean.valueOf(false));
			pd1.setValue("dynamic", Boolean.valueOf(false));
			pdvec.add(pd1);

			PropertyDescriptor pd2 = null;
			pd2 = new PropertyDescriptor("Username",
					Class.forName("weblogic.j2ee.descriptor.wl.ForeignConnectionFactoryBeanDConfig"), "getUsername",
					"setUsername");
			pd2.setValue("dependency", Boolean.valueOf(false));
			pd2.setValue("declaration", Boolean.valueOf(false));
			// Username is one of only two properties marked configurable; PasswordEncrypted is the
			// other.
			pd2.setValue("configurable", Boolean.valueOf(true));
			pd2.setValue("key", Boolean.valueOf(false));
			pd2.setValue("dynamic", Boolean.valueOf(false));
			pdvec.add(pd2);

			PropertyDescriptor pd3 = null;
			pd3 = new PropertyDescriptor("PasswordEncrypted",
					Class.forName("weblogic.j2ee.descriptor.wl.ForeignConnectionFactoryBeanDConfig"),
					"getPasswordEncrypted", "setPasswordEncrypted");
			pd3.setValue("dependency", Boolean.valueOf(false));
			pd3.setValue("declaration", Boolean.valueOf(false));
			pd3.setValue("configurable", Boolean.valueOf(true));
			pd3.setValue("key", Boolean.valueOf(false));
			pd3.setValue("dynamic", Boolean.valueOf(false));
			pdvec.add(pd3);

			PropertyDescriptor pd4 = null;
			pd4 = new PropertyDescriptor("Password",
					Class.forName("weblogic.j2ee.descriptor.wl.ForeignConnectionFactoryBeanDConfig"), "getPassword",
					"setPassword");
			pd4.setValue("dependency", Boolean.valueOf(false));
			pd4.setValue("declaration", Boolean.valueOf(false));
			pd4.setValue("configurable", Boolean.valueOf(false));
			pd4.setValue("key", Boolean.valueOf(false));
			pd4.setValue("dynamic", Boolean.valueOf(false));
			pdvec.add(pd4);

			// Array order follows insertion: LocalJNDIName, RemoteJNDIName, Username,
			// PasswordEncrypted, Password.
			pds = ((PropertyDescriptor[]) pdvec.toArray(new PropertyDescriptor[0]));
			return pds;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		// Reached only after a failure; pds is still null in that case, so a later call builds the
		// descriptors again.
		throw new AssertionError("Failed to create PropertyDescriptors for ForeignConnectionFactoryBeanDConfigBeanInfo");
	}

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that keeps
	 * the original as its cause, so the method can be used in a field initializer.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw ((NoClassDefFoundError) new NoClassDefFoundError().initCause(e));
		}
	}
}
