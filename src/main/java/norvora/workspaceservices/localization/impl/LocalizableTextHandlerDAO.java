package norvora.workspaceservices.localization.impl;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.type.struct.Struct;

/**
 * Reads localizable texts in the configured locale (norvora.locale).
 */
public class LocalizableTextHandlerDAO {

  /**
   * Row of a localizable text in one locale.
   */
  public static final class LocalizableTextDtls extends
      Struct<LocalizableTextDtls> {

    /**
     * The same struct serves as both key and result. The read takes localizableTextID and locale
     * and fills only text.
     */
    private static final long serialVersionUID = 1L;

    /** The text's ID. */
    public long localizableTextID;

    /** The locale, a LOCALE code. */
    public String locale = "";

    /** The text in that locale. */
    public String text = "";

  }

  /**
   * Data access for reading a text in one locale.
   */
  private static final DataAccess read$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(LocalizableTextDtls.class,
      LocalizableTextDtls.class, DataAccess.kNoArg2Class, "nsread",
      "LocalizableText", "read", false,
      "SELECT TEXT INTO :text FROM LOCALIZABLETEXT WHERE LOCALIZABLETEXTID = :localizableTextID AND LOCALE = :locale",
      false));

  /**
   * Reads a localizable text.
   *
   * @param localizableTextID
   *          the text's ID
   * @return the text in the configured locale
   * @throws AppException
   *           when the text has no value in that locale
   * @throws InformationalException
   *           Generic Exception Signature
   */
  public LocalizableTextHandler get(final long localizableTextID)
    throws AppException, InformationalException {
    final LocalizableTextDtls key = new LocalizableTextDtls();
    key.localizableTextID = localizableTextID;
    // The locale is read from configuration on every call. Only that one locale is queried, with
    // no fallback to another when it has no row.
    key.locale = Configuration.getProperty("norvora.locale");
    // Only text is taken from the row; the ID and locale are not handed back.
    return new LocalizableTextHandler(
      ((LocalizableTextDtls) read$da.execute(null, key, false)).text);
  }

}
