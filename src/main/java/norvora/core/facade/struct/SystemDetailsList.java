/*
 * Holds the target systems found by a lookup in a final ValueList that is created empty and filled
 * by adding to it.
 */
package norvora.core.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * Target systems.
 */
public final class SystemDetailsList extends Struct<SystemDetailsList> {

  private static final long serialVersionUID = 1L;

  /** The target systems. */
  public final ValueList<SystemDetails> dtls = new ValueList<SystemDetails>(
    SystemDetails.class);

}
