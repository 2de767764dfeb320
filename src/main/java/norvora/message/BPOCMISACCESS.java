package norvora.message;

/**
 * Messages of the CMIS access.
 */
public final class BPOCMISACCESS {

  /** No target system has a CMIS service. */
  public static final String ERR_NO_TARGET_SYSTEM = "No target system has an active CMIS service.";

  /** More than one CMIS service is configured. */
  public static final String ERR_MANY_TARGET_SYSTEM = "More than one target system service is a CMIS service; only one may be.";

  /** No target system has a CMIS AtomPub service. */
  public static final String ERR_NO_TARGET_SYSTEM_ATOM = "No target system has an active CMIS AtomPub service.";

  /**
   * Constants only. Together the messages state that exactly one active CMIS service is expected.
   */
  private BPOCMISACCESS() {
  }

}
