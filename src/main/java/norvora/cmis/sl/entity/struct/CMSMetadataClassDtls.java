package norvora.cmis.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Row of a metadata class; displayName and description hold identifiers of localizable text, not
 * the text itself.
 */
public final class CMSMetadataClassDtls extends Struct<CMSMetadataClassDtls> {

  private static final long serialVersionUID = -1992249555L;

  // ___________________________________________________________________________
  /**
   * Constructor
   */
  public CMSMetadataClassDtls() {

    super();
  }

  // ___________________________________________________________________________
  /** CMS metadata name. */
  @DomainDefinitionAnnotation(main="CMS_METADATA_NAME",mandatory = false,base="CMS_METADATA_NAME")
  public String name = "";

  /** Parent class metadata identifier. */
  @DomainDefinitionAnnotation(main="CMS_METADATA_CLASS_ID",mandatory = false,base="CMS_METADATA_CLASS_ID")
  public long parentClassID;

  /** Class identifier. */
  @DomainDefinitionAnnotation(main="CMS_METADATA_CLASS_ID",mandatory = false,base="CMS_METADATA_CLASS_ID")
  public long cmsMetadataClassID;

  /** Reference to localizable text we use to display a short label. */
  @DomainDefinitionAnnotation(main="LOCALIZABLE_TEXT_ID",mandatory = false,base="INTERNAL_ID")
  public long displayName;

  /** Description of the metadata class. */
  @DomainDefinitionAnnotation(main="LOCALIZABLE_TEXT_ID",mandatory = false,base="INTERNAL_ID")
  public long description;

}
