package weblogic.descriptor;

/**
 * A bean of a descriptor tree.
 */
public interface DescriptorBean {
}
