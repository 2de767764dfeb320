/*
 * Holds a record's link rows in a ValueList typed to ContentManagementSystemLinkDtls; the final
 * field is filled, never replaced.
 */
package norvora.core.sl.infrastructure.cmis.entity.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * Links of a record.
 */
public final class ContentManagementSystemLinkDtlsList extends Struct<ContentManagementSystemLinkDtlsList> {

  private static final long serialVersionUID = 1L;

  /** The links. */
  public final ValueList<ContentManagementSystemLinkDtls> dtls = new ValueList<ContentManagementSystemLinkDtls>(
    ContentManagementSystemLinkDtls.class);

}
