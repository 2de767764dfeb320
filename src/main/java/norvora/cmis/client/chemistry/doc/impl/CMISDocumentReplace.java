package norvora.cmis.client.chemistry.doc.impl;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.chemistry.opencmis.client.api.Document;
import org.apache.chemistry.opencmis.client.api.DocumentType;
import org.apache.chemistry.opencmis.commons.PropertyIds;

import norvora.cmis.client.chemistry.doc.ICMISDocumentReplace;

/**
 * Replaces documents in the CMIS repository: a versionable document gets a
 * new major version, any other is changed in place.
 */
public class CMISDocumentReplace extends CMISSession implements
    ICMISDocumentReplace {

  /**
   * @param properties
   *          the session properties
   */
  public CMISDocumentReplace(final Properties properties) {
    super(properties);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String replace(final String objectID, final String rootFolder,
    final String fileName, final byte[] content,
    final Map<String, Object> properties) {

    final Document document = (Document) session.getObject(objectID);
    // A copy, so the removal and the name change below leave the caller's map untouched.
    final Map<String, Object> documentProperties = new HashMap<String, Object>(
      properties);
    // the type is given when a document is created and cannot change
    documentProperties.remove(PropertyIds.OBJECT_TYPE_ID);
    // The new file name always wins over any name given in the properties.
    documentProperties.put(PropertyIds.NAME, fileName);
    // A null from isVersionable counts as not versionable.
    if (Boolean.TRUE.equals(((DocumentType) document.getType())
      .isVersionable())) {
      // checkOut gives the working copy's ID. Checking in as a major version returns the new
      // version's ID, which may differ from objectID.
      final Document workingCopy = (Document) session.getObject(document
        .checkOut());
      return workingCopy.checkIn(true, documentProperties,
        contentStream(fileName, content), "").getId();
    }
    // Content is overwritten first, then the properties; the returned ID comes from the property
    // update.
    document.setContentStream(contentStream(fileName, content), true, true);
    return document.updateProperties(documentProperties).getId();
  }

}
