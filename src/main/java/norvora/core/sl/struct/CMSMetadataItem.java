package norvora.core.sl.struct;

import norvora.util.type.struct.Struct;

/**
 * A metadata property of a document, as name and value.
 */
public final class CMSMetadataItem extends Struct<CMSMetadataItem> {

  /**
   * Both fields are plain strings, so any typed value is converted before it is stored here.
   */
  private static final long serialVersionUID = 1L;

  /** The CMIS property ID. */
  public String name = "";

  /** The value; a date in the compact ISO 8601 form. */
  public String value = "";

}
