/*
 * Declares no methods; ProcessorBeanImpl is its descriptor bean implementation.
 */
package weblogic.j2ee.descriptor.wl;

public interface ProcessorBean {
}
