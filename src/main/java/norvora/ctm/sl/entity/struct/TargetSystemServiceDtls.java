package norvora.ctm.sl.entity.struct;

import norvora.util.type.struct.Struct;

/**
 * Row of a target system service.
 */
public final class TargetSystemServiceDtls extends Struct<TargetSystemServiceDtls> {

  /**
   * password stays encrypted here and nothing in this struct decrypts it. The URL read skips
   * canceled services.
   */
  private static final long serialVersionUID = 1L;

  /** The service. */
  public long serviceID;

  /** The target system that offers it. */
  public long systemID;

  /** The service name, a SYSTEMSERVICENAME code. */
  public String name = "";

  /** Where the service is reached. */
  public String url = "";

  /** The user the service is called as. */
  public String username = "";

  /** The password, encrypted. */
  public String password = "";

  /** Whether the service is cancelled. */
  public boolean canceled;

}
