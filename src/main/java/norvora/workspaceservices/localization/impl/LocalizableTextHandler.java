package norvora.workspaceservices.localization.impl;

/**
 * A localizable text in the user's locale.
 */
public class LocalizableTextHandler {

  /**
   * This holds text already resolved to one locale, and it cannot change afterwards.
   */
  private final String value;

  /**
   * @param value
   *          the text
   */
  public LocalizableTextHandler(final String value) {
    this.value = value;
  }

  /**
   * @return the text
   */
  public String getValue() {
    return value;
  }

}
