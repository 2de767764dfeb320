package norvora.cmis.sl.entity.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Entity factory: callers get operations through newInstance, so a registered replacement
 * implementation is picked up without changing callers; the fallback is this generated subclass.
 */
public final class CMSMetadataPropertyFactory extends
  norvora.cmis.sl.entity.base.CMSMetadataProperty {

  // ___________________________________________________________________________
  /**
   * Private constructor to prevent instantiation.
   */
  private CMSMetadataPropertyFactory() {
    super();
  }

  // ___________________________________________________________________________
  /**
   * Returns an instance of CMSMetadataProperty to be used by Norvora
   * implementation classes to invoke the operations of this entity.
   * 
   * @return The operations object.
   */
  public static norvora.cmis.sl.entity.intf.CMSMetadataProperty newInstance() {

    // check to see whether a class implementation is registered
    norvora.cmis.sl.entity.intf.CMSMetadataProperty obj = (norvora.cmis.sl.entity.intf.CMSMetadataProperty) ProcessFactory.getInstance(norvora.cmis.sl.entity.intf.CMSMetadataProperty.class);

    // if not, use this one
    if (obj == null) {

      // Reached only when getInstance found nothing registered; the value useInstance returns is
      // the one handed back, not necessarily the new object.
      obj = (norvora.cmis.sl.entity.intf.CMSMetadataProperty) ProcessFactory.useInstance(new CMSMetadataPropertyFactory());
    }
    return obj;
  }

}
