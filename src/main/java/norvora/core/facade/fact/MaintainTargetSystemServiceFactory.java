package norvora.core.facade.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Provides methods to look up target systems and their services.
 */
public final class MaintainTargetSystemServiceFactory extends
    norvora.core.facade.impl.MaintainTargetSystemService {

  // ___________________________________________________________________________
  /**
   * Prevent new facade factory instance being created with private constructor
   */
  private MaintainTargetSystemServiceFactory() {

  }

  // ___________________________________________________________________________
  /**
   * Facade instance method which returns a new instance of this facade object.
   * <p>
   * <b>Basic usage:</b>
   *
   * <pre>
   * &#47;&#47; get a new instance of this facade object
   * norvora.core.facade.intf.MaintainTargetSystemService maintainTargetSystemServiceObj = norvora.core.facade.fact.MaintainTargetSystemServiceFactory.newInstance();
   *
   * &#47;&#47; invoke desired methods against this facade object. e.g.
   * maintainTargetSystemServiceObj.listTargetSystemServices(key);
   * </pre>
   *
   * @return Instance of a facade class
   */
  public static norvora.core.facade.intf.MaintainTargetSystemService newInstance() {
    // get bootstrap facade instance
    norvora.core.facade.intf.MaintainTargetSystemService instance = (norvora.core.facade.intf.MaintainTargetSystemService) ProcessFactory.getInstance(norvora.core.facade.intf.MaintainTargetSystemService.class);

    // if no instance found, just use original implementation
    if (instance == null) {
      // not proxied
      instance = (norvora.core.facade.intf.MaintainTargetSystemService) ProcessFactory.useInstance(new MaintainTargetSystemServiceFactory());
    }
    // The returned object may be a proxy registered with ProcessFactory rather than this class, so
    // callers should rely only on the interface type and not cast to the implementation.
    return instance;
  }

}
