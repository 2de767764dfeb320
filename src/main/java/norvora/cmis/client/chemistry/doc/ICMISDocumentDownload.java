package norvora.cmis.client.chemistry.doc;

import norvora.cmis.client.chemistry.doc.impl.CMISDocument;

/**
 * Downloads documents from the CMIS repository.
 */
public interface ICMISDocumentDownload {

  /**
   * @param objectID
   *          the document
   * @return its name and content
   */
  public CMISDocument read(String objectID);

}
