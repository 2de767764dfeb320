/*
 * Carries the metadata class name that selects every property of the class with that name; name
 * starts as an empty string, not null, and the admin service sets it to the English attachment
 * code-table item.
 */
package norvora.cmis.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class SearchByMetadataClassNameKey extends
  Struct<SearchByMetadataClassNameKey> {

  private static final long serialVersionUID = -1726826593L;

  // ___________________________________________________________________________
  /**
   * Constructor
   */
  public SearchByMetadataClassNameKey() {

    super();
  }

  // ___________________________________________________________________________
  /** CMS metadata name. */
  @DomainDefinitionAnnotation(main="CMS_METADATA_NAME",mandatory = false,base="CMS_METADATA_NAME")
  public String name = "";

}
