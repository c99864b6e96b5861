/*
 * Subtype of SchemaFactoryBean that adds no members, so it only narrows the type.
 */
package kodo.jdbc.conf.descriptor;

public interface DynamicSchemaFactoryBean extends SchemaFactoryBean {

}
