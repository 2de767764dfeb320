/*
 * Tests the CMIS access that the Guice injector supplies, against the tests' repository. It covers
 * the enable switches, storing and reading documents, merging explicit and transaction metadata,
 * session properties and the validation of CMIS services. Before each test the target systems are
 * reset to one active browser service. After each test the system properties the tests set are
 * cleared, the transaction type goes back to online, the transaction metadata is emptied and only
 * property 1 stays enabled.
 */
package norvora.cmis.infrastructure.impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.inject.Key;
import com.google.inject.TypeLiteral;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import norvora.TestDatabase;
import norvora.cmis.client.chemistry.doc.impl.CMISSession;
import norvora.codetable.impl.CMISNAMINGTYPEEntry;
import norvora.codetable.impl.CMSLINKRELATEDTYPEEntry;
import norvora.codetable.impl.CMSMETADATACLASSTYPEEntry;
import norvora.codetable.impl.SYSTEMSERVICENAMEEntry;
import norvora.core.facade.struct.FileNameAndDataDtls;
import norvora.core.facade.struct.TargetSystemServiceDetails;
import norvora.core.facade.targetsystem.impl.TargetSystemServiceValidationInterface;
import norvora.core.impl.EnvVars;
import norvora.core.sl.infrastructure.cmis.entity.fact.ContentManagementSystemLinkFactory;
import norvora.core.sl.infrastructure.cmis.entity.struct.CMSLinkDetails;
import norvora.core.sl.infrastructure.cmis.entity.struct.CMSLinkKey;
import norvora.core.sl.infrastructure.cmis.impl.CMISAccessInterface;
import norvora.core.sl.infrastructure.cmis.impl.CMSMetadataInterface;
import norvora.core.sl.struct.CMSMetadataItemList;
import norvora.message.BPOCMISACCESS;
import norvora.message.CMSINFRASTRUCTURE;
import norvora.message.TARGETSYSTEMSERVICE;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;

/**
 * The CMIS access as Module binds it, against the tests' InMemory repository.
 */
class CMISAccessImplTest {

  private static final CMSLINKRELATEDTYPEEntry ATTACHMENT = CMSLINKRELATEDTYPEEntry.ATTACHMENT;

  /**
   * The counter is seeded from the clock, so the related IDs of one run differ from those of
   * earlier runs against the same repository.
   */
  private static long lastRelatedID = System.currentTimeMillis();

  private final CMISAccessImpl cmisAccess = (CMISAccessImpl) GuiceWrapper
    .getInjector().getInstance(CMISAccessInterface.class);

  /**
   * The assertions after store expect this instance to be emptied by cmisAccess, so they rely on
   * the injector handing both the same metadata holder.
   */
  private final CMSMetadataInterface tnxMetadata = GuiceWrapper.getInjector()
    .getInstance(CMSMetadataInterface.class);

  /**
   * JUnit creates a new instance for each test, so each test gets its own related ID. Tests that
   * need a second document use relatedID + 1000000.
   */
  private final long relatedID = ++lastRelatedID;

  @BeforeEach
  void pointAtTheTestRepository() throws Exception {
    TestDatabase.resetTargetSystems();
  }

  @AfterEach
  void restore() throws Exception {
    for (final String name : List.of(
      EnvVars.ENV_CONTENT_MANAGEMENT_INTEROP_SERVICE_ENABLED,
      EnvVars.ENV_CMS_ATTACHMENT_ENABLED, EnvVars.ENV_CMS_METADATA_ENABLED,
      EnvVars.ENV_CMS_NORVORA_DIR, EnvVars.ENV_CMS_SSO_ENABLED)) {
      System.clearProperty(name);
    }
    TransactionInfo.setTransactionType(TransactionInfo.TransactionType.kOnline);
    // Items added but never consumed are cleared here so they cannot reach the next test's store.
    tnxMetadata.clearAll();
    TestDatabase.update("UPDATE CMSMETADATAPROPERTY SET ENABLED = (CMSMETADATAPROPERTYID = 1)");
  }

  @Test
  void cmisIsOnlyEnabledOnlineWhenSwitchedOnForTheRelatedType()
    throws Exception {
    // With no switch set and an online transaction, CMIS is on both in general and for
    // attachments.
    assertTrue(cmisAccess.isCMISEnabled());
    assertTrue(cmisAccess.isCMISEnabledFor(ATTACHMENT));

    // Turning the attachment switch off affects only the check for the related type.
    System.setProperty(EnvVars.ENV_CMS_ATTACHMENT_ENABLED, "false");
    assertTrue(cmisAccess.isCMISEnabled());
    assertFalse(cmisAccess.isCMISEnabledFor(ATTACHMENT));

    System.setProperty(EnvVars.ENV_CMS_ATTACHMENT_ENABLED, "true");
    // A batch transaction turns CMIS off even when the attachment switch is on.
    TransactionInfo.setTransactionType(TransactionInfo.TransactionType.kBatch);
    assertFalse(cmisAccess.isCMISEnabled());
    assertFalse(cmisAccess.isCMISEnabledFor(ATTACHMENT));

    TransactionInfo.setTransactionType(TransactionInfo.TransactionType.kOnline);
    // The interop service switch turns off CMIS as a whole.
    System.setProperty(EnvVars.ENV_CONTENT_MANAGEMENT_INTEROP_SERVICE_ENABLED,
      "false");
    assertFalse(cmisAccess.isCMISEnabled());
  }

  @Test
  void storeThenReadGivesTheDocumentBack() throws Exception {
    // relatedID is new, so nothing is stored under it yet.
    assertFalse(cmisAccess.contentExists(relatedID, ATTACHMENT));

    cmisAccess.create(relatedID, ATTACHMENT, bytes("Hello"), "a.txt",
      CMISNAMINGTYPEEntry.RELATEDID, null, CMSMETADATACLASSTYPEEntry.ATTACHMENT);

    assertTrue(cmisAccess.contentExists(relatedID, ATTACHMENT));
    final FileNameAndDataDtls document = cmisAccess.read(relatedID, ATTACHMENT);
    assertEquals("a.txt", document.fileName);
    assertArrayEquals(bytes("Hello"), document.fileContent.copyBytes());
  }

  @Test
  void storeSendsTheEnabledConfiguredMetadataWithTheTransactionsMerged()
    throws Exception {
    final CMSMetadataItemList explicit = new CMSMetadataItemList();
    // communicationDate is configured but left disabled, and "unconfigured" has no property row.
    // This test checks only the description.
    cmisAccess.addItemToExplicitMetadata(explicit, "communicationDate",
      new Date(LocalDate.of(2024, 1, 31)));
    cmisAccess.addItemToExplicitMetadata(explicit, "unconfigured", "x");
    // Property 1, the only enabled one, is cmis:description, so this transaction item is eligible
    // to be sent.
    tnxMetadata.addItem("cmis:description", "From the transaction");

    store(relatedID, bytes("Hello"), explicit);

    assertEquals("From the transaction", description(relatedID));
    // Store consumes the transaction metadata and leaves nothing in it.
    assertFalse(tnxMetadata.iterator().hasNext());

    // The explicit list now has a description of its own, and the transaction offers one again.
    // The stored value "Explicit" shows that the explicit item wins.
    cmisAccess.addItemToExplicitMetadata(explicit, "cmis:description",
      "Explicit");
    tnxMetadata.addItem("cmis:description", "From the transaction");
    store(relatedID + 1000000, bytes("Hello"), explicit);

    assertEquals("Explicit", description(relatedID + 1000000));
  }

  @Test
  void anEnabledDateItemIsSentAsADate() throws Exception {
    // Enabling communicationDate lets the explicit date item through.
    TestDatabase.update("UPDATE CMSMETADATAPROPERTY SET ENABLED = TRUE WHERE NAME = 'communicationDate'");
    final Map<String, Object> sent = new HashMap<String, Object>();
    final Map<String, Object> replaced = new HashMap<String, Object>();
    // These overrides capture the metadata maps in place of contacting the repository. Upload
    // returns the fixed ID "captured", and replace returns the ID it was given.
    final CMISAccessImpl capturing = new CMISAccessImpl() {
      @Override
      protected String uploadDocument(final CMISNAMINGTYPEEntry namingType,
        final String fileName, final long id, final Object namingData,
        final byte[] fileContent, final Map<String, Object> metadata) {
        sent.putAll(metadata);
        return "captured";
      }

      @Override
      protected String replaceDocument(final String objectID,
        final String fileName, final byte[] fileContent,
        final Map<String, Object> metadata) {
        replaced.putAll(metadata);
        return objectID;
      }
    };
    final CMSMetadataItemList explicit = new CMSMetadataItemList();
    capturing.addItemToExplicitMetadata(explicit, "communicationDate",
      new Date(LocalDate.of(2024, 1, 31)));

    capturing.create(relatedID, ATTACHMENT, bytes("Hello"), "a.txt",
      CMISNAMINGTYPEEntry.RELATEDID, null, explicit,
      CMSMETADATACLASSTYPEEntry.ATTACHMENT);

    // The date arrives as a java.util.Date at UTC midnight of that day, next to the object type.
    // No description item is given, so none is sent.
    final Map<String, Object> expected = Map.of("communicationDate",
      java.util.Date.from(Instant.parse("2024-01-31T00:00:00Z")),
      "cmis:objectTypeId", "cmis:document");
    assertEquals(expected, sent);

    // Modify sends the same merged metadata to replaceDocument.
    capturing.modify(relatedID, ATTACHMENT, bytes("Reply"), "b.txt", explicit,
      CMSMETADATACLASSTYPEEntry.ATTACHMENT);

    assertEquals(expected, replaced);

    replaced.clear();
    // A date at the epoch counts as no value. Only the object type remains in the map.
    final CMSMetadataItemList zero = new CMSMetadataItemList();
    capturing.addItemToExplicitMetadata(zero, "communicationDate",
      new Date(LocalDate.EPOCH));
    capturing.modify(relatedID, ATTACHMENT, bytes("Reply"), "b.txt", zero,
      CMSMETADATACLASSTYPEEntry.ATTACHMENT);

    assertEquals(Map.of("cmis:objectTypeId", "cmis:document"), replaced);
  }

  @Test
  void emptyContentStoresNothing() throws Exception {
    // Empty content is stored by neither create form, so no content exists afterwards for either
    // ID.
    store(relatedID, new byte[0], new CMSMetadataItemList());

    cmisAccess.create(relatedID + 1000000, ATTACHMENT, new byte[0], "e.txt",
      CMISNAMINGTYPEEntry.RELATEDID, null);

    assertFalse(cmisAccess.contentExists(relatedID, ATTACHMENT));
    assertFalse(cmisAccess.contentExists(relatedID + 1000000, ATTACHMENT));
  }

  @Test
  void withMetadataOffThePlainCreateRuns() throws Exception {
    // With metadata switched off the document is still stored, but its explicit description is not
    // sent, so reading it back gives null.
    System.setProperty(EnvVars.ENV_CMS_METADATA_ENABLED, "false");
    final CMSMetadataItemList explicit = new CMSMetadataItemList();
    cmisAccess.addItemToExplicitMetadata(explicit, "cmis:description",
      "Explicit");

    store(relatedID, bytes("Hello"), explicit);

    assertTrue(cmisAccess.contentExists(relatedID, ATTACHMENT));
    assertNull(description(relatedID));
  }

  @Test
  void modifyReplacesTheDocumentAndAdvancesTheLink() throws Exception {
    // The link starts at versionNo 1. The modify with metadata raises it to 2, and the plain
    // four-argument modify raises it to 3.
    cmisAccess.create(relatedID, ATTACHMENT, bytes("Old"), "a.txt",
      CMISNAMINGTYPEEntry.RELATEDID, null);
    final CMSMetadataItemList explicit = new CMSMetadataItemList();
    cmisAccess.addItemToExplicitMetadata(explicit, "cmis:description",
      "Replaced");

    cmisAccess.modify(relatedID, ATTACHMENT, bytes("New"), "b.txt", explicit,
      CMSMETADATACLASSTYPEEntry.ATTACHMENT);

    FileNameAndDataDtls document = cmisAccess.read(relatedID, ATTACHMENT);
    assertEquals("b.txt", document.fileName);
    assertArrayEquals(bytes("New"), document.fileContent.copyBytes());
    assertEquals("Replaced", description(relatedID));
    assertEquals(2, link(relatedID).versionNo);

    cmisAccess.modify(relatedID, ATTACHMENT, bytes("Plain"), "c.txt");

    document = cmisAccess.read(relatedID, ATTACHMENT);
    assertEquals("c.txt", document.fileName);
    assertArrayEquals(bytes("Plain"), document.fileContent.copyBytes());
    assertEquals(3, link(relatedID).versionNo);
  }

  @Test
  void sessionNeedsExactlyOneActiveCMISService() throws Exception {
    // Renaming the only service leaves no CMIS service, which is refused.
    TestDatabase.update("UPDATE TARGETSYSTEMSERVICE SET NAME = 'OTHER'");
    assertSessionFails(BPOCMISACCESS.ERR_NO_TARGET_SYSTEM);

    TestDatabase.resetTargetSystems();
    // A canceled service counts as none.
    TestDatabase.update("UPDATE TARGETSYSTEMSERVICE SET CANCELED = TRUE");
    assertSessionFails(BPOCMISACCESS.ERR_NO_TARGET_SYSTEM);

    TestDatabase.resetTargetSystems();
    // The SELECT copies service 1, the only row after the reset, as a second active service on
    // system 1. Two active CMIS services are also refused.
    TestDatabase.update("INSERT INTO TARGETSYSTEMSERVICE SELECT 2, 1, 'CMISATOM', URL, USERNAME, PASSWORD, FALSE FROM TARGETSYSTEMSERVICE");
    assertSessionFails(BPOCMISACCESS.ERR_MANY_TARGET_SYSTEM);
  }

  @Test
  void anAtomPubServiceIsUsedWhenConfiguredAndSignsInWithSSO()
    throws Exception {
    // The only service becomes AtomPub on the atom11 URL, and single sign-on is switched on.
    TestDatabase.update("UPDATE TARGETSYSTEMSERVICE SET NAME = 'CMISATOM', URL = ?",
      TestDatabase.url("atom11"));
    System.setProperty(EnvVars.ENV_CMS_SSO_ENABLED, "true");

    final Properties session = cmisAccess.getSessionProperties();
    assertEquals("atompub", session.getProperty("chemistry.binding.type"));
    assertEquals(TestDatabase.url("atom11"), session
      .getProperty("chemistry.atompub.url"));
    // The password is stored encrypted but comes out decrypted.
    assertEquals("admin", session.getProperty("chemistry.password"));
    assertEquals(
      "norvora.core.sl.infrastructure.cmis.impl.CMISAuthenticationProvider",
      session.getProperty("org.apache.chemistry.opencmis.binding.auth.classname"));

    // The store and read test then runs over this AtomPub session, using this test's related ID.
    storeThenReadGivesTheDocumentBack();
  }

  @Test
  void aBadRootFolderIsRefused() {
    System.setProperty(EnvVars.ENV_CMS_NORVORA_DIR, "/Norvora/");

    // This value with a trailing slash is refused, and the message is the bad root folder code.
    assertEquals(CMSINFRASTRUCTURE.ERR_BAD_ROOT_FOLDER, assertThrows(
      AppException.class, () -> cmisAccess.getNorvoraDir()).getMessage());
  }

  @Test
  void theValidatorsModuleBindsRefuseASecondCMISService() throws Exception {
    // The injector supplies the validators as a map keyed by service name.
    final Map<SYSTEMSERVICENAMEEntry, TargetSystemServiceValidationInterface> validations = GuiceWrapper
      .getInjector().getInstance(Key.get(new TypeLiteral<Map<SYSTEMSERVICENAMEEntry, TargetSystemServiceValidationInterface>>() {
      }));
    final TargetSystemServiceDetails details = new TargetSystemServiceDetails();

    // While either CMIS service exists, the validator of every service name refuses a new one,
    // even with empty details.
    for (final String existing : List.of("CMISBROWSER", "CMISATOM")) {
      TestDatabase.update("UPDATE TARGETSYSTEMSERVICE SET NAME = ?", existing);
      for (final SYSTEMSERVICENAMEEntry name : SYSTEMSERVICENAMEEntry.values()) {
        assertEquals(
          TARGETSYSTEMSERVICE.ERR_TARGETSYSTEMSERVICE_XRV_CMIS_BINDING_ALREADY_EXISTS,
          assertThrows(AppException.class, () -> validations.get(name)
            .validateCreate(details)).getMessage());
      }
    }

    // Once no CMIS service is left, creating an AtomPub service passes validation.
    TestDatabase.update("UPDATE TARGETSYSTEMSERVICE SET NAME = 'OTHER'");
    assertDoesNotThrow(() -> validations.get(SYSTEMSERVICENAMEEntry.CMISATOM)
      .validateCreate(details));
  }

  // ___________________________________________________________________________
  private void store(final long id, final byte[] content,
    final CMSMetadataItemList explicit) throws Exception {
    cmisAccess.create(id, ATTACHMENT, content, "a.txt",
      CMISNAMINGTYPEEntry.RELATEDID, null, explicit,
      CMSMETADATACLASSTYPEEntry.ATTACHMENT);
  }

  private void assertSessionFails(final String message) {
    // The failure must be an InformationalException whose message equals the given code.
    assertEquals(message, assertThrows(InformationalException.class,
      () -> cmisAccess.getSessionProperties()).getMessage());
  }

  private static byte[] bytes(final String text) {
    return text.getBytes(StandardCharsets.UTF_8);
  }

  /**
   * Reads the newest link for the ID with the attachment type. Its versionNo and cmsObjectID are
   * what the tests check.
   */
  private static CMSLinkDetails link(final long id) throws Exception {
    final CMSLinkKey key = new CMSLinkKey();
    key.relatedID = id;
    key.relatedType = ATTACHMENT.getCode();
    return ContentManagementSystemLinkFactory.newInstance()
      .readLatestByRelatedIDAndType(key);
  }

  private String description(final long id) throws Exception {
    final String objectID = link(id).cmsObjectID;
    // An anonymous CMISSession subclass reaches its session field and opens it with the current
    // session properties.
    return new CMISSession(cmisAccess.getSessionProperties()) {
      String description() {
        // This gives null when the document has no description, as
        // withMetadataOffThePlainCreateRuns expects.
        return session.getObject(objectID).getPropertyValue("cmis:description");
      }
    }.description();
  }

}
