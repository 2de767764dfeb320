/*
 * Holds the property identifier used as primary key by the property entity's read and modify
 * calls; the admin service's enable and disable operations read with it, set the flag, then write
 * back under the same key.
 */
package norvora.cmis.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class CMSMetadataPropertyKey extends
  Struct<CMSMetadataPropertyKey> {

  private static final long serialVersionUID = 999795048L;

  // ___________________________________________________________________________
  /**
   * Constructor
   */
  public CMSMetadataPropertyKey() {

    super();
  }

  // ___________________________________________________________________________
  /** Class property identifier. */
  @DomainDefinitionAnnotation(main="CMS_METADATA_PROPERTY_ID",mandatory = false,base="CMS_METADATA_PROPERTY_ID")
  public long cmsMetadataPropertyID;

}
