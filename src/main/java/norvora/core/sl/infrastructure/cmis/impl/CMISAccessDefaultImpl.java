package norvora.core.sl.infrastructure.cmis.impl;

import java.util.ArrayList;
import java.util.List;

import norvora.codetable.impl.CMISNAMINGTYPEEntry;
import norvora.codetable.impl.CMSLINKRELATEDTYPEEntry;
import norvora.codetable.impl.CMSMETADATACLASSTYPEEntry;
import norvora.core.impl.EnvVars;
import norvora.util.resources.Configuration;

/**
 * The strategies the CMIS access uses for related types, file naming and
 * metadata classes.
 */
public abstract class CMISAccessDefaultImpl implements CMISAccessInterface {

  /** The metadata class strategies of the attachment class. */
  private static final CMSMetadataClassDefaultImpl kAttachmentClass = new CMSMetadataClassDefaultImpl();

  // ___________________________________________________________________________
  /**
   * @param relatedType
   *          the related type (attachments)
   * @return its strategy: switched by the configuration
   */
  protected CMSRelatedTypeInterface getRelatedTypeStrategy(
    final CMSLINKRELATEDTYPEEntry relatedType) {
    // The relatedType argument is ignored, so every related type follows the one attachment
    // setting. That setting is read anew on each call and is false when unset.
    return () -> Configuration.getBooleanProperty(
      EnvVars.ENV_CMS_ATTACHMENT_ENABLED, false);
  }

  // ___________________________________________________________________________
  /**
   * @param namingType
   *          the naming type (a folder per related ID)
   * @return its strategy: the related ID's folder, then the file
   */
  protected CMISNamingInterface getNaming(final CMISNAMINGTYPEEntry namingType) {
    // namingType and namingData are ignored. For example, relatedID 42 and a.pdf give ["42",
    // "a.pdf"]. The copy into an ArrayList keeps the mutable list the interface promises, since
    // List.of is immutable.
    return (fileName, relatedID, namingData) -> new ArrayList<String>(List.of(
      String.valueOf(relatedID), fileName));
  }

  // ___________________________________________________________________________
  /**
   * @param metadataClassType
   *          the metadata class (attachments)
   * @return its strategy
   */
  protected CMSMetadataClassInterface getMetadataClassStrategy(
    final CMSMETADATACLASSTYPEEntry metadataClassType) {
    // Every metadata class type gets this one shared instance, which adds nothing.
    return kAttachmentClass;
  }

  // ___________________________________________________________________________
  /**
   * @param metadataClassType
   *          the metadata class (attachments)
   * @return its custom strategy
   */
  protected CMSMetadataClassCustomInterface getMetadataClassCustomStrategy(
    final CMSMETADATACLASSTYPEEntry metadataClassType) {
    // This is the same shared instance that getMetadataClassStrategy returns.
    return kAttachmentClass;
  }

}
