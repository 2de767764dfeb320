package norvora.message;

/**
 * Messages of the target system services.
 */
public final class TARGETSYSTEMSERVICE {

  /** A CMIS binding exists already. */
  public static final String ERR_TARGETSYSTEMSERVICE_XRV_CMIS_BINDING_ALREADY_EXISTS = "A CMIS service is bound already; only one CMIS service may exist.";

  /**
   * Constants only; this class is never instantiated.
   */
  private TARGETSYSTEMSERVICE() {
  }

}
