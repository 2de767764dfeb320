/*
 * Keeps metadata items in a per-thread list, so one singleton serves every thread without mixing
 * their items. Items stay on the thread until clearAll empties its list.
 */
package norvora.core.sl.infrastructure.cmis.impl;

import com.google.inject.Singleton;

import java.util.Iterator;

import norvora.core.sl.struct.CMSMetadataItem;
import norvora.core.sl.struct.CMSMetadataItemList;

/**
 * The transaction's metadata: each thread runs one transaction at a time and
 * has its own items.
 */
@Singleton
public class CMSMetadataImpl implements CMSMetadataInterface {

  /**
   * withInitial gives each thread its own empty list on first use.
   */
  private final ThreadLocal<CMSMetadataItemList> items = ThreadLocal
    .withInitial(CMSMetadataItemList::new);

  @Override
  public void addItem(final String name, final String value) {
    final CMSMetadataItem item = new CMSMetadataItem();
    item.name = name;
    item.value = value;
    // A repeated name is appended again, not replaced.
    items.get().dtls.add(item);
  }

  @Override
  public Iterator<CMSMetadataItem> iterator() {
    return items.get().dtls.iterator();
  }

  @Override
  public void clearAll() {
    items.get().dtls.clear();
  }

}
