package norvora.cmis.sl.entity.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * Entity operations for metadata classes; only modify and keyed reads are exposed, so records
 * cannot be created, removed or listed through this interface.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface CMSMetadataClass {

  /**
   * Modifies an existing CMSMetadataClass record.
   * 
   * @param key
   * The primary key of the CMSMetadataClass to be modified.

   * @param cmsMetadataClassDtls
   * The details of a CMSMetadataClass.

   */
  public void modify(norvora.cmis.sl.entity.struct.CMSMetadataClassKey key, norvora.cmis.sl.entity.struct.CMSMetadataClassDtls cmsMetadataClassDtls)
    throws AppException, InformationalException;

  /**
   * Reads an existing CMSMetadataClass record with the details specified by a
   * primary key.
   * 
   * @param key
   * The primary key of the CMSMetadataClass to be read.
   * @return The details of a CMSMetadataClass.

   */
  public norvora.cmis.sl.entity.struct.CMSMetadataClassDtls
  read(
    norvora.cmis.sl.entity.struct.CMSMetadataClassKey key)
    throws AppException, InformationalException;

  /**
   * Reads an existing CMSMetadataClass record, with the details specified by a
   * primary key, for update ensuring that no other transaction can read it
   * until the current transaction is complete.
   * 
   * @param key
   * The primary key of the CMSMetadataClass to be read.

   * @param forUpdate
   * When set to true, ensures that no other transaction can read the database
   * row until the current transaction is complete.
   * @return The details of a CMSMetadataClass.

   */
  public norvora.cmis.sl.entity.struct.CMSMetadataClassDtls
  read(norvora.cmis.sl.entity.struct.CMSMetadataClassKey key, boolean forUpdate)
    throws AppException, InformationalException;

  /**
   * Reads an existing CMSMetadataClass record with the details specified by a
   * primary key.
   * 
   * @param notFoundIndicator
   * Not found indicator set to true if there is no record with the specified
   * keys.

   * @param key
   * The primary key of the CMSMetadataClass to be read.
   * @return The details of a CMSMetadataClass.

   */
  public norvora.cmis.sl.entity.struct.CMSMetadataClassDtls
  read(NotFoundIndicator notFoundIndicator,
    norvora.cmis.sl.entity.struct.CMSMetadataClassKey key)
    throws AppException, InformationalException;

  /**
   * Reads an existing CMSMetadataClass record, with the details specified by a
   * primary key, for update ensuring that no other transaction can read it
   * until the current transaction is complete.
   * 
   * @param notFoundIndicator
   * Not found indicator set to true if there is no record with the specified
   * keys.

   * @param key
   * The primary key of the CMSMetadataClass to be read.

   * @param forUpdate
   * When set to true, ensures that no other transaction can read the database
   * row until the current transaction is complete.
   * @return The details of a CMSMetadataClass.

   */
  public norvora.cmis.sl.entity.struct.CMSMetadataClassDtls
  read(NotFoundIndicator notFoundIndicator,
    norvora.cmis.sl.entity.struct.CMSMetadataClassKey key, boolean forUpdate)
    throws AppException, InformationalException;

}
