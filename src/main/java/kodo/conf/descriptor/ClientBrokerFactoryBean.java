/*
 * Adds nothing to BrokerFactoryBean; it only gives that type a narrower subtype.
 */
package kodo.conf.descriptor;

public interface ClientBrokerFactoryBean extends BrokerFactoryBean {

}
