package norvora.cmis.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Row of a metadata property; enabled is the flag that CMSAdmin switches on and off.
 */
public final class CMSMetadataPropertyDtls extends
  Struct<CMSMetadataPropertyDtls> {

  private static final long serialVersionUID = 787160555L;

  // ___________________________________________________________________________
  /**
   * Constructor
   */
  public CMSMetadataPropertyDtls() {

    super();
  }

  // ___________________________________________________________________________
  /** Flag denoting whether property is enabled or not. */
  @DomainDefinitionAnnotation(main="CMS_METADATA_ENABLED",mandatory = false,base="CMS_METADATA_ENABLED")
  public boolean enabled;

  /** Class identifier. */
  @DomainDefinitionAnnotation(main="CMS_METADATA_CLASS_ID",mandatory = false,base="CMS_METADATA_CLASS_ID")
  public long cmsMetadataClassID;

  /** Class property identifier. */
  @DomainDefinitionAnnotation(main="CMS_METADATA_PROPERTY_ID",mandatory = false,base="CMS_METADATA_PROPERTY_ID")
  public long cmsMetadataPropertyID;

  /** Description of the property. */
  @DomainDefinitionAnnotation(main="LOCALIZABLE_TEXT_ID",mandatory = false,base="INTERNAL_ID")
  public long description;

  /** Reference to localizable text we use to display a short label. */
  @DomainDefinitionAnnotation(main="LOCALIZABLE_TEXT_ID",mandatory = false,base="INTERNAL_ID")
  public long displayName;

  /** CMS metadata name. */
  @DomainDefinitionAnnotation(main="CMS_METADATA_NAME",mandatory = false,base="CMS_METADATA_NAME")
  public String name = "";

}
