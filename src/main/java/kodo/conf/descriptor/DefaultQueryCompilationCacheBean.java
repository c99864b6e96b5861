/*
 * Subtype of QueryCompilationCacheBean that adds no methods of its own.
 */
package kodo.conf.descriptor;

public interface DefaultQueryCompilationCacheBean extends QueryCompilationCacheBean {

}
