package norvora.core.sl.infrastructure.cmis.impl;

import com.google.inject.ImplementedBy;

import java.util.Iterator;

import norvora.core.sl.struct.CMSMetadataItem;

/**
 * The metadata the current transaction gathers for the documents it stores.
 */
@ImplementedBy(CMSMetadataImpl.class)
public interface CMSMetadataInterface {

  /**
   * @param name
   *          the CMIS property ID
   * @param value
   *          its value; a date in the compact ISO 8601 form
   */
  public void addItem(String name, String value);

  /**
   * @return the items gathered
   */
  public Iterator<CMSMetadataItem> iterator();

  /**
   * Forgets the items gathered.
   */
  public void clearAll();

}
