package norvora.core.sl.infrastructure.cmis.entity.struct;

import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

/**
 * Row of a link from a record to its document in the CMIS repository.
 */
public final class ContentManagementSystemLinkDtls extends Struct<ContentManagementSystemLinkDtls> {

  /**
   * insert replaces linkID from the sequence, so callers need not set it. Set lastModified on
   * every store, because it decides which link reads as newest, with ties falling back to linkID.
   */
  private static final long serialVersionUID = 1L;

  /** The link. */
  public long linkID;

  /** The CMIS object ID of the document. */
  public String cmsObjectID = "";

  /** When the document was last stored. */
  public DateTime lastModified = new DateTime(0L);

  /** The record the document belongs to. */
  public long relatedID;

  /** The type of the record, a CMSLINKRELATEDTYPE code. */
  public String relatedType = "";

  /** The version of the row, checked and advanced by modify. */
  public int versionNo;

}
