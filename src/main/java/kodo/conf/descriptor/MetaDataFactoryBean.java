/*
 * Empty supertype of both metadata factory interfaces and of MetaDataFactoryBeanImpl.
 */
package kodo.conf.descriptor;

public interface MetaDataFactoryBean {

}
