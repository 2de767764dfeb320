package norvora.util.exception;

/**
 * Stand-in for the platform runtime: a non-fatal application error, raised
 * with a message entry from the application's message catalogs.
 */
public class AppException extends Exception {

  private static final long serialVersionUID = 1L;

  /**
   * Raises the error with the given message entry.
   *
   * @param message
   *          the message entry, as its text
   */
  public AppException(final String message) {
    super(message);
  }

}
