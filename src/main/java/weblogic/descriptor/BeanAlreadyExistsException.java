package weblogic.descriptor;

/**
 * Thrown when a single child is set while another one is already there.
 */
public class BeanAlreadyExistsException extends RuntimeException {
  public BeanAlreadyExistsException(String message) {
    super(message);
  }
}
