package norvora.cmis.sl.entity.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Entity factory: callers get operations through newInstance, not through this class directly, so
 * a registered replacement implementation takes effect everywhere without changing callers.
 */
public final class CMSMetadataClassFactory extends
  norvora.cmis.sl.entity.base.CMSMetadataClass {

  // ___________________________________________________________________________
  /**
   * Private constructor to prevent instantiation.
   */
  private CMSMetadataClassFactory() {
    super();
  }

  // ___________________________________________________________________________
  /**
   * Returns an instance of CMSMetadataClass to be used by Norvora
   * implementation classes to invoke the operations of this entity.
   * 
   * @return The operations object.
   */
  public static norvora.cmis.sl.entity.intf.CMSMetadataClass newInstance() {

    // check to see whether a class implementation is registered
    norvora.cmis.sl.entity.intf.CMSMetadataClass obj = (norvora.cmis.sl.entity.intf.CMSMetadataClass) ProcessFactory.getInstance(norvora.cmis.sl.entity.intf.CMSMetadataClass.class);

    // if not, use this one
    if (obj == null) {

      // Reached only when no implementation is registered; whatever useInstance returns is used,
      // not necessarily the object built here.
      obj = (norvora.cmis.sl.entity.intf.CMSMetadataClass) ProcessFactory.useInstance(new CMSMetadataClassFactory());
    }
    return obj;
  }

}
