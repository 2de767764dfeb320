package norvora.util.exception;

/**
 * Stand-in for the platform runtime: the informational (validation) messages
 * of a transaction, raised to the user together.
 */
public class InformationalException extends Exception {

  private static final long serialVersionUID = 1L;

  /**
   * Raises the given message.
   *
   * @param message
   *          the message text
   */
  public InformationalException(final String message) {
    super(message);
  }

}
