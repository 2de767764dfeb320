package norvora.message;

/**
 * Messages of the content management infrastructure.
 */
public final class CMSINFRASTRUCTURE {

  /** The configured root folder is not an absolute folder path. */
  public static final String ERR_BAD_ROOT_FOLDER = "The CMIS root folder must be an absolute folder path, such as /Norvora, with no trailing slash.";

  /**
   * Constants only; this class is never instantiated.
   */
  private CMSINFRASTRUCTURE() {
  }

}
