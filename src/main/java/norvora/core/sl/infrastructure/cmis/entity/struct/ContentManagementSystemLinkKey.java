package norvora.core.sl.infrastructure.cmis.entity.struct;

import norvora.util.type.struct.Struct;

/**
 * Primary key of a link.
 */
public final class ContentManagementSystemLinkKey extends Struct<ContentManagementSystemLinkKey> {

  /**
   * This is also the result type of the sequence read that insert uses for new IDs.
   */
  private static final long serialVersionUID = 1L;

  /** The link. */
  public long linkID;

}
