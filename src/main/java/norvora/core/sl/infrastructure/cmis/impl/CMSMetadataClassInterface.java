package norvora.core.sl.infrastructure.cmis.impl;

import java.util.Map;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * The strategy of a metadata class: the metadata it adds to a document.
 */
public interface CMSMetadataClassInterface {

  /**
   * @param metadata
   *          the metadata of a new document, to add to
   */
  public void collectMetadataForNewFile(Map<String, Object> metadata)
    throws AppException, InformationalException;

  /**
   * @param metadata
   *          the metadata of a replaced document, to add to
   */
  public void collectMetadataForUpdate(Map<String, Object> metadata)
    throws AppException, InformationalException;

}
