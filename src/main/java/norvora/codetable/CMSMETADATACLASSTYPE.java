package norvora.codetable;

/**
 * Code table of the CMS metadata classes; each English description is the
 * name of the metadata class and of the CMIS object type.
 */
public final class CMSMETADATACLASSTYPE {

  /** Name of the code table. */
  public static final String TABLENAME = "CMSMetadataClassType";

  /** Attachments. */
  public static final String ATTACHMENT = "CMCT1";

  /**
   * Constants only; the class is never instantiated.
   */
  private CMSMETADATACLASSTYPE() {
  }

}
