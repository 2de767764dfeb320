/*
 * Holds the services of one target system in a final ValueList that is created empty. Callers add
 * to it rather than replace it, and the lookup fills it in SERVICEID order.
 */
package norvora.core.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * Services of a target system.
 */
public final class TargetSystemServiceDetailsList extends Struct<TargetSystemServiceDetailsList> {

  private static final long serialVersionUID = 1L;

  /** The services. */
  public final ValueList<TargetSystemServiceDetails> details = new ValueList<TargetSystemServiceDetails>(
    TargetSystemServiceDetails.class);

}
