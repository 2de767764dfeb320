package norvora.core.facade.intf;

import norvora.core.facade.struct.ServiceNameKey;
import norvora.core.facade.struct.SystemDetailsList;
import norvora.core.facade.struct.TargetSystemServiceDetailsList;
import norvora.ctm.sl.entity.struct.TargetSystemKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Provides methods to look up target systems and their services.
 */
@BizInterface(BizInterfaceType.FACADE)
public interface MaintainTargetSystemService {

  // ___________________________________________________________________________
  /**
   * Lists the target systems that have a service of the given name.
   *
   * @param key
   *          the service name
   * @return the target systems
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   */
  public SystemDetailsList listTargetSystemsByServiceName(ServiceNameKey key)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Lists the services of a target system, cancelled ones included.
   *
   * @param key
   *          the target system
   * @return the services
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   */
  public TargetSystemServiceDetailsList listTargetSystemServices(
    TargetSystemKey key) throws AppException, InformationalException;

}
