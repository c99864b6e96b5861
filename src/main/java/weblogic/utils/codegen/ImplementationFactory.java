package weblogic.utils.codegen;

/** Maps interface names to the names of their implementation classes. */
public interface ImplementationFactory {

  /** Returns null for an interface the factory does not know. */
  String getImplementationClassName(String interfaceName);

  String[] getInterfaces();
}
