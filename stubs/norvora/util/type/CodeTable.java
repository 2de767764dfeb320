package norvora.util.type;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import norvora.util.dataaccess.DataAccess;
import norvora.util.exception.AppException;
import norvora.util.resources.Configuration;

/**
 * Stand-in for the platform runtime: code-table descriptions, read from the
 * CODETABLEITEM table of the application's database.
 */
public final class CodeTable {

  private CodeTable() {
  }

  /**
   * @param tableName
   *          the code table
   * @param code
   *          the code
   * @return its description in the configured locale (norvora.locale)
   * @throws AppException
   *           when the code is not in the table
   */
  public static String getOneItem(final String tableName, final String code)
    throws AppException {
    return getOneItem(tableName, code,
      Configuration.getProperty("norvora.locale"));
  }

  /**
   * @param tableName
   *          the code table
   * @param code
   *          the code
   * @param locale
   *          the locale
   * @return its description in that locale
   * @throws AppException
   *           when the code is not in the table
   */
  public static String getOneItem(final String tableName, final String code,
    final String locale) throws AppException {
    try (Connection connection = DataAccess.getConnection();
      PreparedStatement statement = connection.prepareStatement(
        "SELECT DESCRIPTION FROM CODETABLEITEM WHERE TABLENAME = ? AND CODE = ? AND LOCALE = ?")) {
      statement.setString(1, tableName);
      statement.setString(2, code);
      statement.setString(3, locale);
      try (ResultSet rs = statement.executeQuery()) {
        if (!rs.next()) {
          throw new AppException("The code '" + code
            + "' is not in the code table " + tableName + ".");
        }
        return rs.getString(1);
      }
    } catch (final SQLException e) {
      throw new IllegalStateException(e.getMessage(), e);
    }
  }

}
