/*
 * Tests two things: listing the target systems that have a service of a given name, and decrypting
 * the password stored for service 1. The AfterEach reset removes the added system and service and
 * sets service 1 back, so the example data holds one system with one browser service again.
 */
package norvora.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import norvora.TestDatabase;
import norvora.core.facade.fact.MaintainTargetSystemServiceFactory;
import norvora.core.facade.struct.ServiceNameKey;
import norvora.core.facade.struct.SystemDetails;
import norvora.core.security.util.impl.SymmetricEncryption;
import norvora.ctm.targetsystem.impl.TargetSystemServiceDAO;
import norvora.util.exception.AppException;

/**
 * Target systems: finding the systems of a service, and the stored password.
 */
class TargetSystemTest {

  @AfterEach
  void restoreExampleData() throws Exception {
    TestDatabase.resetTargetSystems();
  }

  @Test
  void listTargetSystemsByServiceNameFindsOnlyTheSystemsOfThatService()
    throws Exception {
    // System 2 gets one AtomPub service, while system 1 keeps its browser service from the reset.
    TestDatabase.update("INSERT INTO TARGETSYSTEM VALUES (2, 'Archive')");
    TestDatabase.update("INSERT INTO TARGETSYSTEMSERVICE VALUES (2, 2, 'CMISATOM', 'http://localhost/atom', 'u', 'p', FALSE)");

    assertEquals(List.of(1L), systems("CMISBROWSER"));
    assertEquals(List.of(2L), systems("CMISATOM"));
    // A name that no service has gives an empty list, not an error.
    assertEquals(List.of(), systems("OTHER"));
  }

  @Test
  void decryptGivesBackTheStoredPassword() throws Exception {
    // Service 1's stored password decrypts to "admin", the same password the session properties
    // carry.
    final String stored = new TargetSystemServiceDAO().get(1).getPassword();

    assertEquals("admin", new SymmetricEncryption().decrypt(stored));
    // Decrypting a value that this key did not produce throws AppException.
    assertThrows(AppException.class, () -> new SymmetricEncryption().decrypt(
      "bm90IGVuY3J5cHRlZCB3aXRoIHRoZSBrZXk="));
  }

  /**
   * Collects only the system IDs, so whole lists can be compared in one assertion.
   */
  private static List<Long> systems(final String serviceName) throws Exception {
    final ServiceNameKey key = new ServiceNameKey();
    key.name = serviceName;
    final List<Long> systemIDs = new ArrayList<Long>();
    for (final SystemDetails system : MaintainTargetSystemServiceFactory
      .newInstance().listTargetSystemsByServiceName(key).dtls) {
      systemIDs.add(system.systemID);
    }
    return systemIDs;
  }

}
