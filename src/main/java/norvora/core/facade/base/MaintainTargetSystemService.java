package norvora.core.facade.base;

/**
 * Provides methods to look up target systems and their services.
 */
public abstract class MaintainTargetSystemService implements
    norvora.core.facade.intf.MaintainTargetSystemService {

}
