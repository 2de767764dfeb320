package norvora.util.type;

/**
 * Stand-in for the platform runtime: tells a caller that a read found no
 * record, instead of an exception.
 */
public class NotFoundIndicator {

  private boolean notFound;

  /**
   * @return whether the last read with this indicator found no record
   */
  public boolean isNotFound() {
    return notFound;
  }

  /**
   * @param notFound
   *          whether the read found no record
   */
  public void setNotFound(final boolean notFound) {
    this.notFound = notFound;
  }

}
