/*
 * Checks how the administration facade lists, enables and disables attachment metadata properties
 * against the example data, where properties 1 to 3 exist and only 1 is enabled. Tests change rows
 * directly through TestDatabase.update. restoreExampleData runs after each test and removes the
 * inserted rows, puts back the class description and resets every ENABLED flag, so the tests can
 * run in any order.
 */
package norvora.cmis.facade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import norvora.TestDatabase;
import norvora.cmis.facade.fact.CMSAdministrationFactory;
import norvora.cmis.facade.intf.CMSAdministration;
import norvora.cmis.facade.struct.CMSMetadataPropertyDetails;
import norvora.cmis.sl.entity.fact.CMSMetadataPropertyFactory;
import norvora.cmis.sl.entity.struct.CMSMetadataPropertyKey;
import norvora.util.exception.AppException;

/**
 * Listing, enabling and disabling the attachments' metadata properties.
 */
class CMSAdministrationTest {

  private final CMSAdministration administration = CMSAdministrationFactory
    .newInstance();

  @AfterEach
  void restoreExampleData() throws Exception {
    // Rows above these IDs are the ones the tests insert, so deleting them leaves the example rows
    // untouched.
    TestDatabase.update("DELETE FROM CMSMETADATAPROPERTY WHERE CMSMETADATAPROPERTYID > 3");
    TestDatabase.update("DELETE FROM LOCALIZABLETEXT WHERE LOCALIZABLETEXTID > 40");
    // The CMCT1 description names the class whose properties are listed.
    // aClassWithoutPropertiesListsNothing changes it, so it is set back here.
    TestDatabase.update("UPDATE CODETABLEITEM SET DESCRIPTION = 'cmis:document' WHERE CODE = 'CMCT1'");
    // The comparison yields TRUE only for ID 1, so one statement enables property 1 and disables
    // all the others.
    TestDatabase.update("UPDATE CMSMETADATAPROPERTY SET ENABLED = (CMSMETADATAPROPERTYID = 1)");
  }

  @Test
  void listGivesLocalizedPropertiesSortedCaseSensitivelyByDisplayName()
    throws Exception {
    // Text 41 becomes the display name and text 42 the description of the property inserted next.
    TestDatabase.update("INSERT INTO LOCALIZABLETEXT VALUES (41, 'en', 'archive reference'), (42, 'en', 'Where the paper is kept')");
    // Property 4 belongs to class 1, is named archiveRef, uses texts 41 and 42, and is enabled.
    TestDatabase.update("INSERT INTO CMSMETADATAPROPERTY VALUES (4, 1, 'archiveRef', 41, 42, TRUE)");

    final List<String> listed = new ArrayList<String>();
    for (final CMSMetadataPropertyDetails property : administration
      .listAttachmentMetadataProperties().dtls) {
      // Each property is flattened into one string, so the whole ordered list can be checked with
      // a single assertion.
      listed.add(property.cmsMetadataPropertyID + " " + property.enabled + " "
        + property.propertyDisplayName + ": " + property.propertyDescription);
    }

    // The order is case sensitive. Upper-case letters sort before lower-case ones, so "Birth",
    // "Communication" and "Summary" all come before "archive reference".
    assertEquals(List.of(
      "3 false Birth Date of Participant: The date of birth of the participant the document is about",
      "2 false Communication Date: The date of the communication the document belongs to",
      "1 true Summary: A short summary of the document",
      "4 true archive reference: Where the paper is kept"), listed);
  }

  @Test
  void aClassWithoutPropertiesListsNothing() throws Exception {
    // The folder class has no properties in the example data, so pointing CMCT1 at it makes the
    // listing empty.
    TestDatabase.update("UPDATE CODETABLEITEM SET DESCRIPTION = 'cmis:folder' WHERE CODE = 'CMCT1'");

    assertTrue(administration.listAttachmentMetadataProperties().dtls
      .isEmpty());
  }

  @Test
  void enableSetsTheFlag() throws Exception {
    administration.enableMetadata(key(2));

    // The flag is read back through the entity, which shows that it was stored and not only
    // changed in memory.
    assertTrue(CMSMetadataPropertyFactory.newInstance().read(key(2)).enabled);
  }

  @Test
  void disableClearsTheFlag() throws Exception {
    administration.disableMetadata(key(1));

    assertFalse(CMSMetadataPropertyFactory.newInstance().read(key(1)).enabled);
  }

  @Test
  void enablingAMissingPropertyThrows() {
    // No row has ID 999, so enabling it must throw rather than do nothing.
    assertThrows(AppException.class, () -> administration
      .enableMetadata(key(999)));
  }

  private static CMSMetadataPropertyKey key(final long id) {
    final CMSMetadataPropertyKey key = new CMSMetadataPropertyKey();
    key.cmsMetadataPropertyID = id;
    return key;
  }

}
