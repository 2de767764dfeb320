package norvora.codetable;

/**
 * Code table of the services a target system offers.
 */
public final class SYSTEMSERVICENAME {

  /** CMIS over the AtomPub binding. */
  public static final String CMISATOM = "CMISATOM";

  /** CMIS over the Browser binding. */
  public static final String CMISBROWSER = "CMISBROWSER";

  /**
   * Holds constants only; never instantiated.
   */
  private SYSTEMSERVICENAME() {
  }

}
