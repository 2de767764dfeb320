package norvora.cmis.client.chemistry.doc;

import java.util.List;
import java.util.Map;

/**
 * Uploads documents to the CMIS repository.
 */
public interface ICMISDocumentUpload {

  /**
   * Creates a document, and each folder on its path that is missing.
   *
   * @param path
   *          the root folder (one or more segments), the folders below it,
   *          then the file name
   * @param content
   *          the document's content
   * @param properties
   *          the document's CMIS properties
   * @return the document's object ID
   */
  public String create(List<String> path, byte[] content,
    Map<String, Object> properties);

}
