package norvora.core.sl.infrastructure.cmis.impl;

import java.util.List;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * A naming strategy: where below the root folder a record's file is stored.
 */
public interface CMISNamingInterface {

  /**
   * @param fileName
   *          the file's name
   * @param relatedID
   *          the record
   * @param namingData
   *          what else the strategy names the path by
   * @return a mutable list of the folders below the root, then the file name
   */
  public List<String> getFilePath(String fileName, long relatedID,
    Object namingData) throws AppException, InformationalException;

}
