package norvora.cmis.facade.intf;

import norvora.cmis.facade.struct.CMSMetadataPropertyDetailsList;
import norvora.cmis.sl.entity.struct.CMSMetadataPropertyKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Provides methods to administer metadata properties for CMIS.
 */

@BizInterface(BizInterfaceType.FACADE)
public interface CMSAdministration {

  // ___________________________________________________________________________
  /**
   * Enables the specified CMSMetadataProperty.
   *
   * @param key
   *          Metadata key to enable
   *
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   */
  public void enableMetadata(CMSMetadataPropertyKey key) throws AppException,
    InformationalException;

  // ___________________________________________________________________________
  /**
   * Disables the specified CMSMetadataProperty.
   *
   * @param key
   *          Metadata key to disable
   *
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   */
  public void disableMetadata(CMSMetadataPropertyKey key) throws AppException,
    InformationalException;

  // ___________________________________________________________________________
  /**
   * Lists the details for the CMSMetadataProperty entries related to
   * attachments.
   *
   * @return CMSMetadataPropertyDetailsList
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   */
  public CMSMetadataPropertyDetailsList listAttachmentMetadataProperties()
    throws AppException, InformationalException;

}
