package norvora.codetable.impl;

/**
 * Entries of the code table of the services a target system offers, named
 * as their codes in SYSTEMSERVICENAME.
 */
public enum SYSTEMSERVICENAMEEntry {

  /** CMIS over the AtomPub binding. */
  CMISATOM,

  /** CMIS over the Browser binding. */
  CMISBROWSER

}
