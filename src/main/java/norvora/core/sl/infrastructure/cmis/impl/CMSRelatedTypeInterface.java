package norvora.core.sl.infrastructure.cmis.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * The strategy of a related type: whether its records keep their documents
 * in the CMIS repository.
 */
public interface CMSRelatedTypeInterface {

  /**
   * @return whether CMIS is on for the related type
   */
  public boolean isCMISEnabled() throws AppException, InformationalException;

}
