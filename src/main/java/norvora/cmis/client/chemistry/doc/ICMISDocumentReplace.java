package norvora.cmis.client.chemistry.doc;

import java.util.Map;

/**
 * Replaces documents in the CMIS repository.
 */
public interface ICMISDocumentReplace {

  /**
   * Gives a document a new name, content and properties.
   *
   * @param objectID
   *          the document
   * @param rootFolder
   *          the root folder the document is stored under
   * @param fileName
   *          the new name
   * @param content
   *          the new content
   * @param properties
   *          the new CMIS properties
   * @return the object ID that now holds them
   */
  public String replace(String objectID, String rootFolder, String fileName,
    byte[] content, Map<String, Object> properties);

}
