package norvora.core.facade.struct;

import norvora.util.type.struct.Struct;

/**
 * A target system.
 */
public final class SystemDetails extends Struct<SystemDetails> {

  /**
   * Fixed serialization ID of this struct.
   */
  private static final long serialVersionUID = 1L;

  /** The target system. */
  public long systemID;

}
