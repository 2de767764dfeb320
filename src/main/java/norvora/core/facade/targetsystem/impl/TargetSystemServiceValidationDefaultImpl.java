package norvora.core.facade.targetsystem.impl;

import norvora.core.facade.fact.MaintainTargetSystemServiceFactory;
import norvora.core.facade.struct.ServiceNameKey;
import norvora.core.facade.struct.SystemDetailsList;
import norvora.core.facade.struct.TargetSystemServiceDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Validation of a service name with no rules of its own: every new service
 * is accepted.
 */
public class TargetSystemServiceValidationDefaultImpl implements
    TargetSystemServiceValidationInterface {

  /**
   * {@inheritDoc}
   */
  @Override
  public void validateCreate(final TargetSystemServiceDetails details)
    throws AppException, InformationalException {
    // no rules by default
  }

  /**
   * Lists the target systems that have a service of the given name.
   *
   * @param serviceName
   *          the service name, a SYSTEMSERVICENAME code
   * @return the target systems
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   */
  protected SystemDetailsList listTargetSystemsByServiceName(
    final String serviceName) throws AppException, InformationalException {
    // The key takes the code as given; subclasses can use this to see which systems already offer
    // a service.
    final ServiceNameKey key = new ServiceNameKey();
    key.name = serviceName;
    // A new facade instance on each call, possibly a proxy. The result is empty when no system has
    // a service of that name.
    return MaintainTargetSystemServiceFactory.newInstance()
      .listTargetSystemsByServiceName(key);
  }

}
