package norvora.cmis.sl.intf;

import norvora.cmis.sl.entity.struct.CMSMetadataPropertyDtlsList;
import norvora.cmis.sl.entity.struct.CMSMetadataPropertyKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Facade for querying and administering CMIS based ECM
 * modules
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface CMSAdmin {

  /**
   * Enables the supplied metadata property key.
   *
   * @param key The key of the metadata property to enable
   *
   * @throws AppException Generic Application Exception
   * @throws InformationalException Generic Informational Exception
   */
  public void enableMetadata(CMSMetadataPropertyKey key)
    throws AppException, InformationalException;

  /**
   * Disables the supplied metadata property key.
   *
   * @param key The key of the metadata property to disable
   *
   * @throws AppException Generic Application Exception
   * @throws InformationalException Generic Informational Exception
   */
  public void disableMetadata(CMSMetadataPropertyKey key)
    throws AppException, InformationalException;

  /**
   * Lists the metadata properties for the Attachments entity.
   *
   * @return The properties that map to the Attachments entity
   *
   * @throws AppException Generic Application Exception
   * @throws InformationalException Generic Informational Exception
   */
  public CMSMetadataPropertyDtlsList listAttachmentMetadataProperties()
    throws AppException, InformationalException;

}
