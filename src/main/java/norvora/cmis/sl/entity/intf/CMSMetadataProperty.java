package norvora.cmis.sl.entity.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * Entity operations for metadata properties: keyed reads and modify, plus lookup of the properties
 * belonging to a metadata class by that class's name.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface CMSMetadataProperty {

  /**
   * Modifies an existing CMSMetadataProperty record.
   * 
   * @param key
   * The primary key of the CMSMetadataProperty to be modified.

   * @param cmsMetadataPropertyDtls
   * The details of a CMSMetadataProperty.

   */
  public void modify(
    norvora.cmis.sl.entity.struct.CMSMetadataPropertyKey key, norvora.cmis.sl.entity.struct.CMSMetadataPropertyDtls cmsMetadataPropertyDtls)
    throws AppException, InformationalException;

  /**
   * Reads an existing CMSMetadataProperty record with the details specified by a
   * primary key.
   * 
   * @param key
   * The primary key of the CMSMetadataProperty to be read.
   * @return The details of a CMSMetadataProperty.

   */
  public norvora.cmis.sl.entity.struct.CMSMetadataPropertyDtls
  read(
    norvora.cmis.sl.entity.struct.CMSMetadataPropertyKey key)
    throws AppException, InformationalException;

  /**
   * Reads an existing CMSMetadataProperty record, with the details specified by a
   * primary key, for update ensuring that no other transaction can read it
   * until the current transaction is complete.
   * 
   * @param key
   * The primary key of the CMSMetadataProperty to be read.

   * @param forUpdate
   * When set to true, ensures that no other transaction can read the database
   * row until the current transaction is complete.
   * @return The details of a CMSMetadataProperty.

   */
  public norvora.cmis.sl.entity.struct.CMSMetadataPropertyDtls
  read(norvora.cmis.sl.entity.struct.CMSMetadataPropertyKey key,
    boolean forUpdate)
    throws AppException, InformationalException;

  /**
   * Reads an existing CMSMetadataProperty record with the details specified by a
   * primary key.
   * 
   * @param notFoundIndicator
   * Not found indicator set to true if there is no record with the specified
   * keys.

   * @param key
   * The primary key of the CMSMetadataProperty to be read.
   * @return The details of a CMSMetadataProperty.

   */
  public norvora.cmis.sl.entity.struct.CMSMetadataPropertyDtls
  read(NotFoundIndicator notFoundIndicator,
    norvora.cmis.sl.entity.struct.CMSMetadataPropertyKey key)
    throws AppException, InformationalException;

  /**
   * Reads an existing CMSMetadataProperty record, with the details specified by a
   * primary key, for update ensuring that no other transaction can read it
   * until the current transaction is complete.
   * 
   * @param notFoundIndicator
   * Not found indicator set to true if there is no record with the specified
   * keys.

   * @param key
   * The primary key of the CMSMetadataProperty to be read.

   * @param forUpdate
   * When set to true, ensures that no other transaction can read the database
   * row until the current transaction is complete.
   * @return The details of a CMSMetadataProperty.

   */
  public norvora.cmis.sl.entity.struct.CMSMetadataPropertyDtls
  read(NotFoundIndicator notFoundIndicator,
    norvora.cmis.sl.entity.struct.CMSMetadataPropertyKey key, boolean forUpdate)
    throws AppException, InformationalException;

  /**
   * <p>Searches by metadata class name.</p>
   * 
   * @param searchByMetadataClassNameKey
   * <p>Struct for searching by metadata class name. Searches CMS metadata properties with associated metadata class items with the
   * same name as cms metadata name.</p>
   * 
   * @return List of CMSMetadataProperty that are associated with the supplied metadata class.

   */
  public norvora.cmis.sl.entity.struct.CMSMetadataPropertyDtlsList
  searchByMetadataClassName(
    norvora.cmis.sl.entity.struct.SearchByMetadataClassNameKey searchByMetadataClassNameKey)
    throws AppException, InformationalException;

  /**
   * Searches by metadata class name, passing each matching record to the
   * supplied operation.
   */
  public void searchByMetadataClassName(
    norvora.cmis.sl.entity.struct.SearchByMetadataClassNameKey searchByMetadataClassNameKey, norvora.util.dataaccess.ReadmultiOperation<norvora.cmis.sl.entity.struct.CMSMetadataPropertyDtls> readMultiOp)
    throws AppException, InformationalException;

}
