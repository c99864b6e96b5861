/*
 * Declares no methods; it only gives the harvester child bean a type.
 */
package weblogic.diagnostics.descriptor;

public interface WLDFHarvesterBean {
}
