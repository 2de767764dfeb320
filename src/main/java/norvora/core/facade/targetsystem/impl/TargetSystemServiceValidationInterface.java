package norvora.core.facade.targetsystem.impl;

import norvora.core.facade.struct.TargetSystemServiceDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Validates a target system service of one service name.
 */
public interface TargetSystemServiceValidationInterface {

  /**
   * Validates a new service.
   *
   * @param details
   *          the new service
   * @throws AppException
   *           when the service may not be created
   * @throws InformationalException
   *           Generic Exception Signature
   */
  public void validateCreate(TargetSystemServiceDetails details)
    throws AppException, InformationalException;

}
