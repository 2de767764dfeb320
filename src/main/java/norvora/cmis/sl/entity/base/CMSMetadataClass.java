package norvora.cmis.sl.entity.base;

import norvora.cmis.sl.entity.struct.CMSMetadataClassDtls;
import norvora.cmis.sl.entity.struct.CMSMetadataClassKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * Base data access for the CMIS metadata class entity, which holds the
 * classes available for metadata elements.
 */
public abstract class CMSMetadataClass implements
    norvora.cmis.sl.entity.intf.CMSMetadataClass {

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
            CMSMetadataClassKey.class,
            CMSMetadataClassDtls.class,
            "modify",
            "CMSMetadataClass",
            "modify",
            Configuration.getBooleanProperty(
                "norvora.audit.audittrail.norvora.cmis.sl.entity.CMSMetadataClass.modify",
                false),
            null,
            false,
            false
        )
    );
  /**
   * Update existing CMSMetadataClass entity.
   *
   * @param key
   *          the primary key of CMSMetadataClass instance
   * @param details
   *          exsiting CMSMetadataClass details
   *
   * @throws AppException
   * @throws InformationalException
   */
  public void modify(CMSMetadataClassKey key, CMSMetadataClassDtls details) throws AppException,
    InformationalException {
    // The first argument is null, so no NotFoundIndicator is passed and a missing row is reported
    // the way the data access layer normally reports it.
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
            CMSMetadataClassDtls.class,
            CMSMetadataClassKey.class,
            DataAccess.kNoArg2Class,
            "read",
            "CMSMetadataClass",
            "read",
            Configuration.getBooleanProperty(
                "norvora.audit.audittrail.norvora.cmis.sl.entity.CMSMetadataClass.read",
                false),
            null,
            false
        )
    );
  /**
   * Read CMSMetadataClass entity details.
   *
   * @param key
   *          of CMSMetadataClass instance being read.
   * @param forUpdate
   *          should row be locked for update
   *
   * @return CMSMetadataClassDtls
   * @throws AppException
   * @throws InformationalException
   */
  public CMSMetadataClassDtls read(CMSMetadataClassKey key, boolean forUpdate) throws AppException,
    InformationalException {
    // forUpdate is passed through, so a value of true asks for the row to be locked for the rest
    // of the transaction.
    CMSMetadataClassDtls result = (CMSMetadataClassDtls)read$da.execute(null, key, forUpdate);
    return result;
  }

  // ___________________________________________________________________________
  /**
   * Read CMSMetadataClass entity details.
   *
   * @param nfIndicator
   *          <code>NotFoundIndicator</code> to communicate information about
   *          non-existing entities.
   * @param key
   *          of CMSMetadataClass instance being read.
   * @param forUpdate
   *          should row be locked for update
   *
   * @return CMSMetadataClassDtls
   * @throws AppException
   * @throws InformationalException
   */
  public CMSMetadataClassDtls read(
    NotFoundIndicator nfIndicator,
    CMSMetadataClassKey key,
    boolean forUpdate)
    throws AppException, InformationalException {
    // When nfIndicator is supplied, a missing row is reported through the indicator instead of
    // failing the call, so callers must check the indicator before using the result.
    CMSMetadataClassDtls result = (CMSMetadataClassDtls)read$da.execute(nfIndicator, key, forUpdate);
    return result;
  }

  // ___________________________________________________________________________
  /**
   * Read CMSMetadataClass entity details.
   *
   * @param key
   *          of CMSMetadataClass instance being read.
   *
   * @return CMSMetadataClassDtls
   * @throws AppException
   * @throws InformationalException
   */
  public CMSMetadataClassDtls read(CMSMetadataClassKey key) throws AppException,
    InformationalException {
    // This overload always reads without a lock.
    CMSMetadataClassDtls result = (CMSMetadataClassDtls)read$da.execute(null, key, false);
    return result;
  }

  // ___________________________________________________________________________
  /**
   * Read CMSMetadataClass entity details.
   *
   * @param nfIndicator
   *          <code>NotFoundIndicator</code> to communicate information about
   *          non-existing entities.
   * @param key
   *          of CMSMetadataClass instance being read.
   *
   * @return CMSMetadataClassDtls
   * @throws AppException
   * @throws InformationalException
   */
  public CMSMetadataClassDtls read(NotFoundIndicator nfIndicator, CMSMetadataClassKey key)
    throws AppException, InformationalException {
    // This is the same as the three-argument form with the lock disabled; callers must check
    // nfIndicator for a missing row.
    CMSMetadataClassDtls result = (CMSMetadataClassDtls)read$da.execute(nfIndicator, key, false);
    return result;
  }

}
