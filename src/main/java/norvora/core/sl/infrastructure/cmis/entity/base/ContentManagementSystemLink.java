/*
 * Maps the link entity's four operations onto DataAccess objects built once when the class loads
 * and shared by every instance. insert chains two of them: a sequence read supplies the key, then
 * the row is written. Both lookups filter on relatedID and relatedType from a CMSLinkKey. One
 * returns every matching row in full; the other returns only the newest link's ID, object ID and
 * version.
 */
package norvora.core.sl.infrastructure.cmis.entity.base;

import norvora.core.sl.infrastructure.cmis.entity.struct.CMSLinkDetails;
import norvora.core.sl.infrastructure.cmis.entity.struct.CMSLinkKey;
import norvora.core.sl.infrastructure.cmis.entity.struct.ContentManagementSystemLinkDtls;
import norvora.core.sl.infrastructure.cmis.entity.struct.ContentManagementSystemLinkDtlsList;
import norvora.core.sl.infrastructure.cmis.entity.struct.ContentManagementSystemLinkKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;

/**
 * Base data access for the links from records to their documents in the CMIS
 * repository.
 */
public abstract class ContentManagementSystemLink implements
    norvora.core.sl.infrastructure.cmis.entity.intf.ContentManagementSystemLink {

  // ___________________________________________________________________________
  /**
   * Data access for the next link ID.
   */
  private static final DataAccess nextLinkID$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(ContentManagementSystemLinkKey.class,
      ContentManagementSystemLinkDtls.class, DataAccess.kNoArg2Class,
      "nsread", "ContentManagementSystemLink", "nextLinkID", false,
      "SELECT NEXT VALUE FOR CMSLINKIDSEQ INTO :linkID FROM DUAL", false));

  /**
   * Data access for the insert operation.
   */
  private static final DataAccess insert$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
      ContentManagementSystemLinkDtls.class, DataAccess.kNoArg2Class,
      "insert", "ContentManagementSystemLink", "insert", false, null, false,
      false));

  /**
   * {@inheritDoc}
   */
  @Override
  public void insert(final ContentManagementSystemLinkDtls details)
    throws AppException, InformationalException {
    // The ID comes from the CMSLINKIDSEQ sequence and is written into the caller's details before
    // the insert, so any linkID the caller set is overwritten and the same object then carries the
    // stored key.
    details.linkID = ((ContentManagementSystemLinkKey) nextLinkID$da.execute(
      null, details, false)).linkID;
    // Must run after the sequence read; otherwise the row would be written with whatever linkID
    // details held, such as the default 0.
    insert$da.execute(null, details, null);
  }

  // ___________________________________________________________________________
  /**
   * Data access for the modify operation.
   */
  private static final DataAccess modify$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
      ContentManagementSystemLinkKey.class,
      ContentManagementSystemLinkDtls.class, "modify",
      "ContentManagementSystemLink", "modify", false, null, false, false));

  /**
   * {@inheritDoc}
   */
  @Override
  public void modify(final ContentManagementSystemLinkKey key,
    final ContentManagementSystemLinkDtls details) throws AppException,
    InformationalException {
    // key selects the row, and details carries the values written to it.
    modify$da.execute(null, key, details);
  }

  // ___________________________________________________________________________
  /**
   * Data access for the searchByRelatedIDAndType operation.
   */
  private static final DataAccess searchByRelatedIDAndType$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(ContentManagementSystemLinkDtls.class,
      CMSLinkKey.class, DataAccess.kNoArg2Class, "nsmulti",
      "ContentManagementSystemLink", "searchByRelatedIDAndType", false,
      "SELECT LINKID, CMSOBJECTID, LASTMODIFIED, RELATEDID, RELATEDTYPE, VERSIONNO INTO :linkID, :cmsObjectID, :lastModified, :relatedID, :relatedType, :versionNo FROM CONTENTMANAGEMENTSYSTEMLINK WHERE RELATEDID = :relatedID AND RELATEDTYPE = :relatedType",
      false));

  /**
   * {@inheritDoc}
   */
  @Override
  public ContentManagementSystemLinkDtlsList searchByRelatedIDAndType(
    final CMSLinkKey key) throws AppException, InformationalException {
    // A new list is built on each call, so callers never share a result; the read-multi operation
    // appends the matched rows to its dtls.
    final ContentManagementSystemLinkDtlsList result = new ContentManagementSystemLinkDtlsList();
    // The query has no ORDER BY, so rows come back in no set order. The collector is given
    // Configuration.getReadMultiMax() as its limit.
    searchByRelatedIDAndType$da.execute(null, key,
      new StandardReadmultiOperation<ContentManagementSystemLinkDtls>(
        Configuration.getReadMultiMax(), result.dtls, false), false);
    return result;
  }

  // ___________________________________________________________________________
  /**
   * Data access for the readLatestByRelatedIDAndType operation.
   */
  private static final DataAccess readLatestByRelatedIDAndType$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(CMSLinkDetails.class, CMSLinkKey.class,
      DataAccess.kNoArg2Class, "nsread", "ContentManagementSystemLink",
      "readLatestByRelatedIDAndType", false,
      "SELECT LINKID, CMSOBJECTID, VERSIONNO INTO :linkID, :cmsObjectID, :versionNo FROM CONTENTMANAGEMENTSYSTEMLINK WHERE RELATEDID = :relatedID AND RELATEDTYPE = :relatedType ORDER BY LASTMODIFIED DESC, LINKID DESC FETCH FIRST 1 ROW ONLY",
      false));

  /**
   * {@inheritDoc}
   */
  @Override
  public CMSLinkDetails readLatestByRelatedIDAndType(final CMSLinkKey key)
    throws AppException, InformationalException {
    // Ties on LASTMODIFIED are broken by the larger LINKID: with two links both last modified at
    // the same instant and IDs 7 and 9, link 9 is returned. Only linkID, cmsObjectID and versionNo
    // are filled.
    return (CMSLinkDetails) readLatestByRelatedIDAndType$da.execute(null, key,
      false);
  }

}
