package norvora.ctm.sl.entity.struct;

import norvora.util.type.struct.Struct;

/**
 * Looks up a service by its target system and name.
 */
public final class SystemIDAndServiceNameKey extends Struct<SystemIDAndServiceNameKey> {

  /**
   * Both fields are matched, and the URL read also requires the service to be active.
   */
  private static final long serialVersionUID = 1L;

  /** The target system. */
  public long systemID;

  /** The service name, a SYSTEMSERVICENAME code. */
  public String name = "";

}
