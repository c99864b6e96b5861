/*
 * Adds no members; it only places validator MBeans under CertPathProviderMBean.
 */
package weblogic.management.security.pk;

public interface CertPathValidatorMBean extends CertPathProviderMBean {

}
