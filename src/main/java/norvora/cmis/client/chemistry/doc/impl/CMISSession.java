package norvora.cmis.client.chemistry.doc.impl;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.chemistry.opencmis.client.api.Repository;
import org.apache.chemistry.opencmis.client.api.Session;
import org.apache.chemistry.opencmis.client.runtime.SessionFactoryImpl;
import org.apache.chemistry.opencmis.commons.SessionParameter;
import org.apache.chemistry.opencmis.commons.data.ContentStream;
import org.apache.chemistry.opencmis.commons.enums.BindingType;

/**
 * A session with the CMIS repository, opened from the session properties:
 * chemistry.binding.type (atompub or browser), chemistry.atompub.url or
 * chemistry.browser.url, chemistry.username, chemistry.password,
 * chemistry.repository.name (ID or name; the first repository when empty),
 * and every org.apache.chemistry.opencmis.* key as it is.
 */
public abstract class CMISSession {

  /** The session. */
  protected final Session session;

  /**
   * @param properties
   *          the session properties
   */
  protected CMISSession(final Properties properties) {
    // Every OpenCMIS key is passed on as it is, before the settings below.
    final Map<String, String> parameters = new HashMap<String, String>();
    for (final String name : properties.stringPropertyNames()) {
      if (name.startsWith("org.apache.chemistry.opencmis.")) {
        parameters.put(name, properties.getProperty(name));
      }
    }
    final BindingType binding = BindingType.fromValue(properties
      .getProperty("chemistry.binding.type"));
    // Put after the copied keys, so binding, URL, user and password override any OpenCMIS key of
    // the same name.
    parameters.put(SessionParameter.BINDING_TYPE, binding.value());
    // Only AtomPub uses the AtomPub URL; any other binding gets the Browser URL. The property name
    // follows the binding value: "atompub" reads chemistry.atompub.url.
    parameters.put(binding == BindingType.ATOMPUB ? SessionParameter.ATOMPUB_URL
      : SessionParameter.BROWSER_URL, properties.getProperty("chemistry."
      + binding.value() + ".url"));
    parameters.put(SessionParameter.USER, properties
      .getProperty("chemistry.username"));
    parameters.put(SessionParameter.PASSWORD, properties
      .getProperty("chemistry.password"));
    // Defaults to empty, which selects the first repository the server lists.
    final String repositoryName = properties.getProperty(
      "chemistry.repository.name", "");
    Repository repository = null;
    for (final Repository candidate : SessionFactoryImpl.newInstance()
      .getRepositories(parameters)) {
      // Only the first match is kept, by ID or by name; later candidates never replace it.
      if (repository == null && (repositoryName.isEmpty()
        || repositoryName.equals(candidate.getId())
        || repositoryName.equals(candidate.getName()))) {
        repository = candidate;
      }
    }
    // Also reached when the server lists no repository at all.
    if (repository == null) {
      throw new IllegalArgumentException("The CMIS server has no repository "
        + repositoryName + ".");
    }
    // One session per object, opened in the constructor and kept for its lifetime.
    session = repository.createSession();
  }

  /**
   * @param fileName
   *          the file's name
   * @param content
   *          the file's content
   * @return the content as a CMIS content stream
   */
  protected ContentStream contentStream(final String fileName,
    final byte[] content) {
    // The length comes from the array and the MIME type is always octet-stream, whatever the file
    // name.
    return session.getObjectFactory().createContentStream(fileName,
      content.length, "application/octet-stream",
      new ByteArrayInputStream(content));
  }

}
