package norvora.util.resources;

import java.time.format.DateTimeFormatter;

import norvora.util.type.Date;

/**
 * Stand-in for the platform runtime: locale-dependent formatting.
 */
public final class Locale {

  private Locale() {
  }

  /**
   * Formats a date, at the start of its day, with the given pattern.
   *
   * @param date
   *          the date
   * @param pattern
   *          a java.time pattern
   * @return the formatted date
   */
  public static String getFormattedDate(final Date date, final String pattern) {
    return date.asLocalDate().atStartOfDay()
      .format(DateTimeFormatter.ofPattern(pattern));
  }

}
