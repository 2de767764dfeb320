package norvora.codetable.impl;

/**
 * Entries of the code table of the records a CMS link points from.
 */
public enum CMSLINKRELATEDTYPEEntry {

  /** Attachments. */
  ATTACHMENT("CLRT1");

  /**
   * The code-table code, which differs from the constant's name.
   */
  private final String code;

  CMSLINKRELATEDTYPEEntry(final String code) {
    this.code = code;
  }

  /**
   * @return the code of the entry
   */
  public String getCode() {
    return code;
  }

}
