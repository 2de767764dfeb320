/*
 * Holds the single class identifier that the metadata class entity's read and modify operations
 * take as their primary key, so one key object selects exactly one class record.
 */
package norvora.cmis.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class CMSMetadataClassKey extends Struct<CMSMetadataClassKey> {

  private static final long serialVersionUID = 999795048L;

  // ___________________________________________________________________________
  /**
   * Constructor
   */
  public CMSMetadataClassKey() {

    super();
  }

  // ___________________________________________________________________________
  /** Class identifier. */
  @DomainDefinitionAnnotation(main="CMS_METADATA_CLASS_ID",mandatory = false,base="CMS_METADATA_CLASS_ID")
  public long cmsMetadataClassID;

}
