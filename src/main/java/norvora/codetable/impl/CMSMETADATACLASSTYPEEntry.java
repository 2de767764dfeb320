package norvora.codetable.impl;

import norvora.codetable.CMSMETADATACLASSTYPE;

/**
 * Entries of the code table of the CMS metadata classes.
 */
public enum CMSMETADATACLASSTYPEEntry {

  /** Attachments. */
  ATTACHMENT(CMSMETADATACLASSTYPE.ATTACHMENT);

  private final String code;

  /**
   * Takes its code from CMSMETADATACLASSTYPE, so the entry and the table constant always agree.
   */
  CMSMETADATACLASSTYPEEntry(final String code) {
    this.code = code;
  }

  /**
   * @return the code of the entry
   */
  public String getCode() {
    return code;
  }

}
