package norvora.codetable.impl;

/**
 * Entries of the code table of the naming strategies of CMIS file paths.
 */
public enum CMISNAMINGTYPEEntry {

  /** A folder per related ID, holding the file. */
  RELATEDID

}
