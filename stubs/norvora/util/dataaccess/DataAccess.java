package norvora.util.dataaccess;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.type.DateTime;
import norvora.util.type.NotFoundIndicator;

/**
 * Stand-in for the platform runtime: runs an entity operation on the H2
 * database the configuration names (norvora.db.url), with values bound as
 * JDBC parameters. The table is the entity's name and the columns are the
 * struct fields' names, in upper case; a versionNo field is the optimistic
 * lock. The given SQL names its results and inputs as :field host variables.
 */
public class DataAccess {

  /** No result struct. */
  public static final Class<?> kNoResultClass = Void.class;

  /** No second argument. */
  public static final Class<?> kNoArg2Class = Void.class;

  private static final Pattern kHostVariable = Pattern.compile(":(\\w+)");

  private static boolean initialized;

  private final DatabaseMetaData metaData;

  DataAccess(final DatabaseMetaData metaData) {
    this.metaData = metaData;
  }

  // ___________________________________________________________________________
  /**
   * Opens a connection to the application's database; the first one creates
   * the tables and data from the scripts in norvora.db.scripts when the
   * database has none.
   *
   * @return the connection
   * @throws SQLException
   *           when the database cannot be reached
   */
  public static Connection getConnection() throws SQLException {
    final Connection connection = DriverManager.getConnection(Configuration
      .getProperty("norvora.db.url"));
    synchronized (DataAccess.class) {
      if (!initialized) {
        initialize(connection);
        initialized = true;
      }
    }
    return connection;
  }

  private static void initialize(final Connection connection)
    throws SQLException {
    try (ResultSet tables = connection.getMetaData().getTables(null, null,
      "CODETABLEITEM", null)) {
      if (!tables.next()) {
        for (final String script : Configuration.getProperty(
          "norvora.db.scripts").split(",")) {
          try (PreparedStatement statement = connection
            .prepareStatement("RUNSCRIPT FROM ?")) {
            statement.setString(1, "classpath:/" + script.trim());
            statement.execute();
          }
        }
      }
    } catch (final SQLException e) {
      connection.close();
      throw e;
    }
  }

  // ___________________________________________________________________________
  /**
   * Runs a read (the second argument tells whether to lock the row), a modify
   * (key and details) or an insert (the details).
   *
   * @param nfIndicator
   *          set when a read finds no row; without it that is an error
   * @param arg1
   *          the key, or the details inserted
   * @param arg2
   *          the details modified, or whether a read locks the row
   * @return the struct read, or null
   * @throws AppException
   *           when no row matches
   * @throws InformationalException
   *           never here
   */
  public Object execute(final NotFoundIndicator nfIndicator, final Object arg1,
    final Object arg2) throws AppException, InformationalException {

    if ("insert".equals(metaData.operationType)) {
      insert(arg1);
      return null;
    }
    if ("modify".equals(metaData.operationType)) {
      modify(arg1, arg2);
      return null;
    }
    final List<Object> rows = new ArrayList<Object>();
    select(arg1, Boolean.TRUE.equals(arg2), row -> !rows.add(row));
    if (nfIndicator != null) {
      nfIndicator.setNotFound(rows.isEmpty());
    } else if (rows.isEmpty()) {
      throw new AppException("No " + metaData.entityName
        + " record matches the key.");
    }
    return rows.isEmpty() ? null : rows.get(0);
  }

  // ___________________________________________________________________________
  /**
   * Runs a list read, handing each row to the operation until it says stop.
   *
   * @param nfIndicator
   *          not used by list reads
   * @param key
   *          the key
   * @param operation
   *          receives the rows
   * @param forUpdate
   *          whether to lock the rows
   * @throws AppException
   *           from the operation
   * @throws InformationalException
   *           from the operation
   */
  @SuppressWarnings("unchecked")
  public void execute(final NotFoundIndicator nfIndicator, final Object key,
    final ReadmultiOperation<?> operation, final boolean forUpdate)
    throws AppException, InformationalException {
    select(key, forUpdate, (ReadmultiOperation<Object>) operation);
  }

  // ___________________________________________________________________________
  private void select(final Object key, final boolean forUpdate,
    final ReadmultiOperation<Object> operation) throws AppException,
    InformationalException {

    final List<Field> results = new ArrayList<Field>();
    final List<Object> values = new ArrayList<Object>();
    String sql = metaData.sql;
    try {
      if (sql == null) {
        results.addAll(fields(metaData.resultClass));
        sql = "SELECT " + columns(results, ", ") + " FROM " + table()
          + " WHERE " + columns(fields(metaData.arg1Class), " = ? AND ")
          + " = ?" + (forUpdate ? " FOR UPDATE" : "");
        values.addAll(values(fields(metaData.arg1Class), key));
      } else {
        final int into = sql.indexOf(" INTO ");
        final int from = sql.indexOf(" FROM ", into);
        final Matcher output = kHostVariable.matcher(sql.substring(into, from));
        while (output.find()) {
          results.add(metaData.resultClass.getField(output.group(1)));
        }
        final Matcher input = kHostVariable.matcher(sql.substring(from));
        while (input.find()) {
          values.add(key.getClass().getField(input.group(1)).get(key));
        }
        sql = sql.substring(0, into) + input.replaceAll("?");
      }
      try (Connection connection = getConnection();
        PreparedStatement statement = prepare(connection, sql, values);
        ResultSet rs = statement.executeQuery()) {
        boolean more = true;
        while (more && rs.next()) {
          final Object row = metaData.resultClass.getConstructor()
            .newInstance();
          for (int i = 0; i < results.size(); i++) {
            final Field field = results.get(i);
            field.set(row, fromColumn(rs.getObject(i + 1), field.getType()));
          }
          more = operation.operation(row);
        }
      }
    } catch (final SQLException | ReflectiveOperationException e) {
      throw new IllegalStateException(e.getMessage(), e);
    }
  }

  // ___________________________________________________________________________
  private void modify(final Object key, final Object details)
    throws AppException {

    try {
      final List<Field> fields = fields(metaData.arg2Class);
      final List<Object> values = values(fields, details);
      final Field versionNo = versionNo(fields);
      if (versionNo != null) {
        values.set(fields.indexOf(versionNo), versionNo.getInt(details) + 1);
      }
      values.addAll(values(fields(metaData.arg1Class), key));
      String sql = "UPDATE " + table() + " SET " + columns(fields, " = ?, ")
        + " = ? WHERE " + columns(fields(metaData.arg1Class), " = ? AND ")
        + " = ?";
      if (versionNo != null) {
        sql += " AND VERSIONNO = ?";
        values.add(versionNo.getInt(details));
      }
      try (Connection connection = getConnection();
        PreparedStatement statement = prepare(connection, sql, values)) {
        if (statement.executeUpdate() == 0) {
          throw new AppException("The " + metaData.entityName
            + " record was changed or removed by another user.");
        }
      }
      if (versionNo != null) {
        versionNo.setInt(details, versionNo.getInt(details) + 1);
      }
    } catch (final SQLException | IllegalAccessException e) {
      throw new IllegalStateException(e.getMessage(), e);
    }
  }

  // ___________________________________________________________________________
  private void insert(final Object details) {

    try {
      final List<Field> fields = fields(metaData.arg1Class);
      final Field versionNo = versionNo(fields);
      if (versionNo != null) {
        versionNo.setInt(details, 1);
      }
      try (Connection connection = getConnection();
        PreparedStatement statement = prepare(connection, "INSERT INTO "
          + table() + " (" + columns(fields, ", ") + ") VALUES ("
          + "?, ".repeat(fields.size() - 1) + "?)", values(fields, details))) {
        statement.executeUpdate();
      }
    } catch (final SQLException | IllegalAccessException e) {
      throw new IllegalStateException(e.getMessage(), e);
    }
  }

  // ___________________________________________________________________________
  private String table() {
    return metaData.entityName.toUpperCase();
  }

  private static List<Field> fields(final Class<?> struct) {
    final List<Field> fields = new ArrayList<Field>();
    for (final Field field : struct.getFields()) {
      if (!Modifier.isStatic(field.getModifiers())) {
        fields.add(field);
      }
    }
    return fields;
  }

  private static List<Object> values(final List<Field> fields,
    final Object struct) throws IllegalAccessException {
    final List<Object> values = new ArrayList<Object>();
    for (final Field field : fields) {
      values.add(field.get(struct));
    }
    return values;
  }

  private static Field versionNo(final List<Field> fields) {
    for (final Field field : fields) {
      if (field.getName().equals("versionNo")) {
        return field;
      }
    }
    return null;
  }

  private static String columns(final List<Field> fields,
    final String separator) {
    final List<String> names = new ArrayList<String>();
    for (final Field field : fields) {
      names.add(field.getName().toUpperCase());
    }
    return String.join(separator, names);
  }

  private static PreparedStatement prepare(final Connection connection,
    final String sql, final List<Object> values) throws SQLException {
    final PreparedStatement statement = connection.prepareStatement(sql);
    for (int i = 0; i < values.size(); i++) {
      final Object value = values.get(i);
      statement.setObject(i + 1, value instanceof DateTime ? new Timestamp(
        ((DateTime) value).asLong()) : value);
    }
    return statement;
  }

  private static Object fromColumn(final Object value, final Class<?> type) {
    if (type == DateTime.class) {
      return new DateTime(value == null ? 0L : ((Timestamp) value).getTime());
    } else if (type == long.class) {
      return ((Number) value).longValue();
    } else if (type == int.class) {
      return ((Number) value).intValue();
    }
    return value;
  }

}
