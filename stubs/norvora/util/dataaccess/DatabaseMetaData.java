package norvora.util.dataaccess;

/**
 * Stand-in for the platform runtime: what an entity operation reads and
 * writes. Operation types: read, modify, insert, and for the given SQL nsread
 * (one row) and nsmulti (many rows).
 */
public class DatabaseMetaData {

  final Class<?> resultClass;

  final Class<?> arg1Class;

  final Class<?> arg2Class;

  final String operationType;

  final String entityName;

  final String sql;

  /**
   * Describes an operation.
   *
   * @param resultClass
   *          the struct read, or DataAccess.kNoResultClass
   * @param arg1Class
   *          the key, or the details inserted
   * @param arg2Class
   *          the details modified, or DataAccess.kNoArg2Class
   * @param operationType
   *          the operation type
   * @param entityName
   *          the entity, whose name in upper case is the table
   * @param operationName
   *          the operation's name
   * @param audit
   *          whether the operation is audited
   * @param sql
   *          the given SQL, or null for the generated one
   */
  public DatabaseMetaData(final Class<?> resultClass, final Class<?> arg1Class,
    final Class<?> arg2Class, final String operationType,
    final String entityName, final String operationName, final boolean audit,
    final String sql) {
    this.resultClass = resultClass;
    this.arg1Class = arg1Class;
    this.arg2Class = arg2Class;
    this.operationType = operationType;
    this.entityName = entityName;
    this.sql = sql;
  }

  /**
   * Describes an operation, with a platform flag the stand-in does not use.
   *
   * @see #DatabaseMetaData(Class, Class, Class, String, String, String,
   *      boolean, String)
   */
  public DatabaseMetaData(final Class<?> resultClass, final Class<?> arg1Class,
    final Class<?> arg2Class, final String operationType,
    final String entityName, final String operationName, final boolean audit,
    final String sql, final boolean flag) {
    this(resultClass, arg1Class, arg2Class, operationType, entityName,
      operationName, audit, sql);
  }

  /**
   * Describes an operation, with two platform flags the stand-in does not use.
   *
   * @see #DatabaseMetaData(Class, Class, Class, String, String, String,
   *      boolean, String)
   */
  public DatabaseMetaData(final Class<?> resultClass, final Class<?> arg1Class,
    final Class<?> arg2Class, final String operationType,
    final String entityName, final String operationName, final boolean audit,
    final String sql, final boolean flag1, final boolean flag2) {
    this(resultClass, arg1Class, arg2Class, operationType, entityName,
      operationName, audit, sql);
  }

}
