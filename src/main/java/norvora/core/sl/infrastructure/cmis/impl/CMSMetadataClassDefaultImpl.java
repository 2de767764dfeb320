package norvora.core.sl.infrastructure.cmis.impl;

import java.util.Map;

/**
 * The strategies of a metadata class that adds nothing to the metadata it is
 * given, such as the attachment class.
 */
public class CMSMetadataClassDefaultImpl implements CMSMetadataClassInterface,
    CMSMetadataClassCustomInterface {

  /**
   * The metadata map is left exactly as it was given.
   */
  @Override
  public void collectMetadataForNewFile(final Map<String, Object> metadata) {
    // nothing to add
  }

  @Override
  public void collectMetadataForUpdate(final Map<String, Object> metadata) {
    // nothing to add
  }

  /**
   * otherData is ignored and metadata stays as configured.
   */
  @Override
  public void collectMetadataForNewFile(final Map<String, Object> metadata,
    final Map<String, Object> otherData) {
    // nothing to change
  }

  @Override
  public void collectMetadataForUpdate(final Map<String, Object> metadata,
    final Map<String, Object> otherData) {
    // nothing to change
  }

}
