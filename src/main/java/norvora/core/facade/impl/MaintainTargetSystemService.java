/*
 * Looks up target systems and their services through two static DataAccess queries. Each method
 * creates an empty list struct, runs its query with the key, and adds each returned row through a
 * callback. It then returns the list, which stays empty when no row matches.
 */
package norvora.core.facade.impl;

import norvora.core.facade.struct.ServiceNameKey;
import norvora.core.facade.struct.SystemDetails;
import norvora.core.facade.struct.SystemDetailsList;
import norvora.core.facade.struct.TargetSystemServiceDetails;
import norvora.core.facade.struct.TargetSystemServiceDetailsList;
import norvora.ctm.sl.entity.struct.TargetSystemKey;
import norvora.ctm.sl.entity.struct.TargetSystemServiceDtls;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Provides methods to look up target systems and their services.
 */
public abstract class MaintainTargetSystemService extends
    norvora.core.facade.base.MaintainTargetSystemService {

  // ___________________________________________________________________________
  /**
   * Data access for the systems that have a service of a given name.
   */
  private static final DataAccess listSystems$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(SystemDetails.class,
      ServiceNameKey.class, DataAccess.kNoArg2Class, "nsmulti",
      "TargetSystem", "listTargetSystemsByServiceName", false,
      "SELECT S.SYSTEMID INTO :systemID FROM TARGETSYSTEM S WHERE EXISTS (SELECT 1 FROM TARGETSYSTEMSERVICE V WHERE V.SYSTEMID = S.SYSTEMID AND V.NAME = :name)",
      false));

  /**
   * {@inheritDoc}
   */
  @Override
  public SystemDetailsList listTargetSystemsByServiceName(
    final ServiceNameKey key) throws AppException, InformationalException {

    // The query finds the systems with at least one service whose NAME equals key.name. EXISTS
    // lists a system once even when it has two such services, and cancelled services are not
    // filtered out.
    final SystemDetailsList systems = new SystemDetailsList();
    // The callback adds each system in the order the query returns the rows.
    listSystems$da.execute(null, key,
      (final SystemDetails system) -> systems.dtls.add(system), false);
    return systems;
  }

  // ___________________________________________________________________________
  /**
   * Data access for the services of a target system.
   */
  private static final DataAccess listServices$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(TargetSystemServiceDtls.class,
      TargetSystemKey.class, DataAccess.kNoArg2Class, "nsmulti",
      "TargetSystemService", "searchBySystemID", false,
      "SELECT SERVICEID, SYSTEMID, NAME, URL, USERNAME, PASSWORD, CANCELED INTO :serviceID, :systemID, :name, :url, :username, :password, :canceled FROM TARGETSYSTEMSERVICE WHERE SYSTEMID = :systemID ORDER BY SERVICEID",
      false));

  /**
   * {@inheritDoc}
   */
  @Override
  public TargetSystemServiceDetailsList listTargetSystemServices(
    final TargetSystemKey key) throws AppException, InformationalException {

    // The query returns every service of the system in SERVICEID order, cancelled ones included.
    final TargetSystemServiceDetailsList services = new TargetSystemServiceDetailsList();
    listServices$da.execute(null, key, (final TargetSystemServiceDtls dtls) -> {
      final TargetSystemServiceDetails service = new TargetSystemServiceDetails();
      service.dtls = dtls;
      // The CANCELED column is copied into recordCanceledInd while the row itself is kept whole in
      // dtls, so callers can tell cancelled services without reading the row.
      service.recordCanceledInd = dtls.canceled;
      return services.details.add(service);
    }, false);
    return services;
  }

}
