package norvora.core.sl.infrastructure.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Gives the validation manager, which raises validation errors to the user.
 */
public final class ValidationManagerFactory {

  private ValidationManagerFactory() {
  }

  /**
   * @return the validation manager
   */
  public static ValidationManager getManager() {
    // Each call gives a new manager, which holds no state.
    return new ValidationManager();
  }

  /**
   * Raises validation errors to the user.
   */
  public static final class ValidationManager {

    /**
     * Raises an error as an informational message.
     *
     * @param e
     *          the error
     * @param lookup
     *          the screen the message is shown on
     * @param index
     *          the message's place on that screen
     * @throws InformationalException
     *           always, with the error's message
     */
    public void throwWithLookup(final AppException e, final String lookup,
      final int index) throws InformationalException {
      // lookup and index are not used. Only the message text carries over, so the original
      // exception's type and cause are not passed on.
      throw new InformationalException(e.getMessage());
    }

  }

}
