/*
 * Creates a document under a folder path, walking down from the repository root one folder at a
 * time. Each folder is fetched by path and created when it is missing, then the document is
 * created in the last folder reached.
 */
package norvora.cmis.client.chemistry.doc.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.chemistry.opencmis.client.api.Folder;
import org.apache.chemistry.opencmis.commons.PropertyIds;
import org.apache.chemistry.opencmis.commons.exceptions.CmisObjectNotFoundException;

import norvora.cmis.client.chemistry.doc.ICMISDocumentUpload;

/**
 * Uploads documents to the CMIS repository.
 */
public class CMISDocumentUpload extends CMISSession implements
    ICMISDocumentUpload {

  /**
   * @param properties
   *          the session properties
   */
  public CMISDocumentUpload(final Properties properties) {
    super(properties);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String create(final List<String> path, final byte[] content,
    final Map<String, Object> properties) {

    // The first element may hold several "/"-separated segments, the middle elements are one
    // folder each, and the last is the file name: ["a/b", "c", "f.txt"] gives folders a, b, c. A
    // one-element path makes subList throw.
    final List<String> folders = new ArrayList<String>(Arrays.asList(path
      .get(0).split("/")));
    folders.addAll(path.subList(1, path.size() - 1));
    Folder folder = session.getRootFolder();
    for (final String name : folders) {
      // Leading, trailing or doubled slashes give empty segments, for example "/a" splits to ""
      // and "a".
      if (name.isEmpty()) {
        continue;
      }
      // Stripping a trailing slash keeps the root "/" from giving "//a": root "/" plus "a" gives
      // "/a", then "/a" plus "b" gives "/a/b".
      final String folderPath = folder.getPath().replaceAll("/$", "") + "/"
        + name;
      try {
        folder = (Folder) session.getObjectByPath(folderPath);
      } catch (final CmisObjectNotFoundException e) {
        final Map<String, Object> folderProperties = new HashMap<String, Object>();
        folderProperties.put(PropertyIds.OBJECT_TYPE_ID, "cmis:folder");
        folderProperties.put(PropertyIds.NAME, name);
        folder = folder.createFolder(folderProperties);
      }
    }
    final String fileName = path.get(path.size() - 1);
    final Map<String, Object> documentProperties = new HashMap<String, Object>(
      properties);
    // The name is always the file name, replacing any given one. The object type becomes
    // cmis:document only when the caller gave none.
    documentProperties.put(PropertyIds.NAME, fileName);
    documentProperties.putIfAbsent(PropertyIds.OBJECT_TYPE_ID, "cmis:document");
    return folder.createDocument(documentProperties,
      contentStream(fileName, content), null).getId();
  }

}
