package norvora.cmis.sl.impl;

import norvora.cmis.sl.entity.fact.CMSMetadataPropertyFactory;
import norvora.cmis.sl.entity.intf.CMSMetadataProperty;
import norvora.cmis.sl.entity.struct.CMSMetadataPropertyDtls;
import norvora.cmis.sl.entity.struct.CMSMetadataPropertyDtlsList;
import norvora.cmis.sl.entity.struct.CMSMetadataPropertyKey;
import norvora.cmis.sl.entity.struct.SearchByMetadataClassNameKey;
import norvora.codetable.CMSMETADATACLASSTYPE;
import norvora.codetable.LOCALE;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.CodeTable;

/**
 * Content metadata manager implementation class.
 * 
 */
public abstract class CMSAdmin extends norvora.cmis.sl.base.CMSAdmin {

  // ______________________________________________________________________
  /**
   * Content metadata property disable operation.
   * 
   * @param key
   *              - content metadata property key.
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public void disableMetadata(CMSMetadataPropertyKey key)
    throws AppException, InformationalException {

    // Retrieve metadata property object
    final CMSMetadataProperty metadataPropertyObj =
      CMSMetadataPropertyFactory.newInstance();

    // Load entity
    CMSMetadataPropertyDtls metadataProperty =
      metadataPropertyObj.read(key);
    // Set disabled
    metadataProperty.enabled = false;

    // Writes back the whole row just read, so only the enabled flag changes; the plain read takes
    // no lock, so a concurrent change to the same row between read and modify is not prevented
    // here.
    metadataPropertyObj.modify(key, metadataProperty);
  }

  // ______________________________________________________________________
  /**
   * Content metadata enabled operation.
   * 
   * @param key
   *              - content metadata property key.
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public void enableMetadata(CMSMetadataPropertyKey key)
    throws AppException, InformationalException {

    // Retrieve metadata property object
    final CMSMetadataProperty metadataPropertyObj =
      CMSMetadataPropertyFactory.newInstance();

    // Load entity
    CMSMetadataPropertyDtls metadataProperty =
      metadataPropertyObj.read(key);

    // Set enabled
    metadataProperty.enabled = true;

    // Writes back the whole row just read, so only the enabled flag changes; the plain read takes
    // no lock, as in disableMetadata.
    metadataPropertyObj.modify(key, metadataProperty);
  }

  // ______________________________________________________________________
  /**
   * Content metadata list attachment metadata properties operation.
   * 
   * @return List of attachment metadata properties.
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public CMSMetadataPropertyDtlsList listAttachmentMetadataProperties()
    throws AppException, InformationalException {

    // Set search metadata key
    final SearchByMetadataClassNameKey searchKey =
      new SearchByMetadataClassNameKey();
    // The search matches on the stored class name, so the English code table description of the
    // ATTACHMENT code must equal that name exactly; the user's locale is deliberately not used
    // here.
    searchKey.name =
      CodeTable.getOneItem(CMSMETADATACLASSTYPE.TABLENAME,
        CMSMETADATACLASSTYPE.ATTACHMENT, LOCALE.ENGLISH);

    // Retrieve metadata property object and search
    return CMSMetadataPropertyFactory.newInstance()
      .searchByMetadataClassName(searchKey);
  }

}
