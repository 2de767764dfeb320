/*
 * Validation for creating target system services that refuses a new binding whenever some target
 * system already holds a CMIS Atom or CMIS Browser service binding.
 */
package norvora.core.sl.infrastructure.cmis.impl;

import norvora.codetable.SYSTEMSERVICENAME;
import norvora.core.facade.struct.TargetSystemServiceDetails;
import norvora.core.facade.targetsystem.impl.TargetSystemServiceValidationDefaultImpl;
import norvora.message.TARGETSYSTEMSERVICE;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Defines the CMIS-specific validations for target system services.
 */
public class CMISTargetSystemServiceValidationImpl extends
    TargetSystemServiceValidationDefaultImpl {

  /**
   * Validates that no other CMIS services have been bound.
   */
  @Override
  public void validateCreate(TargetSystemServiceDetails details)
    throws AppException, InformationalException {

    // Either non-empty list fails, whatever service the supplied details name; for example, an
    // existing Atom binding also blocks a new Browser binding.
    if (!listTargetSystemsByServiceName(SYSTEMSERVICENAME.CMISATOM)
      .dtls.isEmpty()
      || !listTargetSystemsByServiceName(SYSTEMSERVICENAME.CMISBROWSER).dtls
      .isEmpty()) {
      // Throwing ends validation at once, so the create cannot go ahead.
      throw new AppException(
        TARGETSYSTEMSERVICE.ERR_TARGETSYSTEMSERVICE_XRV_CMIS_BINDING_ALREADY_EXISTS);
    }
  }

}
