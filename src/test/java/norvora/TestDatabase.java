package norvora;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import norvora.util.dataaccess.DataAccess;

/**
 * Changes the tests' database (in memory, with the shipped schema and example
 * data) and points it at the tests' CMIS repository (port cmis.test.port).
 */
public final class TestDatabase {

  private TestDatabase() {
  }

  /**
   * Runs an update with the given values as parameters.
   */
  public static void update(final String sql, final Object... values)
    throws SQLException {
    try (Connection connection = DataAccess.getConnection();
      PreparedStatement statement = connection.prepareStatement(sql)) {
      // JDBC parameters are 1-based, so values[0] binds to the first ? in the statement.
      for (int i = 0; i < values.length; i++) {
        statement.setObject(i + 1, values[i]);
      }
      statement.executeUpdate();
    }
  }

  /**
   * @param binding
   *          browser or atom11
   * @return the URL of that binding of the tests' repository
   */
  public static String url(final String binding) {
    // The port comes from a system property. When that property is unset, the concatenation puts
    // the text "null" into the URL.
    return "http://localhost:" + System.getProperty("cmis.test.port")
      + "/inmemory/" + binding;
  }

  /**
   * Leaves the example's one target system with its one active Browser
   * service, pointed at the tests' repository.
   */
  public static void resetTargetSystems() throws SQLException {
    // Deletes whatever tests added, so exactly one service and one system remain. The CMIS session
    // is refused when there are none or several.
    update("DELETE FROM TARGETSYSTEMSERVICE WHERE SERVICEID <> 1");
    update("DELETE FROM TARGETSYSTEM WHERE SYSTEMID <> 1");
    update("UPDATE TARGETSYSTEMSERVICE SET NAME = 'CMISBROWSER', CANCELED = FALSE, URL = ? WHERE SERVICEID = 1",
      url("browser"));
  }

}
