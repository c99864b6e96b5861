package weblogic.deploy.api.internal;

public class SPIDeployerLogger {
  /** The message for a descriptor of another type than expected. */
  public static String unexpectedDD(String descriptor) {
    return "Unexpected descriptor type in " + descriptor;
  }
}
