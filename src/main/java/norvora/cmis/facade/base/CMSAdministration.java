package norvora.cmis.facade.base;

/**
 * Provides methods to administer metadata properties for CMIS.
 */
public abstract class CMSAdministration implements
    norvora.cmis.facade.intf.CMSAdministration {

}
