package norvora.cmis.facade.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Provides methods to administer metadata properties for CMIS.
 */
public final class CMSAdministrationFactory extends
    norvora.cmis.facade.impl.CMSAdministration {

  // ___________________________________________________________________________
  /**
   * Prevent new facade factory instance being created with private constructor
   */
  private CMSAdministrationFactory() {

  }

  // ___________________________________________________________________________
  /**
   * Facade instance method which returns a new instance of this facade object.
   * <p>
   * <b>Basic usage:</b>
   *
   * <pre>
   * &#47;&#47; get a new instance of this facade object
   * norvora.cmis.facade.intf.CMSAdministration cmsAdministrationObj = norvora.cmis.facade.fact.CMSAdministrationFactory.newInstance();
   *
   * &#47;&#47; invoke desired methods against this facade object. e.g.
   * cmsAdministrationObj.enableMetadata(key);
   * </pre>
   *
   * @return Instance of a facade class
   */
  public static norvora.cmis.facade.intf.CMSAdministration newInstance() {
    // get bootstrap facade instance
    norvora.cmis.facade.intf.CMSAdministration instance = (norvora.cmis.facade.intf.CMSAdministration) ProcessFactory.getInstance(norvora.cmis.facade.intf.CMSAdministration.class);

    // if no instance found, just use original implementation
    if (instance == null) {
      // not proxied
      instance = (norvora.cmis.facade.intf.CMSAdministration) ProcessFactory.useInstance(new CMSAdministrationFactory());
    }
    // The returned object may be a proxy registered with ProcessFactory rather than this class, so
    // callers should rely only on the interface type and not cast to the implementation.
    return instance;
  }

}
