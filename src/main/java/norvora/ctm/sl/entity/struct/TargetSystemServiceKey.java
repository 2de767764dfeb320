package norvora.ctm.sl.entity.struct;

import norvora.util.type.struct.Struct;

/**
 * Primary key of a target system service.
 */
public final class TargetSystemServiceKey extends Struct<TargetSystemServiceKey> {

  /**
   * serviceID alone selects the row in TargetSystemServiceDAO.get.
   */
  private static final long serialVersionUID = 1L;

  /** The service. */
  public long serviceID;

}
