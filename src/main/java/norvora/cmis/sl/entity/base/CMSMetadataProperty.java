package norvora.cmis.sl.entity.base;

import norvora.cmis.sl.entity.struct.CMSMetadataPropertyDtls;
import norvora.cmis.sl.entity.struct.CMSMetadataPropertyDtlsList;
import norvora.cmis.sl.entity.struct.CMSMetadataPropertyKey;
import norvora.cmis.sl.entity.struct.SearchByMetadataClassNameKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * Base data access for the CMIS metadata property entity, which holds the
 * properties available for metadata elements.
 */
public abstract class CMSMetadataProperty implements
    norvora.cmis.sl.entity.intf.CMSMetadataProperty {

  // ___________________________________________________________________________
  /**
   * Data access for the modify operation.
   */
  private static final 
  DataAccess
  modify$da = 
    DataAccessFactory.newInstance(
        new DatabaseMetaData(
            DataAccess.kNoResultClass,
            CMSMetadataPropertyKey.class,
            CMSMetadataPropertyDtls.class,
            "modify",
            "CMSMetadataProperty",
            "modify",
            Configuration.getBooleanProperty(
                "norvora.audit.audittrail.norvora.cmis.sl.entity.CMSMetadataProperty.modify",
                false),
            null,
            false,
            false
        )
    );
  /**
   * Update existing CMSMetadataProperty entity.
   *
   * @param key
   *          the primary key of CMSMetadataProperty instance
   * @param details
   *          exsiting CMSMetadataProperty details
   *
   * @throws AppException
   * @throws InformationalException
   */
  public void modify(CMSMetadataPropertyKey key, CMSMetadataPropertyDtls details)
    throws AppException, InformationalException {
    // The auditing of modify is decided once, when the class loads, from the audit trail
    // configuration property; a later change to that property has no effect on an instance that is
    // already running.
    modify$da.execute(null, key, details);
  }

  // ___________________________________________________________________________
  /**
   * Data access for the read operations.
   */
  private static final 
  DataAccess
  read$da = 
    DataAccessFactory.newInstance(
        new DatabaseMetaData(
            CMSMetadataPropertyDtls.class,
            CMSMetadataPropertyKey.class,
            DataAccess.kNoArg2Class,
            "read",
            "CMSMetadataProperty",
            "read",
            Configuration.getBooleanProperty(
                "norvora.audit.audittrail.norvora.cmis.sl.entity.CMSMetadataProperty.read",
                false),
            null,
            false
        )
    );

  /**
   * SQL statement for the searchByMetadataClassName operation.
   */
  private static final String searchByMetadataClassName$SQLString = "SELECT   P.ENABLED,   P.CMSMETADATACLASSID,   P.CMSMETADATAPROPERTYID,   P.DESCRIPTION,   P.DISPLAYNAME,   P.NAME   INTO  :enabled,   :cmsMetadataClassID,   :cmsMetadataPropertyID,   :description,   :displayName,   :name   FROM CMSMETADATAPROPERTY P, CMSMETADATACLASS C   WHERE   P.CMSMETADATACLASSID = C.CMSMETADATACLASSID AND  C.NAME = :name";

  /**
   * Read CMSMetadataProperty entity details.
   *
   * @param key
   *          of CMSMetadataProperty instance being read.
   * @param forUpdate
   *          should row be locked for update
   *
   * @return CMSMetadataPropertyDtls
   * @throws AppException
   * @throws InformationalException
   */
  public CMSMetadataPropertyDtls read(CMSMetadataPropertyKey key, boolean forUpdate)
    throws AppException, InformationalException {
    // No NotFoundIndicator is passed, so a missing row follows the data access layer's default
    // handling for not-found records.
    CMSMetadataPropertyDtls result = (CMSMetadataPropertyDtls)read$da.execute(null, key, forUpdate);
    return result;
  }

  // ___________________________________________________________________________
  /**
   * Read CMSMetadataProperty entity details.
   *
   * @param nfIndicator
   *          <code>NotFoundIndicator</code> to communicate information about
   *          non-existing entities.
   * @param key
   *          of CMSMetadataProperty instance being read.
   * @param forUpdate
   *          should row be locked for update
   *
   * @return CMSMetadataPropertyDtls
   * @throws AppException
   * @throws InformationalException
   */
  public CMSMetadataPropertyDtls read(
    NotFoundIndicator nfIndicator,
    CMSMetadataPropertyKey key,
    boolean forUpdate)
    throws AppException, InformationalException {
    // When nfIndicator is given, absence is reported through it instead of failing; forUpdate
    // controls row locking.
    CMSMetadataPropertyDtls result = (CMSMetadataPropertyDtls)read$da.execute(nfIndicator, key, forUpdate);
    return result;
  }

  // ___________________________________________________________________________
  /**
   * Read CMSMetadataProperty entity details.
   *
   * @param key
   *          of CMSMetadataProperty instance being read.
   *
   * @return CMSMetadataPropertyDtls
   * @throws AppException
   * @throws InformationalException
   */
  public CMSMetadataPropertyDtls read(CMSMetadataPropertyKey key)
    throws AppException, InformationalException {
    // This overload always reads without a lock.
    CMSMetadataPropertyDtls result = (CMSMetadataPropertyDtls)read$da.execute(null, key, false);
    return result;
  }

  // ___________________________________________________________________________
  /**
   * Read CMSMetadataProperty entity details.
   *
   * @param nfIndicator
   *          <code>NotFoundIndicator</code> to communicate information about
   *          non-existing entities.
   * @param key
   *          of CMSMetadataProperty instance being read.
   *
   * @return CMSMetadataPropertyDtls
   * @throws AppException
   * @throws InformationalException
   */
  public CMSMetadataPropertyDtls read(NotFoundIndicator nfIndicator, CMSMetadataPropertyKey key)
    throws AppException, InformationalException {
    // This reads without a lock and reports absence through nfIndicator.
    CMSMetadataPropertyDtls result = (CMSMetadataPropertyDtls)read$da.execute(nfIndicator, key, false);
    return result;
  }

  // ___________________________________________________________________________
  /**
   * Data access for the searchByMetadataClassName operations.
   */
  private static final 
  DataAccess
  searchByMetadataClassName$da = 
    DataAccessFactory.newInstance(
        new DatabaseMetaData(
            CMSMetadataPropertyDtls.class,
            SearchByMetadataClassNameKey.class,
            DataAccess.kNoArg2Class,
            "nsmulti",
            "CMSMetadataProperty",
            "searchByMetadataClassName",
            false,
            "SELECT   P.ENABLED,   P.CMSMETADATACLASSID,   P.CMSMETADATAPROPERTYID,   P.DESCRIPTION,   P.DISPLAYNAME,   P.NAME   INTO  :enabled,   :cmsMetadataClassID,   :cmsMetadataPropertyID,   :description,   :displayName,   :name   FROM CMSMETADATAPROPERTY P, CMSMETADATACLASS C   WHERE   P.CMSMETADATACLASSID = C.CMSMETADATACLASSID AND  C.NAME = :name"
        )
    );
  /**
   * Retrieve the CMSMetadataProperty entities belonging to the metadata class
   * with the given name.
   *
   * @param key
   *          key
   * @param rmop
   *          read operation
   *
   * @throws AppException
   * @throws InformationalException
   */
  public void searchByMetadataClassName(SearchByMetadataClassNameKey key,
    ReadmultiOperation<CMSMetadataPropertyDtls> rmop) throws AppException,
    InformationalException {
    // Rows are streamed to rmop one at a time, so the caller controls how many are kept and can
    // stop early; no read limit is applied here.
    searchByMetadataClassName$da.execute(null, key, rmop, false);
  }

  // ___________________________________________________________________________
  /**
   * Retrieve the CMSMetadataProperty entities belonging to the metadata class
   * with the given name.
   *
   * @param key
   *          key
   *
   * @return CMSMetadataPropertyDtlsList
   * @throws AppException
   * @throws InformationalException
   */
  public CMSMetadataPropertyDtlsList searchByMetadataClassName(SearchByMetadataClassNameKey key)
    throws AppException, InformationalException {
    // An unknown class name produces an empty list, because the join matches no rows.
    CMSMetadataPropertyDtlsList result = new CMSMetadataPropertyDtlsList();
    // The result is capped at Configuration.getReadMultiMax(), so a class with more properties
    // than that limit returns only the first rows the query yields, and the query has no ORDER BY.
    ReadmultiOperation<CMSMetadataPropertyDtls> rmOp = new StandardReadmultiOperation(Configuration.getReadMultiMax(), result.dtls, false);
    searchByMetadataClassName$da.execute(null, key, rmOp, false);
    return result;
  }

}
