package norvora.util.type;

/**
 * Stand-in for the platform runtime: binary content.
 */
public final class Blob {

  private final byte[] data;

  /**
   * @param data
   *          the content
   */
  public Blob(final byte[] data) {
    this.data = data.clone();
  }

  /**
   * @return a copy of the content
   */
  public byte[] copyBytes() {
    return data.clone();
  }

}
