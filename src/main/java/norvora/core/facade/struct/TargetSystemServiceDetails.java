package norvora.core.facade.struct;

import norvora.ctm.sl.entity.struct.TargetSystemServiceDtls;
import norvora.util.type.struct.Struct;

/**
 * A service of a target system.
 */
public final class TargetSystemServiceDetails extends Struct<TargetSystemServiceDetails> {

  /**
   * Fixed serialization ID; dtls starts as an empty service, never null.
   */
  private static final long serialVersionUID = 1L;

  /** The service. */
  public TargetSystemServiceDtls dtls = new TargetSystemServiceDtls();

  /** Whether the service is cancelled. */
  public boolean recordCanceledInd;

}
