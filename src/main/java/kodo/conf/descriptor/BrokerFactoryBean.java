/*
 * Empty interface that ClientBrokerFactoryBean extends, acting only as a shared supertype.
 */
package kodo.conf.descriptor;

public interface BrokerFactoryBean {

}
