package norvora.core.sl.infrastructure.cmis.impl;

import norvora.codetable.impl.CMISNAMINGTYPEEntry;
import norvora.codetable.impl.CMSLINKRELATEDTYPEEntry;
import norvora.codetable.impl.CMSMETADATACLASSTYPEEntry;
import norvora.core.facade.struct.FileNameAndDataDtls;
import norvora.core.sl.struct.CMSMetadataItemList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Services to store, read and replace the documents of records in a CMIS
 * content management system.
 */
public interface CMISAccessInterface {

  /**
   * @return whether the CMIS client is enabled
   */
  public boolean isCMISEnabled() throws AppException, InformationalException;

  /**
   * @param relatedType
   *          the type of the records
   * @return whether documents of that type are kept in the CMIS repository
   */
  public boolean isCMISEnabledFor(CMSLINKRELATEDTYPEEntry relatedType)
    throws AppException, InformationalException;

  /**
   * @param relatedID
   *          the record
   * @param relatedType
   *          the type of the record
   * @return whether the record has a document
   */
  public boolean contentExists(long relatedID,
    CMSLINKRELATEDTYPEEntry relatedType) throws AppException,
    InformationalException;

  /**
   * Stores a document for a record, without metadata.
   */
  public void create(long relatedID, CMSLINKRELATEDTYPEEntry relatedType,
    byte[] fileContent, String fileName, CMISNAMINGTYPEEntry namingType,
    Object namingData) throws AppException, InformationalException;

  /**
   * Stores a document for a record, with the given and the transaction's
   * metadata.
   */
  public void create(long relatedID, CMSLINKRELATEDTYPEEntry relatedType,
    byte[] fileContent, String fileName, CMISNAMINGTYPEEntry namingType,
    Object namingData, CMSMetadataItemList fileProperties,
    CMSMETADATACLASSTYPEEntry metadataClassType) throws AppException,
    InformationalException;

  /**
   * Stores a document for a record, with the transaction's metadata.
   */
  public void create(long relatedID, CMSLINKRELATEDTYPEEntry relatedType,
    byte[] fileContent, String fileName, CMISNAMINGTYPEEntry namingType,
    Object namingData, CMSMETADATACLASSTYPEEntry metadataClassType)
    throws AppException, InformationalException;

  /**
   * Reads the latest document of a record.
   */
  public FileNameAndDataDtls read(long relatedID,
    CMSLINKRELATEDTYPEEntry relatedType) throws AppException,
    InformationalException;

  /**
   * Replaces the latest document of a record, without metadata.
   */
  public void modify(long relatedID, CMSLINKRELATEDTYPEEntry relatedType,
    byte[] fileContent, String newFileName) throws AppException,
    InformationalException;

  /**
   * Replaces the latest document of a record, with the transaction's
   * metadata.
   */
  public void modify(long relatedID, CMSLINKRELATEDTYPEEntry relatedType,
    byte[] fileContent, String newFileName,
    CMSMETADATACLASSTYPEEntry metadataClassType) throws AppException,
    InformationalException;

  /**
   * Replaces the latest document of a record, with the given and the
   * transaction's metadata.
   */
  public void modify(long relatedID, CMSLINKRELATEDTYPEEntry relatedType,
    byte[] fileContent, String newFileName,
    CMSMetadataItemList fileProperties,
    CMSMETADATACLASSTYPEEntry metadataClassType) throws AppException,
    InformationalException;

}
