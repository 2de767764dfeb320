/*
 * Runs the document upload, download and replace clients against the tests' repository, once over
 * the browser binding and once over AtomPub. Each test builds fresh session properties with
 * session() and puts System.nanoTime() into its folder path, so every run writes under a new path
 * and cannot meet documents left by earlier runs. Create returns an object ID that read then
 * fetches. Replace returns an ID of its own, and the test reads by that ID, not the old one.
 */
package norvora.cmis.client.chemistry.doc;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.chemistry.opencmis.commons.exceptions.CmisBaseException;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import norvora.TestDatabase;
import norvora.cmis.client.chemistry.doc.impl.CMISDocument;
import norvora.cmis.client.chemistry.doc.impl.CMISDocumentDownload;
import norvora.cmis.client.chemistry.doc.impl.CMISDocumentReplace;
import norvora.cmis.client.chemistry.doc.impl.CMISDocumentUpload;

/**
 * The CMIS client against the tests' InMemory repository, over both bindings.
 */
class CMISDocumentClientTest {

  private static Properties session(final String binding) {
    final Properties properties = new Properties();
    properties.setProperty("chemistry.binding.type", binding);
    // The URL key follows the binding name. "atompub" gives chemistry.atompub.url ending in
    // /inmemory/atom11, and "browser" gives chemistry.browser.url ending in /inmemory/browser.
    properties.setProperty("chemistry." + binding + ".url", TestDatabase
      .url(binding.equals("atompub") ? "atom11" : "browser"));
    properties.setProperty("chemistry.username", "admin");
    properties.setProperty("chemistry.password", "admin");
    properties.setProperty("chemistry.repository.name", "A1");
    return properties;
  }

  private static byte[] bytes(final String text) {
    return text.getBytes(StandardCharsets.UTF_8);
  }

  @ParameterizedTest
  @ValueSource(strings = { "browser", "atompub" })
  void createIntoANewFolderPathThenReadGivesTheDocumentBack(
    final String binding) {
    // The last element is the file name and the earlier ones name folders. The nanoTime suffix
    // makes the first folder new on every run, so create has to make the folders itself.
    final List<String> path = List.of("/Client/" + binding + System.nanoTime(),
      "101", "a.txt");

    final String objectID = new CMISDocumentUpload(session(binding)).create(
      path, bytes("Hello"), Map.of());

    final CMISDocument document = new CMISDocumentDownload(session(binding))
      .read(objectID);
    assertEquals("a.txt", document.name);
    assertArrayEquals(bytes("Hello"), document.data);
  }

  @ParameterizedTest
  @ValueSource(strings = { "browser", "atompub" })
  void replaceGivesTheNewNameAndContentUnderTheReturnedID(final String binding) {
    // The same check runs for a plain document type and for a versionable type. Each assertion
    // message carries the type, so a failure says which one broke.
    for (final String type : List.of("cmis:document", "VersionableType")) {
      final String objectID = new CMISDocumentUpload(session(binding)).create(
        List.of("/Client/" + binding + System.nanoTime(), "a.txt"),
        bytes("Old"), Map.of("cmis:objectTypeId", type));

      // The replacement goes into the /Client folder under a new name and new content. The test
      // reads by the returned ID because it may differ from objectID.
      final String newObjectID = new CMISDocumentReplace(session(binding))
        .replace(objectID, "/Client", "b.txt", bytes("New"), Map.of(
          "cmis:objectTypeId", type, "cmis:description", "Replaced"));

      final CMISDocument document = new CMISDocumentDownload(session(binding))
        .read(newObjectID);
      assertEquals("b.txt", document.name, type);
      assertArrayEquals(bytes("New"), document.data, type);
    }
  }

  @ParameterizedTest
  @ValueSource(strings = { "browser", "atompub" })
  void secondCreateOfTheSameFileOrReadOfAnUnknownIDFails(final String binding) {
    final List<String> path = List.of("/Client/" + binding + System.nanoTime(),
      "a.txt");
    final ICMISDocumentUpload upload = new CMISDocumentUpload(session(binding));
    // The first create must succeed so that the second one, on the identical path, meets an
    // existing file and throws CmisBaseException.
    upload.create(path, bytes("One"), Map.of());

    assertThrows(CmisBaseException.class, () -> upload.create(path,
      bytes("Two"), Map.of()));
    // Reading an ID the repository never issued also ends in CmisBaseException, not in null or an
    // empty document.
    assertThrows(CmisBaseException.class, () -> new CMISDocumentDownload(
      session(binding)).read("no-such-object"));
  }

}
