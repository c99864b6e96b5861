package weblogic.utils.codegen;

/** An implementation factory that also names the interfaces carrying role information. */
public interface RoleInfoImplementationFactory extends ImplementationFactory {

  String[] getInterfacesWithRoleInfo();

  String getRoleInfoImplementationFactoryTimestamp();
}
