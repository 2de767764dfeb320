package norvora.cmis.sl.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Service factory: callers obtain CMSAdmin through newInstance so that a registered implementation
 * can replace this default.
 */
public final class CMSAdminFactory extends norvora.cmis.sl.impl.CMSAdmin {

  // ___________________________________________________________________________
  /**
   * Private constructor to prevent instantiation.
   */
  private CMSAdminFactory() {
    super();
  }

  // ___________________________________________________________________________
  /**
   * Returns an instance of CMSAdmin to be used by Norvora implementation
   * classes to invoke the operations of this service.
   * 
   * @return The operations object.
   */
  public static norvora.cmis.sl.intf.CMSAdmin newInstance() {

    // check to see whether a class implementation is registered
    norvora.cmis.sl.intf.CMSAdmin obj = (norvora.cmis.sl.intf.CMSAdmin) ProcessFactory.getInstance(norvora.cmis.sl.intf.CMSAdmin.class);

    // if not, use this one
    if (obj == null) {

      // Reached only when no implementation is registered; whatever useInstance returns is handed
      // back.
      obj = (norvora.cmis.sl.intf.CMSAdmin) ProcessFactory.useInstance(new CMSAdminFactory());
    }
    return obj;
  }

}
