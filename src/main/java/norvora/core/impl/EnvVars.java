package norvora.core.impl;

/**
 * Names of the configuration properties of the application.
 */
public final class EnvVars {

  /** Whether documents are kept in a CMIS content management system. */
  public static final String ENV_CONTENT_MANAGEMENT_INTEROP_SERVICE_ENABLED = "norvora.contentmanagement.interop.enabled";

  /** Whether documents are stored with metadata. */
  public static final String ENV_CMS_METADATA_ENABLED = "norvora.cms.metadata.enabled";

  /** The root folder of the application's documents in the repository. */
  public static final String ENV_CMS_NORVORA_DIR = "norvora.cms.rootfolder";

  /** Whether the CMIS session signs in through single sign-on. */
  public static final String ENV_CMS_SSO_ENABLED = "norvora.cms.sso.enabled";

  /** Whether attachments keep their documents in the CMIS repository. */
  public static final String ENV_CMS_ATTACHMENT_ENABLED = "norvora.cms.attachment.enabled";

  /** The repository to use; the first one the server lists when empty. */
  public static final String ENV_CMS_REPOSITORY_NAME = "norvora.cms.repository.name";

  /**
   * Holds property names only, never their values; the class is never instantiated.
   */
  private EnvVars() {
  }

}
