package norvora.util.dataaccess;

/**
 * Stand-in for the platform runtime: makes the data access of an entity
 * operation.
 */
public final class DataAccessFactory {

  private DataAccessFactory() {
  }

  /**
   * @param metaData
   *          the operation
   * @return its data access
   */
  public static DataAccess newInstance(final DatabaseMetaData metaData) {
    return new DataAccess(metaData);
  }

}
