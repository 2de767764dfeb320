package norvora.util.resources;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Stand-in for the platform runtime: the application's configuration, read
 * from norvora.properties on the class path; a system property of the same
 * name overrides it.
 */
public final class Configuration {

  private static final Properties kProperties = new Properties();

  static {
    try (InputStream in = Configuration.class
      .getResourceAsStream("/norvora.properties")) {
      kProperties.load(in);
    } catch (final IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  private Configuration() {
  }

  /**
   * @param name
   *          the property name
   * @return its value, or null when it is not set
   */
  public static String getProperty(final String name) {
    return System.getProperty(name, kProperties.getProperty(name));
  }

  /**
   * @param name
   *          the property name
   * @param defaultValue
   *          the value when it is not set
   * @return its value as a boolean
   */
  public static boolean getBooleanProperty(final String name,
    final boolean defaultValue) {
    final String value = getProperty(name);
    return value == null ? defaultValue : Boolean.parseBoolean(value);
  }

  /**
   * @return how many rows a list read returns at most
   */
  public static int getReadMultiMax() {
    return Integer.parseInt(getProperty("norvora.readmulti.max"));
  }

}
