package norvora.core.sl.infrastructure.cmis.impl;

import java.util.Map;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * The custom strategy of a metadata class: a last change to a document's
 * metadata, seeing also the data that is not configured for the class.
 */
public interface CMSMetadataClassCustomInterface {

  /**
   * @param metadata
   *          the configured metadata of a new document
   * @param otherData
   *          the data that was left out of it
   */
  public void collectMetadataForNewFile(Map<String, Object> metadata,
    Map<String, Object> otherData) throws AppException,
    InformationalException;

  /**
   * @param metadata
   *          the configured metadata of a replaced document
   * @param otherData
   *          the data that was left out of it
   */
  public void collectMetadataForUpdate(Map<String, Object> metadata,
    Map<String, Object> otherData) throws AppException,
    InformationalException;

}
