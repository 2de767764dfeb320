package norvora.util.dataaccess;

import java.util.List;

/**
 * Stand-in for the platform runtime: collects the rows of a list read into a
 * list, at most a given number.
 *
 * @param <T>
 *          the row struct
 */
public class StandardReadmultiOperation<T> implements ReadmultiOperation<T> {

  private final int max;

  private final List<T> list;

  /**
   * @param max
   *          how many rows to keep at most
   * @param list
   *          the list the rows go into
   * @param flag
   *          a platform flag the stand-in does not use
   */
  public StandardReadmultiOperation(final int max, final List<T> list,
    final boolean flag) {
    this.max = max;
    this.list = list;
  }

  @Override
  public boolean operation(final T dtls) {
    list.add(dtls);
    return list.size() < max;
  }

}
