package norvora.cmis.client.chemistry.doc.impl;

/**
 * A document read from the CMIS repository.
 */
public class CMISDocument {

  /** The document's name. */
  public String name;

  /** The document's content. */
  public byte[] data;

}
