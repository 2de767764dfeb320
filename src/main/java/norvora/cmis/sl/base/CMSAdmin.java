package norvora.cmis.sl.base;

/**
 * Provides methods to administer metadata properties for CMIS.
 */
public abstract class CMSAdmin implements norvora.cmis.sl.intf.CMSAdmin {

}
