package norvora.core.sl.infrastructure.cmis.entity.struct;

import norvora.util.type.struct.Struct;

/**
 * The document a link points at.
 */
public final class CMSLinkDetails extends Struct<CMSLinkDetails> {

  /**
   * This holds only the three columns the newest-link read selects. lastModified and the record's
   * fields are not carried.
   */
  private static final long serialVersionUID = 1L;

  /** The link. */
  public long linkID;

  /** The CMIS object ID of the document. */
  public String cmsObjectID = "";

  /** The version of the row, checked and advanced by modify. */
  public int versionNo;

}
