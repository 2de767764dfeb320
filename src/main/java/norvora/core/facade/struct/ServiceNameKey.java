package norvora.core.facade.struct;

import norvora.util.type.struct.Struct;

/**
 * Looks up target systems by the name of a service they offer.
 */
public final class ServiceNameKey extends Struct<ServiceNameKey> {

  /**
   * Fixed serialization ID of this struct.
   */
  private static final long serialVersionUID = 1L;

  /** The service name, a SYSTEMSERVICENAME code. */
  public String name = "";

}
