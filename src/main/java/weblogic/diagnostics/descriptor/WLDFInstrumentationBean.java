/*
 * Declares no methods; it only gives the instrumentation child bean a type.
 */
package weblogic.diagnostics.descriptor;

public interface WLDFInstrumentationBean {
}
