/*
 * Holds a document's metadata items in a final ValueList; CMSMetadataImpl keeps one per thread.
 */
package norvora.core.sl.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * Metadata properties of a document.
 */
public final class CMSMetadataItemList extends Struct<CMSMetadataItemList> {

  private static final long serialVersionUID = 1L;

  /** The properties. */
  public final ValueList<CMSMetadataItem> dtls = new ValueList<CMSMetadataItem>(
    CMSMetadataItem.class);

}
