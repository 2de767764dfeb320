package norvora.cmis.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Contains details for a specific metadata property.
 */
public final class CMSMetadataPropertyDetails extends
    Struct<CMSMetadataPropertyDetails> {

  /**
   * Display name for end view.
   */
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT", mandatory = false,
    base = "LOCALIZABLE_TEXT")
  public String propertyDisplayName = "";

  /**
   * Internal Unique ID for display name.
   */
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT_ID", mandatory = false,
    base = "INTERNAL_ID")
  public long propertyDisplayNameID = 0L;

  /**
   * Internal Unique ID for the related meta data property.
   */
  @DomainDefinitionAnnotation(main = "CMS_METADATA_PROPERTY_ID",
    mandatory = false, base = "CMS_METADATA_PROPERTY_ID")
  public long cmsMetadataPropertyID = 0L;

  /**
   * Internal Unique ID for description.
   */
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT_ID", mandatory = false,
    base = "INTERNAL_ID")
  public long propertyDescriptionID = 0L;

  /**
   * Description of the metadata.
   */
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT", mandatory = false,
    base = "LOCALIZABLE_TEXT")
  public String propertyDescription = "";

  /**
   * Indicator to signal Enabled or Disabled.
   */
  @DomainDefinitionAnnotation(main = "CMS_METADATA_ENABLED", mandatory = false,
    base = "CMS_METADATA_ENABLED")
  public boolean enabled = false;

  /**
   * Version number for serialization
   */
  private static final long serialVersionUID = 632162246L;

}
