package norvora.ctm.targetsystem.impl;

import norvora.ctm.sl.entity.struct.SystemIDAndServiceNameKey;
import norvora.ctm.sl.entity.struct.TargetSystemServiceDtls;
import norvora.ctm.sl.entity.struct.TargetSystemServiceKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Reads target system services.
 */
public class TargetSystemServiceDAO {

  // ___________________________________________________________________________
  /**
   * Data access for reading a service by its ID.
   */
  private static final DataAccess read$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(TargetSystemServiceDtls.class,
      TargetSystemServiceKey.class, DataAccess.kNoArg2Class, "read",
      "TargetSystemService", "read", false, null, false));

  /**
   * Reads a service.
   *
   * @param serviceID
   *          the service
   * @return the service
   * @throws AppException
   *           when there is no such service
   * @throws InformationalException
   *           Generic Exception Signature
   */
  public TargetSystemService get(final long serviceID) throws AppException,
    InformationalException {
    // The key is built from the ID alone, which is the whole primary key, so at most one row can
    // match.
    final TargetSystemServiceKey key = new TargetSystemServiceKey();
    key.serviceID = serviceID;
    return new TargetSystemService(
      (TargetSystemServiceDtls) read$da.execute(null, key, false));
  }

  // ___________________________________________________________________________
  /**
   * Data access for reading the URL of a system's active service.
   */
  private static final DataAccess readURL$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(TargetSystemServiceDtls.class,
      SystemIDAndServiceNameKey.class, DataAccess.kNoArg2Class, "nsread",
      "TargetSystemService", "getSystemURLBySystemIDAndServiceName", false,
      "SELECT URL INTO :url FROM TARGETSYSTEMSERVICE WHERE SYSTEMID = :systemID AND NAME = :name AND CANCELED = FALSE",
      false));

  /**
   * Returns the URL of a target system's active service of the given name.
   *
   * @param key
   *          the target system and the service name
   * @return the URL
   * @throws AppException
   *           when the system has no such active service
   * @throws InformationalException
   *           Generic Exception Signature
   */
  public String getSystemURLBySystemIDAndServiceName(
    final SystemIDAndServiceNameKey key) throws AppException,
    InformationalException {
    // Only url is selected, so the other fields keep their defaults. A service marked canceled is
    // never matched, so a system whose only service of this name is canceled yields no URL.
    return ((TargetSystemServiceDtls) readURL$da.execute(null, key, false)).url;
  }

}
