package norvora.ctm.sl.entity.struct;

import norvora.util.type.struct.Struct;

/**
 * Primary key of a target system.
 */
public final class TargetSystemKey extends Struct<TargetSystemKey> {

  /**
   * This identifies a system, not a service. Services are keyed by TargetSystemServiceKey.
   */
  private static final long serialVersionUID = 1L;

  /** The target system. */
  public long systemID;

}
