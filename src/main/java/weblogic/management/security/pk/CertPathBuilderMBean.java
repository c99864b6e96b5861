/*
 * Adds no members; it only places builder MBeans under CertPathProviderMBean.
 */
package weblogic.management.security.pk;

public interface CertPathBuilderMBean extends CertPathProviderMBean {

}
