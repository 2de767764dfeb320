package norvora.util.type;

import java.time.LocalDate;

/**
 * Stand-in for the platform runtime: a calendar date.
 */
public final class Date {

  private final LocalDate date;

  /**
   * @param date
   *          the calendar date
   */
  public Date(final LocalDate date) {
    this.date = date;
  }

  /**
   * @return the calendar date
   */
  public LocalDate asLocalDate() {
    return date;
  }

}
