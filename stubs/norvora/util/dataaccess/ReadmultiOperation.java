package norvora.util.dataaccess;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Stand-in for the platform runtime: receives the rows of a list read, one at
 * a time.
 *
 * @param <T>
 *          the row struct
 */
public interface ReadmultiOperation<T> {

  /**
   * @param dtls
   *          the next row
   * @return whether to go on reading
   * @throws AppException
   *           to stop the read with an error
   * @throws InformationalException
   *           to stop the read with an error
   */
  boolean operation(T dtls) throws AppException, InformationalException;

}
