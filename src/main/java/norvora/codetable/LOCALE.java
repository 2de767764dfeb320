package norvora.codetable;

/**
 * Code table of the locales.
 */
public final class LOCALE {

  /** English. */
  public static final String ENGLISH = "en";

  /**
   * Holds constants only; never instantiated.
   */
  private LOCALE() {
  }

}
