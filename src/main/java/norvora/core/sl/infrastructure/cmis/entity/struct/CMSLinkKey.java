package norvora.core.sl.infrastructure.cmis.entity.struct;

import norvora.util.type.struct.Struct;

/**
 * Looks up the links of a record.
 */
public final class CMSLinkKey extends Struct<CMSLinkKey> {

  /**
   * Both fields are compared for equality in the link queries.
   */
  private static final long serialVersionUID = 1L;

  /** The record the document belongs to. */
  public long relatedID;

  /** The type of the record, a CMSLINKRELATEDTYPE code. */
  public String relatedType = "";

}
