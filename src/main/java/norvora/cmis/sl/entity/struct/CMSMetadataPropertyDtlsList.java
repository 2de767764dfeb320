/*
 * Wraps the list of metadata property details that the property entity's searchByMetadataClassName
 * returns, such as the attachment properties listed by the admin service.
 */
package norvora.cmis.sl.entity.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class CMSMetadataPropertyDtlsList extends
  Struct<CMSMetadataPropertyDtlsList> {

  private static final long serialVersionUID = -1191484153L;

  // ___________________________________________________________________________
  /**
   * Constructor
   */
  public CMSMetadataPropertyDtlsList() {

    super();
    // The field is final, so it is assigned here once and each instance starts with its own empty
    // list; callers add records rather than replace it.
    dtls = new ValueList<CMSMetadataPropertyDtls>(CMSMetadataPropertyDtls.class);
  }

  // ___________________________________________________________________________
  /** List of metadata property details. */
  public final ValueList<CMSMetadataPropertyDtls> dtls;

}
