/*
 * Adds no members to ProviderMBean; the builder and validator interfaces extend it.
 */
package weblogic.management.security.pk;

import weblogic.management.security.ProviderMBean;

public interface CertPathProviderMBean extends ProviderMBean {

}
