package norvora.util.type;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

/**
 * Stand-in for the platform runtime: a point in time, in milliseconds since
 * the epoch (UTC); zero is the empty date-time.
 */
public final class DateTime {

  private static final DateTimeFormatter kISO8601 = DateTimeFormatter
    .ofPattern("yyyyMMdd'T'HHmmss");

  private final long millis;

  /**
   * @param millis
   *          milliseconds since the epoch
   */
  public DateTime(final long millis) {
    this.millis = millis;
  }

  /**
   * @return the current date-time
   */
  public static DateTime getCurrentDateTime() {
    return new DateTime(System.currentTimeMillis());
  }

  /**
   * Parses the compact ISO 8601 form, for example 20240131T000000; an empty
   * value is the zero date-time.
   *
   * @param value
   *          the text
   * @return the date-time
   */
  public static DateTime fromISO8601(final String value) {
    if (value == null || value.isEmpty()) {
      return new DateTime(0L);
    }
    return new DateTime(LocalDateTime.parse(value, kISO8601)
      .toInstant(ZoneOffset.UTC).toEpochMilli());
  }

  /**
   * @return whether this is the empty date-time
   */
  public boolean isZero() {
    return millis == 0L;
  }

  /**
   * @return milliseconds since the epoch
   */
  public long asLong() {
    return millis;
  }

}
