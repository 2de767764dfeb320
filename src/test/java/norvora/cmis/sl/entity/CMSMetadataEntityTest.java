/*
 * Tests reading, modifying and searching the metadata class and property entities against the
 * example data, where class 1 is cmis:document with three properties. restoreExampleData puts the
 * class name back and clears the norvora.readmulti.max property after each test, so the renaming
 * and the cap do not reach other tests.
 */
package norvora.cmis.sl.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import norvora.TestDatabase;
import norvora.cmis.sl.entity.fact.CMSMetadataClassFactory;
import norvora.cmis.sl.entity.fact.CMSMetadataPropertyFactory;
import norvora.cmis.sl.entity.intf.CMSMetadataClass;
import norvora.cmis.sl.entity.intf.CMSMetadataProperty;
import norvora.cmis.sl.entity.struct.CMSMetadataClassDtls;
import norvora.cmis.sl.entity.struct.CMSMetadataClassKey;
import norvora.cmis.sl.entity.struct.CMSMetadataPropertyDtls;
import norvora.cmis.sl.entity.struct.CMSMetadataPropertyKey;
import norvora.cmis.sl.entity.struct.SearchByMetadataClassNameKey;
import norvora.util.exception.AppException;
import norvora.util.type.NotFoundIndicator;

/**
 * The metadata class and property entities on the database.
 */
class CMSMetadataEntityTest {

  private final CMSMetadataClass metadataClass = CMSMetadataClassFactory
    .newInstance();

  private final CMSMetadataProperty metadataProperty = CMSMetadataPropertyFactory
    .newInstance();

  @AfterEach
  void restoreExampleData() throws Exception {
    TestDatabase.update("UPDATE CMSMETADATACLASS SET NAME = 'cmis:document' WHERE CMSMETADATACLASSID = 1");
    System.clearProperty("norvora.readmulti.max");
  }

  @Test
  void classIsReadAndModified() throws Exception {
    final CMSMetadataClassKey key = new CMSMetadataClassKey();
    key.cmsMetadataClassID = 1;
    final CMSMetadataClassDtls dtls = metadataClass.read(key, true);
    assertEquals("cmis:document", dtls.name);
    // displayName is a number here, not a text.
    assertEquals(1L, dtls.displayName);

    dtls.name = "cmis:renamed";
    // Reading after modify shows that the new name was stored. The AfterEach puts it back.
    metadataClass.modify(key, dtls);

    assertEquals("cmis:renamed", metadataClass.read(key).name);
  }

  @Test
  void missingRowSetsTheIndicatorOrThrowsWithoutOne() throws Exception {
    final CMSMetadataPropertyKey key = new CMSMetadataPropertyKey();
    key.cmsMetadataPropertyID = 999;
    final NotFoundIndicator indicator = new NotFoundIndicator();

    // With an indicator, a missing row gives null and sets the indicator. Without one, the same
    // read throws AppException.
    assertNull(metadataProperty.read(indicator, key));
    assertTrue(indicator.isNotFound());
    assertThrows(AppException.class, () -> metadataProperty.read(key));

    // The same indicator is used again, and finding row 1 clears it.
    key.cmsMetadataPropertyID = 1;
    assertEquals("cmis:description", metadataProperty.read(indicator, key,
      true).name);
    assertFalse(indicator.isNotFound());
  }

  @Test
  void modifyOfAMissingRowThrows() {
    final CMSMetadataPropertyKey key = new CMSMetadataPropertyKey();
    key.cmsMetadataPropertyID = 999;

    // A modify that matches no row throws instead of silently updating nothing.
    assertThrows(AppException.class, () -> metadataProperty.modify(key,
      new CMSMetadataPropertyDtls()));
  }

  @Test
  void searchByClassNameFindsTheClassPropertiesUpToTheReadMax() throws Exception {
    final SearchByMetadataClassNameKey key = new SearchByMetadataClassNameKey();
    key.name = "cmis:document";
    // All three properties of cmis:document come back until norvora.readmulti.max caps the list at
    // 2.
    assertEquals(3, metadataProperty.searchByMetadataClassName(key).dtls
      .size());

    System.setProperty("norvora.readmulti.max", "2");
    assertEquals(2, metadataProperty.searchByMetadataClassName(key).dtls
      .size());
  }

  @Test
  void searchByClassNameStreamsRowsUntilTheOperationStops() throws Exception {
    final SearchByMetadataClassNameKey key = new SearchByMetadataClassNameKey();
    key.name = "cmis:document";
    final List<String> names = new ArrayList<String>();

    // The callback returns false at communicationDate, which stops the stream. That name must
    // therefore be the last one collected, wherever it falls in the row order.
    metadataProperty.searchByMetadataClassName(key, dtls -> {
      names.add(dtls.name);
      return !dtls.name.equals("communicationDate");
    });

    assertTrue(names.contains("communicationDate"));
    assertEquals("communicationDate", names.get(names.size() - 1));
  }

}
