package norvora.core.sl.infrastructure.cmis.entity.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Entity factory: callers get operations through newInstance, not through this class directly, so
 * a registered replacement implementation takes effect everywhere without changing callers.
 */
public final class ContentManagementSystemLinkFactory extends
  norvora.core.sl.infrastructure.cmis.entity.base.ContentManagementSystemLink {

  // ___________________________________________________________________________
  /**
   * Private constructor to prevent instantiation.
   */
  private ContentManagementSystemLinkFactory() {
    // Only newInstance creates this class, so its operations are exactly those of the inherited
    // base.
    super();
  }

  // ___________________________________________________________________________
  /**
   * Returns an instance of ContentManagementSystemLink to be used by Norvora
   * implementation classes to invoke the operations of this entity.
   * 
   * @return The operations object.
   */
  public static norvora.core.sl.infrastructure.cmis.entity.intf.ContentManagementSystemLink newInstance() {

    // check to see whether a class implementation is registered
    norvora.core.sl.infrastructure.cmis.entity.intf.ContentManagementSystemLink obj = (norvora.core.sl.infrastructure.cmis.entity.intf.ContentManagementSystemLink) ProcessFactory.getInstance(norvora.core.sl.infrastructure.cmis.entity.intf.ContentManagementSystemLink.class);

    // if not, use this one
    if (obj == null) {

      // Reached only when no implementation is registered; whatever useInstance returns is used,
      // not necessarily the object built here.
      obj = (norvora.core.sl.infrastructure.cmis.entity.intf.ContentManagementSystemLink) ProcessFactory.useInstance(new ContentManagementSystemLinkFactory());
    }
    // The result is typed only by the interface. Callers must not cast it to this class, because a
    // registered implementation may be returned instead.
    return obj;
  }

}
