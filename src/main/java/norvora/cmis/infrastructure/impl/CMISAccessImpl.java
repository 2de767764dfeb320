package norvora.cmis.infrastructure.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.google.inject.Singleton;

import norvora.cmis.client.chemistry.doc.ICMISDocumentDownload;
import norvora.cmis.client.chemistry.doc.ICMISDocumentReplace;
import norvora.cmis.client.chemistry.doc.ICMISDocumentUpload;
import norvora.cmis.client.chemistry.doc.impl.CMISDocument;
import norvora.cmis.client.chemistry.doc.impl.CMISDocumentDownload;
import norvora.cmis.client.chemistry.doc.impl.CMISDocumentReplace;
import norvora.cmis.client.chemistry.doc.impl.CMISDocumentUpload;
import norvora.cmis.sl.entity.fact.CMSMetadataPropertyFactory;
import norvora.cmis.sl.entity.struct.CMSMetadataPropertyDtls;
import norvora.cmis.sl.entity.struct.CMSMetadataPropertyDtlsList;
import norvora.cmis.sl.entity.struct.SearchByMetadataClassNameKey;
import norvora.codetable.CMISBINDINGTYPE;
import norvora.codetable.CMSMETADATACLASSTYPE;
import norvora.codetable.LOCALE;
import norvora.codetable.SYSTEMSERVICENAME;
import norvora.codetable.impl.CMISNAMINGTYPEEntry;
import norvora.codetable.impl.CMSLINKRELATEDTYPEEntry;
import norvora.codetable.impl.CMSMETADATACLASSTYPEEntry;
import norvora.core.facade.fact.MaintainTargetSystemServiceFactory;
import norvora.core.facade.intf.MaintainTargetSystemService;
import norvora.core.facade.struct.FileNameAndDataDtls;
import norvora.core.facade.struct.ServiceNameKey;
import norvora.core.facade.struct.SystemDetailsList;
import norvora.core.facade.struct.TargetSystemServiceDetails;
import norvora.core.facade.struct.TargetSystemServiceDetailsList;
import norvora.core.impl.EnvVars;
import norvora.core.security.util.impl.SymmetricEncryption;
import norvora.core.sl.infrastructure.cmis.entity.fact.ContentManagementSystemLinkFactory;
import norvora.core.sl.infrastructure.cmis.entity.intf.ContentManagementSystemLink;
import norvora.core.sl.infrastructure.cmis.entity.struct.CMSLinkDetails;
import norvora.core.sl.infrastructure.cmis.entity.struct.CMSLinkKey;
import norvora.core.sl.infrastructure.cmis.entity.struct.ContentManagementSystemLinkDtls;
import norvora.core.sl.infrastructure.cmis.entity.struct.ContentManagementSystemLinkDtlsList;
import norvora.core.sl.infrastructure.cmis.entity.struct.ContentManagementSystemLinkKey;
import norvora.core.sl.infrastructure.cmis.impl.CMISAccessDefaultImpl;
import norvora.core.sl.infrastructure.cmis.impl.CMSMetadataClassCustomInterface;
import norvora.core.sl.infrastructure.cmis.impl.CMSMetadataClassInterface;
import norvora.core.sl.infrastructure.cmis.impl.CMSMetadataInterface;
import norvora.core.sl.infrastructure.impl.ValidationManagerFactory;
import norvora.core.sl.struct.CMSMetadataItem;
import norvora.core.sl.struct.CMSMetadataItemList;
import norvora.ctm.sl.entity.struct.SystemIDAndServiceNameKey;
import norvora.ctm.sl.entity.struct.TargetSystemKey;
import norvora.ctm.targetsystem.impl.TargetSystemServiceDAO;
import norvora.message.BPOCMISACCESS;
import norvora.message.CMSINFRASTRUCTURE;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Blob;
import norvora.util.type.CodeTable;
import norvora.util.type.DateTime;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

/**
 * Implementation to the services to be invoked when working with the CMIS back
 * end.
 *
 */
@Singleton
public class CMISAccessImpl extends CMISAccessDefaultImpl {

  // ___________________________________________________________________________
  /** DAO for target system services. */
  @Inject
  private TargetSystemServiceDAO targetSystemServiceDAO;

  @Inject
  private SymmetricEncryption codec;

  @Inject
  protected Provider<CMSMetadataInterface> cmsMetadataProvider;

  // ___________________________________________________________________________
  /**
   * Returns whether the CMIS client is enabled; it is never enabled in batch
   * transactions.
   */
  @Override
  public boolean isCMISEnabled() throws AppException,
    InformationalException {
    // Batch transactions never use the CMIS client, whatever the configuration says.
    if (TransactionInfo.getTransactionType().equals(
      TransactionInfo.TransactionType.kBatch)) {
      return false;
    }

    final String externalValue = Configuration
      .getProperty(EnvVars.ENV_CONTENT_MANAGEMENT_INTEROP_SERVICE_ENABLED);
    // An unset or non-"true" value parses to false, so the client stays off unless it is set
    // explicitly.
    return Boolean.parseBoolean(externalValue);
  }

  // ___________________________________________________________________________
  @Override
  public boolean isCMISEnabledFor(CMSLINKRELATEDTYPEEntry relatedType)
    throws AppException, InformationalException {

    // The global switch is checked first, so the related-type strategy is only asked when CMIS is
    // enabled overall.
    if (!isCMISEnabled()) {
      return false;
    }

    return getRelatedTypeStrategy(relatedType).isCMISEnabled();
  }

  // ___________________________________________________________________________
  /**
   * Returns true if content already exists in an external content management
   * system.
   *
   * @param relatedID
   *          the related ID for which content is sought.
   * @param relatedType
   *          the related type for which content is sought.
   * @return true if content exists; false otherwise.
   * @throws AppException
   *           a non-fatal exception.
   * @throws InformationalException
   *           info message.
   */
  @Override
  public boolean contentExists(long relatedID,
    CMSLINKRELATEDTYPEEntry relatedType) throws AppException,
    InformationalException {

    final ContentManagementSystemLink cmsLink = ContentManagementSystemLinkFactory
      .newInstance();

    // Find the corresponding CMSLink
    final CMSLinkKey cmsLinkKey = new CMSLinkKey();
    cmsLinkKey.relatedID = relatedID;
    cmsLinkKey.relatedType = relatedType.getCode();
    final ContentManagementSystemLinkDtlsList searchResult = cmsLink
      .searchByRelatedIDAndType(cmsLinkKey);

    // Any link row for the ID and type counts as existing content.
    if (searchResult.dtls.isEmpty()) {
      return false;
    } else {
      return true;
    }
  }

  // ___________________________________________________________________________
  /**
   * Create a file in an external content management system without metadata
   * and associate it with a particular entity.
   */
  @Override
  public void create(long relatedID, CMSLINKRELATEDTYPEEntry relatedType,
    byte[] fileContent, String fileName, CMISNAMINGTYPEEntry namingType,
    Object namingData)
    throws AppException, InformationalException {

    // Don't create in an external content management system
    // with empty content.
    if (fileContent.length == 0) {
      // Empty content returns quietly: no upload is done and no link is recorded.
      return;
    }

    final String objectID = uploadDocument(namingType, fileName, relatedID,
      namingData, fileContent, null);

    // Transaction metadata is cleared once the upload succeeds, so it does not leak into a later
    // upload in the same transaction.
    clearTnxMetadata();

    // Record the link to the new document
    final ContentManagementSystemLink cmsLink = ContentManagementSystemLinkFactory
      .newInstance();
    final ContentManagementSystemLinkDtls cmsLinkDtls = new ContentManagementSystemLinkDtls();
    cmsLinkDtls.cmsObjectID = objectID;
    cmsLinkDtls.lastModified = DateTime.getCurrentDateTime();
    cmsLinkDtls.relatedID = relatedID;
    cmsLinkDtls.relatedType = relatedType.getCode();
    // Create
    cmsLink.insert(cmsLinkDtls);

  }

  // ___________________________________________________________________________
  @Override
  public void create(long relatedID, CMSLINKRELATEDTYPEEntry relatedType,
    byte[] fileContent, String fileName, CMISNAMINGTYPEEntry namingType,
    Object namingData, CMSMetadataItemList fileProperties,
    CMSMETADATACLASSTYPEEntry metadataClassType) throws AppException,
    InformationalException {

    // When metadata is turned off, the call falls back to the plain create, and all properties and
    // the class type are ignored.
    final boolean metadataEnabled = Boolean.parseBoolean(Configuration
      .getProperty(EnvVars.ENV_CMS_METADATA_ENABLED));
    if (!metadataEnabled) {
      create(relatedID, relatedType, fileContent, fileName, namingType,
        namingData);
      return;
    }

    // Don't create in an external content management system
    // with empty content.
    if (fileContent.length == 0) {
      return;
    }

    // Merge in transaction metadata.
    Map<String, Object> metadata = new HashMap<String, Object>();

    if (fileProperties != null) {
      for (final CMSMetadataItem metadataItem : fileProperties.dtls) {
        marshalOutgoingMetadata(metadata, metadataItem.name,
          metadataItem.value);
      }
    }

    // Explicit file properties are already in the map, so they win over transaction metadata that
    // has the same name.
    putAllWithoutReplace(metadata, getTnxMetadata());

    // This runs after the merge so that the class strategies see both explicit and transaction
    // metadata.
    collectMetadata(metadata, metadataClassType);

    final String objectID = uploadDocument(namingType, fileName, relatedID,
      namingData, fileContent, metadata);

    clearTnxMetadata();

    // Record the link to the new document
    final ContentManagementSystemLink cmsLink = ContentManagementSystemLinkFactory
      .newInstance();
    final ContentManagementSystemLinkDtls cmsLinkDtls = new ContentManagementSystemLinkDtls();
    cmsLinkDtls.cmsObjectID = objectID;
    cmsLinkDtls.lastModified = DateTime.getCurrentDateTime();
    cmsLinkDtls.relatedID = relatedID;
    cmsLinkDtls.relatedType = relatedType.getCode();
    // Create
    cmsLink.insert(cmsLinkDtls);

  }

  private void marshalOutgoingMetadata(Map<String, Object> metadata,
    String name, String value) throws AppException, InformationalException {

    // These three names carry ISO 8601 strings and are sent as java.util.Date. A zero DateTime is
    // left out of the map rather than sent as an epoch date.
    if (name.equals("communicationDate")
      || name.equals("documentReceiptDate")
      || name.equals("participantDOB")) {
      final DateTime dateTime = DateTime.fromISO8601(value);
      if (!dateTime.isZero()) {
        metadata.put(name, new java.util.Date(dateTime.asLong()));
      }
    } else {
      metadata.put(name, value);
    }
  }

  // ___________________________________________________________________________
  /**
   * Upload a document and return its object ID (OID).
   */
  protected String uploadDocument(CMISNAMINGTYPEEntry namingType,
    String fileName, long relatedID, Object namingData, byte[] fileContent,
    Map<String, Object> metadata)
    throws AppException, InformationalException {

    // The upload always receives a map, even an empty one, and never null.
    Map<String, Object> fileProperties = null;
    if (metadata == null) {
      // supply empty properties
      fileProperties = new HashMap<String, Object>();
    } else {
      fileProperties = metadata;
    }

    final List<String> filePathBelowRoot = getNaming(namingType).getFilePath(
      fileName, relatedID, namingData);
    // The configured root folder is put in front of the path produced by the naming strategy.
    filePathBelowRoot.add(0, getNorvoraDir());

    final ICMISDocumentUpload uploader = new CMISDocumentUpload(
      getSessionProperties());
    return uploader.create(filePathBelowRoot, fileContent, fileProperties);
  }

  // ___________________________________________________________________________
  private void putAllWithoutReplace(Map<String, Object> original,
    Map<String, Object> additional) throws AppException,
    InformationalException {

    final Iterator<Map.Entry<String, Object>> iter = additional.entrySet()
      .iterator();

    while (iter.hasNext()) {
      final Map.Entry<String, Object> entry = iter.next();

      if (!original.containsKey(entry.getKey())) {
        original.put(entry.getKey(), entry.getValue());
      }
    }
  }

  // ___________________________________________________________________________
  private Map<String, Object>
    getTnxMetadata() throws AppException, InformationalException {

    // The members are injected again before use, so the provider field is filled even when this
    // instance was not built by Guice.
    GuiceWrapper.getInjector().injectMembers(this);

    final CMSMetadataInterface cmsMetadata = cmsMetadataProvider.get();

    final Map<String, Object> m = new HashMap<String, Object>();

    final Iterator<CMSMetadataItem> iterator = cmsMetadata.iterator();

    while (iterator.hasNext()) {
      final CMSMetadataItem item = iterator.next();
      marshalOutgoingMetadata(m, item.name, item.value);
    }

    return m;
  }

  // ___________________________________________________________________________
  private void clearTnxMetadata() throws AppException, InformationalException {

    // Same injection as in getTnxMetadata, so that the clear acts on the same provided metadata
    // holder.
    GuiceWrapper.getInjector().injectMembers(this);

    final CMSMetadataInterface cmsMetadata = cmsMetadataProvider.get();

    cmsMetadata.clearAll();
  }

  // ___________________________________________________________________________
  /**
   * Create a file in an external content management system and associate it
   * with a particular entity.
   *
   * @param relatedID
   *          the related ID.
   * @param relatedType
   *          the related type.
   * @param fileContent
   *          the file content to save in an external content management system.
   * @param fileName
   *          the name of the file supplied by the caller.
   * @param namingType
   *          the type of naming strategy to use.
   * @param namingData
   *          used by the naming strategy.
   * @param metadataClassType
   *          used by the metadata class strategy.
   * @throws AppException
   *           a non-fatal exception.
   * @throws InformationalException
   *           info message.
   */
  @Override
  public void create(long relatedID, CMSLINKRELATEDTYPEEntry relatedType,
    byte[] fileContent, String fileName, CMISNAMINGTYPEEntry namingType,
    Object namingData, CMSMETADATACLASSTYPEEntry metadataClassType)
    throws AppException, InformationalException {

    // Passing null properties means only transaction metadata and class metadata are uploaded.
    create(relatedID, relatedType, fileContent, fileName, namingType,
      namingData, null, metadataClassType);

    // clear the transaction metadata
    clearTnxMetadata();
  }

  // ___________________________________________________________________________
  public void addItemToExplicitMetadata(CMSMetadataItemList metadataList,
    String name, String value) throws AppException, InformationalException {

    final CMSMetadataItem item = new CMSMetadataItem();
    item.name = name;
    item.value = value;
    metadataList.dtls.add(item);
  }

  // ___________________________________________________________________________
  public void addItemToExplicitMetadata(CMSMetadataItemList metadataList,
    String name, norvora.util.type.Date dateValue) throws AppException,
    InformationalException {

    final CMSMetadataItem item = new CMSMetadataItem();
    item.name = name;
    // The date is formatted in the compact ISO 8601 form, for example 20240131T000000. A
    // date-named item of this kind is later parsed back with DateTime.fromISO8601.
    item.value = norvora.util.resources.Locale.getFormattedDate(dateValue,
      "yyyyMMdd'T'HHmmss");
    metadataList.dtls.add(item);
  }

  // ___________________________________________________________________________
  private void collectMetadata(Map<String, Object> metadata,
    CMSMETADATACLASSTYPEEntry metadataClassType) throws AppException,
    InformationalException {

    final CMSMetadataClassInterface metadataClassStrategy = getMetadataClassStrategy(metadataClassType);
    metadataClassStrategy.collectMetadataForNewFile(metadata);

    // reduce to configured properties
    final Map<String, Object> otherData = reduceToConfiguredMetadata(
      metadata, metadataClassType);

    // The object type ID is set after the reduction so that it is never stripped as an
    // unconfigured property. It uses the English code table description.
    metadata.put("cmis:objectTypeId",
      CodeTable.getOneItem(CMSMETADATACLASSTYPE.TABLENAME,
        metadataClassType.getCode(), LOCALE.ENGLISH));

    final CMSMetadataClassCustomInterface customStrategy = getMetadataClassCustomStrategy(metadataClassType);
    // The custom strategy gets both the reduced metadata and the data that was removed from it.
    customStrategy.collectMetadataForNewFile(metadata, otherData);

  }

  // ___________________________________________________________________________
  private void collectMetadataForUpdate(Map<String, Object> metadata,
    CMSMETADATACLASSTYPEEntry metadataClassType) throws AppException,
    InformationalException {

    final CMSMetadataClassInterface metadataClassStrategy = getMetadataClassStrategy(metadataClassType);
    metadataClassStrategy.collectMetadataForUpdate(metadata);

    // reduce to configured properties
    final Map<String, Object> otherData = reduceToConfiguredMetadata(
      metadata, metadataClassType);

    metadata.put("cmis:objectTypeId",
      CodeTable.getOneItem(CMSMETADATACLASSTYPE.TABLENAME,
        metadataClassType.getCode(), LOCALE.ENGLISH));

    final CMSMetadataClassCustomInterface customStrategy = getMetadataClassCustomStrategy(metadataClassType);
    customStrategy.collectMetadataForUpdate(metadata, otherData);

  }

  // ___________________________________________________________________________
  /**
   * Retrieve the contents of a file from an external content management system.
   *
   * @param relatedID
   *          the related ID.
   * @param relatedType
   *          the related type.
   * @return the contents of the file and its name.
   * @throws AppException
   *           a non-fatal exception.
   * @throws InformationalException
   *           info message.
   */
  @Override
  public FileNameAndDataDtls read(long relatedID,
    CMSLINKRELATEDTYPEEntry relatedType) throws AppException,
    InformationalException {

    final FileNameAndDataDtls fileDetails = new FileNameAndDataDtls();

    final ContentManagementSystemLink cmsLink = ContentManagementSystemLinkFactory
      .newInstance();

    // Find the corresponding CMSLink
    final CMSLinkKey cmsLinkKey = new CMSLinkKey();
    cmsLinkKey.relatedID = relatedID;
    cmsLinkKey.relatedType = relatedType.getCode();

    // Only the most recent link for the related ID and type is read, and its object ID is
    // downloaded.
    final CMSLinkDetails cmsLinkDetails = cmsLink
      .readLatestByRelatedIDAndType(cmsLinkKey);

    // Now we have the file ID

    final String objectID = cmsLinkDetails.cmsObjectID;

    final ICMISDocumentDownload downloader = new CMISDocumentDownload(
      getSessionProperties());

    final CMISDocument cmisDocument = downloader.read(objectID);

    fileDetails.fileName = cmisDocument.name;
    fileDetails.fileContent = new Blob(cmisDocument.data);

    return fileDetails;

  }

  // ___________________________________________________________________________
  /**
   * Modify the contents of a file within an external content management system
   * using the related ID and type.
   *
   * @param relatedID
   *          the related ID to which the file is associated.
   * @param relatedType
   *          the related type.
   * @param fileContent
   *          the contents of the file.
   * @param newFileName
   *          the new name of the file.
   * @throws AppException
   *           a non-fatal exception.
   * @throws InformationalException
   *           info message.
   */
  @Override
  public void modify(long relatedID, CMSLINKRELATEDTYPEEntry relatedType,
    byte[] fileContent, String newFileName) throws AppException,
    InformationalException {

    final String relatedTypeCode = relatedType.getCode();

    final ContentManagementSystemLink cmsLink = ContentManagementSystemLinkFactory
      .newInstance();

    // Get the file ID
    final CMSLinkKey cmsLinkKey = new CMSLinkKey();
    cmsLinkKey.relatedID = relatedID;
    cmsLinkKey.relatedType = relatedTypeCode;

    final CMSLinkDetails cmsLinkDetails = cmsLink
      .readLatestByRelatedIDAndType(cmsLinkKey);

    // Now we have the file ID
    final String objectID = cmsLinkDetails.cmsObjectID;

    // Modify
    // Replacing the document may produce a new object ID. The existing link row is updated to
    // point at it instead of a new row being inserted.
    final String newObjectID = replaceDocument(objectID, newFileName,
      fileContent, null);

    clearTnxMetadata();

    // Update link database
    final ContentManagementSystemLinkKey cmsLinkPK = new ContentManagementSystemLinkKey();
    cmsLinkPK.linkID = cmsLinkDetails.linkID;

    // Assign the new object ID to the existing link
    final ContentManagementSystemLinkDtls cmsLinkDtls = new ContentManagementSystemLinkDtls();
    cmsLinkDtls.linkID = cmsLinkDetails.linkID;
    cmsLinkDtls.cmsObjectID = newObjectID;
    cmsLinkDtls.lastModified = DateTime.getCurrentDateTime();
    cmsLinkDtls.relatedID = relatedID;
    cmsLinkDtls.relatedType = relatedTypeCode;
    // The version number read earlier is carried over so that the modify passes the
    // optimistic-lock check on the link row.
    cmsLinkDtls.versionNo = cmsLinkDetails.versionNo;
    // Modify
    cmsLink.modify(cmsLinkPK, cmsLinkDtls);

  }

  // ___________________________________________________________________________
  @Override
  public void modify(long relatedID, CMSLINKRELATEDTYPEEntry relatedType,
    byte[] fileContent, String newFileName,
    CMSMETADATACLASSTYPEEntry metadataClassType) throws AppException,
    InformationalException {

    modify(relatedID, relatedType, fileContent, newFileName, null,
      metadataClassType);
  }

  // ___________________________________________________________________________
  @Override
  public void modify(long relatedID, CMSLINKRELATEDTYPEEntry relatedType,
    byte[] fileContent, String newFileName,
    CMSMetadataItemList fileProperties,
    CMSMETADATACLASSTYPEEntry metadataClassType) throws AppException,
    InformationalException {

    final boolean metadataEnabled = Boolean.parseBoolean(Configuration
      .getProperty(EnvVars.ENV_CMS_METADATA_ENABLED));
    // When metadata is turned off, the call falls back to the plain modify, and all properties are
    // ignored.
    if (!metadataEnabled) {
      modify(relatedID, relatedType, fileContent, newFileName);
      return;
    }

    final String relatedTypeCode = relatedType.getCode();

    // Merge in transaction metadata.
    final Map<String, Object> metadata = new HashMap<String, Object>();

    if (fileProperties != null) {
      for (final CMSMetadataItem metadataItem : fileProperties.dtls) {
        marshalOutgoingMetadata(metadata, metadataItem.name,
          metadataItem.value);
      }
    }

    // Explicit properties win over transaction metadata here too.
    putAllWithoutReplace(metadata, getTnxMetadata());
    // Update collection runs the same reduce-and-type steps as for new files, but calls the update
    // hooks of the strategies.
    collectMetadataForUpdate(metadata, metadataClassType);

    final ContentManagementSystemLink cmsLink = ContentManagementSystemLinkFactory
      .newInstance();

    // Get the file ID
    final CMSLinkKey cmsLinkKey = new CMSLinkKey();
    cmsLinkKey.relatedID = relatedID;
    cmsLinkKey.relatedType = relatedTypeCode;

    final CMSLinkDetails cmsLinkDetails = cmsLink
      .readLatestByRelatedIDAndType(cmsLinkKey);

    // Now we have the file ID
    final String objectID = cmsLinkDetails.cmsObjectID;

    // Modify
    final String newObjectID = replaceDocument(objectID, newFileName,
      fileContent, metadata);

    clearTnxMetadata();

    // Update link database
    final ContentManagementSystemLinkKey cmsLinkPK = new ContentManagementSystemLinkKey();
    cmsLinkPK.linkID = cmsLinkDetails.linkID;

    // Assign the new object ID to the existing link
    final ContentManagementSystemLinkDtls cmsLinkDtls = new ContentManagementSystemLinkDtls();
    cmsLinkDtls.linkID = cmsLinkDetails.linkID;
    cmsLinkDtls.cmsObjectID = newObjectID;
    cmsLinkDtls.lastModified = DateTime.getCurrentDateTime();
    cmsLinkDtls.relatedID = relatedID;
    cmsLinkDtls.relatedType = relatedTypeCode;
    cmsLinkDtls.versionNo = cmsLinkDetails.versionNo;
    // Modify
    cmsLink.modify(cmsLinkPK, cmsLinkDtls);

  }

  // ___________________________________________________________________________
  /**
   * Create a new document to replace a pre-existing one.
   *
   * @return the new object ID
   */
  protected String replaceDocument(String objectID, String fileName,
    byte[] fileContent, Map<String, Object> metadata)
    throws AppException, InformationalException {

    Map<String, Object> fileProperties = null;

    if (metadata == null) {
      fileProperties = new HashMap<String, Object>();
    } else {
      fileProperties = metadata;
    }

    final ICMISDocumentReplace replacer = new CMISDocumentReplace(
      this.getSessionProperties());
    // The replacement is done under the same root folder that uploads use.
    return replacer.replace(objectID, getNorvoraDir(), fileName,
      fileContent, fileProperties);
  }

  // ___________________________________________________________________________
  /**
   * Construct the root folder
   *
   * @return the configured root folder
   */
  protected String getNorvoraDir() throws AppException, InformationalException {

    final String norvoraDir = getPropertyConfiguration(
      EnvVars.ENV_CMS_NORVORA_DIR, "/Norvora");

    // perform some basic validation
    if (norvoraDir.matches("[/[^\0^/]+]+") && norvoraDir.startsWith("/")
      && !norvoraDir.startsWith("//") && !norvoraDir.endsWith("/")) {
      return norvoraDir;
    } else {
      throw new AppException(CMSINFRASTRUCTURE.ERR_BAD_ROOT_FOLDER);
    }
  }

  // ___________________________________________________________________________
  /**
   * Builds the configuration properties that are necessary for a CMIS client
   * session.
   *
   * @return configuration properties needed to start a new session
   */
  protected Properties getSessionProperties() throws AppException,
    InformationalException {

    // populate the properties file
    final Properties cmisProperties = new Properties();

    final boolean ssoEnabled = Boolean
      .parseBoolean(getPropertyConfiguration(EnvVars.ENV_CMS_SSO_ENABLED,
        "false"));

    // With SSO on, the session authenticates through the named provider class with cookies
    // enabled, instead of relying only on username and password.
    if (ssoEnabled) {
      cmisProperties.setProperty("org.apache.chemistry.opencmis.binding.auth.classname",
        "norvora.core.sl.infrastructure.cmis.impl.CMISAuthenticationProvider");
      cmisProperties.setProperty("org.apache.chemistry.opencmis.binding.cookies", "true");
    }

    cmisProperties.setProperty("chemistry.repository.name",
      getPropertyConfiguration(EnvVars.ENV_CMS_REPOSITORY_NAME, ""));

    // Get all target systems with ATOM web service
    final SystemDetailsList atomTargetSystems = listTargetSystemsByServiceName(SYSTEMSERVICENAME.CMISATOM);

    // Get all target systems with BROWSER web service
    final SystemDetailsList browserTargetSystems = listTargetSystemsByServiceName(SYSTEMSERVICENAME.CMISBROWSER);

    // Exactly one ATOM or BROWSER service must be configured across all target systems. Zero
    // services and more than one both raise validation errors before any binding is chosen.
    int totalCmisServices = atomTargetSystems.dtls.size()
      + browserTargetSystems.dtls.size();
    // No configured web service is invalid
    if (totalCmisServices == 0) {
      throwNoTargetSystem();
    // More than one webservice is also invalid, a config error
    } else if (totalCmisServices > 1) {
      final AppException appException = new AppException(
        BPOCMISACCESS.ERR_MANY_TARGET_SYSTEM);
      ValidationManagerFactory.getManager().throwWithLookup(appException,
        THE_TARGET_SYSTEM_SERVICE_SCREEN, 0);
    }

    // Given the count check above, exactly one of these flags is true when the code gets this far.
    // ATOM is checked first.
    final boolean bindingIsAtomPubInd = !atomTargetSystems.dtls.isEmpty();
    final boolean bindingIsBrowserInd = !browserTargetSystems.dtls.isEmpty();

    // Get Target System
    final TargetSystemKey targetSystemKey = new TargetSystemKey();
    // This starts as ATOM and is overwritten by the branch that matches the configured binding.
    String serviceNameCode = SYSTEMSERVICENAME.CMISATOM;

    // Set the binding type.
    if (bindingIsAtomPubInd) {
      serviceNameCode = SYSTEMSERVICENAME.CMISATOM;
      targetSystemKey.systemID = atomTargetSystems.dtls.item(0).systemID;
      cmisProperties.setProperty("chemistry.binding.type",
        CodeTable.getOneItem(CMISBINDINGTYPE.TABLENAME,
          CMISBINDINGTYPE.ATOMPUB));
    } else if (bindingIsBrowserInd) {
      serviceNameCode = SYSTEMSERVICENAME.CMISBROWSER;
      targetSystemKey.systemID = browserTargetSystems.dtls.item(0).systemID;
      cmisProperties.setProperty("chemistry.binding.type",
        CodeTable.getOneItem(CMISBINDINGTYPE.TABLENAME,
          CMISBINDINGTYPE.BROWSER));
    }

    // List all services in target system
    final MaintainTargetSystemService maintainTargetSystemServiceObj = MaintainTargetSystemServiceFactory
      .newInstance();
    final TargetSystemServiceDetailsList listServices = maintainTargetSystemServiceObj
      .listTargetSystemServices(targetSystemKey);
    TargetSystemServiceDetails serviceDetails = null;

    // Get service details
    for (final TargetSystemServiceDetails currentServiceDetails : listServices.details) {
      // Only a service that is not cancelled and whose name matches the chosen binding is used.
      // The first such match wins.
      if (!currentServiceDetails.recordCanceledInd
        && (currentServiceDetails.dtls.name.equals(serviceNameCode))) {
        serviceDetails = currentServiceDetails;
        break;
      }
    }

    // With no active matching service, the same no-target-system error is raised as for zero
    // configured services.
    if (serviceDetails == null) {
      throwNoTargetSystem();
    }

    final SystemIDAndServiceNameKey systemIDAndServiceNameKey = new SystemIDAndServiceNameKey();
    systemIDAndServiceNameKey.name = serviceDetails.dtls.name;
    systemIDAndServiceNameKey.systemID = serviceDetails.dtls.systemID;

    // Get url
    final String url = targetSystemServiceDAO
      .getSystemURLBySystemIDAndServiceName(systemIDAndServiceNameKey);

    if (bindingIsAtomPubInd) {
      cmisProperties.setProperty("chemistry.atompub.url", url);
    } else if (bindingIsBrowserInd) {
      cmisProperties.setProperty("chemistry.browser.url", url);
    }

    cmisProperties.setProperty("chemistry.username", serviceDetails.dtls.username);

    // The stored password is encrypted and is decrypted just before it is put into the session
    // properties.
    final String encryptedPassword = targetSystemServiceDAO
      .get(serviceDetails.dtls.serviceID).getPassword();

    final String plainPassword = codec.decrypt(encryptedPassword);

    cmisProperties.setProperty("chemistry.password", plainPassword);

    return cmisProperties;

  }

  /**
   * Get a list of SystemDetails by web service name.
   *
   * @param serviceNameCode
   *          Web service name
   * @return List of System Details
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   */
  private SystemDetailsList listTargetSystemsByServiceName(
    String serviceNameCode) throws AppException, InformationalException {

    final MaintainTargetSystemService maintainTargetSystemServiceObj = MaintainTargetSystemServiceFactory
      .newInstance();

    // Get system details
    final ServiceNameKey serviceNameKey = new ServiceNameKey();
    serviceNameKey.name = serviceNameCode;

    return maintainTargetSystemServiceObj
      .listTargetSystemsByServiceName(serviceNameKey);
  }

  /**
   * Raises the validation error for a missing target system.
   */
  private static void throwNoTargetSystem() throws AppException,
    InformationalException {
    final AppException appException = new AppException(
      BPOCMISACCESS.ERR_NO_TARGET_SYSTEM);
    ValidationManagerFactory.getManager().throwWithLookup(appException,
      THE_TARGET_SYSTEM_SERVICE_SCREEN, 0);
  }

  @SuppressWarnings("unused")
  private static void throwNoTargetSystemAtom() throws AppException,
    InformationalException {
    final AppException appException = new AppException(
      BPOCMISACCESS.ERR_NO_TARGET_SYSTEM_ATOM);
    ValidationManagerFactory.getManager().throwWithLookup(appException,
      THE_TARGET_SYSTEM_SERVICE_SCREEN, 0);
  }

  private static final String THE_TARGET_SYSTEM_SERVICE_SCREEN = "a";

  // ___________________________________________________________________________
  /**
   * Get the property configuration, falling back to the given default.
   *
   * @param propertyValue
   *          the property name
   * @param propertyValueDefault
   *          the value used when the property is not set
   * @return the property value
   */
  private static String getPropertyConfiguration(String propertyValue,
    String propertyValueDefault) throws AppException,
    InformationalException {

    String property = Configuration.getProperty(propertyValue);

    // Only a missing property falls back to the default. An empty string is returned as it is.
    if (null == property) {
      property = propertyValueDefault;
    }

    return property;
  }

  // ___________________________________________________________________________
  /**
   * Removes the properties that are not enabled for the metadata class and
   * returns them.
   */
  private static Map<String, Object> reduceToConfiguredMetadata(
    Map<String, Object> properties,
    CMSMETADATACLASSTYPEEntry metadataClassType) throws AppException,
    InformationalException {

    final Set<String> configured = new TreeSet<String>();

    final SearchByMetadataClassNameKey searchKey = new SearchByMetadataClassNameKey();
    searchKey.name = CodeTable.getOneItem(CMSMETADATACLASSTYPE.TABLENAME,
      metadataClassType.getCode(), LOCALE.ENGLISH);

    final CMSMetadataPropertyDtlsList propertyDtlsList = CMSMetadataPropertyFactory
      .newInstance().searchByMetadataClassName(searchKey);

    for (final CMSMetadataPropertyDtls property : propertyDtlsList.dtls) {
      // Properties that are disabled count as not configured, so they are moved into the other
      // data.
      if (property.enabled) {
        configured.add(property.name);
      }
    }

    final Map<String, Object> otherData = new HashMap<String, Object>();

    // Names are gathered first and removed afterwards, because removing through the map during the
    // entrySet loop would break the iteration.
    final Set<String> removeThese = new TreeSet<String>();

    final Iterator<Map.Entry<String, Object>> iter = properties.entrySet()
      .iterator();

    while (iter.hasNext()) {
      final Map.Entry<String, Object> entry = iter.next();
      final String name = entry.getKey();

      if (!configured.contains(name)) {
        removeThese.add(name);
      }
    }

    for (final String removeThis : removeThese) {
      // Removing while copying leaves the map with only the enabled properties; the returned map
      // keeps each removed name with the value it had, so custom strategies still see it.
      otherData.put(removeThis, properties.remove(removeThis));
    }

    return otherData;
  }

  // ___________________________________________________________________________
}
