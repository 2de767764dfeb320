package norvora.cmis.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * List of metadata property details.
 */
public final class CMSMetadataPropertyDetailsList extends
    Struct<CMSMetadataPropertyDetailsList> {

  /**
   * List of meta data property details
   */
  public final ValueList<CMSMetadataPropertyDetails> dtls = new ValueList<CMSMetadataPropertyDetails>(
    CMSMetadataPropertyDetails.class);

  /**
   * Version number for serialization
   */
  private static final long serialVersionUID = 514570961L;

}
