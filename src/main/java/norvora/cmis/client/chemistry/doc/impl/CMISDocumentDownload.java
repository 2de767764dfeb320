/*
 * Fetches a document by object ID over the session from CMISSession and returns its name and its
 * whole content as a byte array in memory.
 */
package norvora.cmis.client.chemistry.doc.impl;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

import org.apache.chemistry.opencmis.client.api.Document;

import norvora.cmis.client.chemistry.doc.ICMISDocumentDownload;

/**
 * Downloads documents from the CMIS repository.
 */
public class CMISDocumentDownload extends CMISSession implements
    ICMISDocumentDownload {

  /**
   * @param properties
   *          the session properties
   */
  public CMISDocumentDownload(final Properties properties) {
    super(properties);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public CMISDocument read(final String objectID) {
    // The cast throws ClassCastException when the ID names something other than a document, such
    // as a folder.
    final Document document = (Document) session.getObject(objectID);
    final CMISDocument result = new CMISDocument();
    result.name = document.getName();
    // try-with-resources closes the content stream. An IOException is rethrown unchecked because
    // read declares no checked exceptions.
    try (InputStream in = document.getContentStream().getStream()) {
      result.data = in.readAllBytes();
    } catch (final IOException e) {
      throw new UncheckedIOException(e);
    }
    return result;
  }

}
