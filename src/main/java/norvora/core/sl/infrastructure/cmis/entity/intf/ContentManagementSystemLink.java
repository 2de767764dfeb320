package norvora.core.sl.infrastructure.cmis.entity.intf;

import norvora.core.sl.infrastructure.cmis.entity.struct.CMSLinkDetails;
import norvora.core.sl.infrastructure.cmis.entity.struct.CMSLinkKey;
import norvora.core.sl.infrastructure.cmis.entity.struct.ContentManagementSystemLinkDtls;
import norvora.core.sl.infrastructure.cmis.entity.struct.ContentManagementSystemLinkDtlsList;
import norvora.core.sl.infrastructure.cmis.entity.struct.ContentManagementSystemLinkKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Entity operations for the links from records to their documents in the
 * CMIS repository.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface ContentManagementSystemLink {

  /**
   * Inserts a link, giving it a new linkID and its first versionNo.
   *
   * @param details
   *          the link
   */
  public void insert(ContentManagementSystemLinkDtls details)
    throws AppException, InformationalException;

  /**
   * Modifies a link whose versionNo is still the one given, and advances it.
   *
   * @param key
   *          the link's primary key
   * @param details
   *          the link
   */
  public void modify(ContentManagementSystemLinkKey key,
    ContentManagementSystemLinkDtls details) throws AppException,
    InformationalException;

  /**
   * @param key
   *          the record
   * @return the record's links
   */
  public ContentManagementSystemLinkDtlsList searchByRelatedIDAndType(
    CMSLinkKey key) throws AppException, InformationalException;

  /**
   * @param key
   *          the record
   * @return the record's newest link
   * @throws AppException
   *           when the record has none
   */
  public CMSLinkDetails readLatestByRelatedIDAndType(CMSLinkKey key)
    throws AppException, InformationalException;

}
