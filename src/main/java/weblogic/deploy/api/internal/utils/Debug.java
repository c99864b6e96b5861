package weblogic.deploy.api.internal.utils;

public class Debug {
  /** True when the system property weblogic.deploy.api.debug.&lt;category&gt; is "true". */
  public static boolean isDebug(String category) {
    return Boolean.getBoolean("weblogic.deploy.api.debug." + category);
  }

  public static void say(String text) {
    System.out.println("<Debug> " + text);
  }
}
