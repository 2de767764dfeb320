/*
 * Lists the attachment metadata properties and enables or disables them for the facade, handing
 * each key to a fresh service-layer object from CMSAdminFactory. Listing copies each service-layer
 * record into a facade struct and turns its display-name and description text IDs into text
 * through the injected text DAO. It then sorts the results by that resolved display name with the
 * nested comparator and refills the same list. The DAO field is only set by the constructor's
 * injection call, so listing depends on that having run.
 */
package norvora.cmis.facade.impl;

import com.google.inject.Inject;

import norvora.cmis.facade.struct.CMSMetadataPropertyDetails;
import norvora.cmis.facade.struct.CMSMetadataPropertyDetailsList;
import norvora.cmis.sl.entity.struct.CMSMetadataPropertyDtlsList;
import norvora.cmis.sl.entity.struct.CMSMetadataPropertyKey;
import norvora.cmis.sl.fact.CMSAdminFactory;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.workspaceservices.localization.impl.LocalizableTextHandlerDAO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Provides methods to administer metadata properties for CMIS.
 */
public abstract class CMSAdministration extends
    norvora.cmis.facade.base.CMSAdministration {

  @Inject
  private LocalizableTextHandlerDAO localizableTextHandlerDAO;

  /**
   * Default constructor.
   */
  public CMSAdministration() {

    super();
    // Injection is done by hand because the factory builds instances with a plain constructor;
    // without this call localizableTextHandlerDAO stays null and listing fails with a
    // NullPointerException.
    GuiceWrapper.getInjector().injectMembers(this);

  }

  // ___________________________________________________________________________

  /**
   * Comparator class to sort a list of meta-data properties
   * by their display name.
   */
  protected class SortMetadataPropertyComparator
    implements Comparator<CMSMetadataPropertyDetails> {

    /**
     * Default constructor.
     */
    public SortMetadataPropertyComparator() {
      super();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int compare(final CMSMetadataPropertyDetails o1,
      final CMSMetadataPropertyDetails o2) {

      // sort into ascending order using display name
      return o1.propertyDisplayName.compareTo(o2.propertyDisplayName);
    }
  }

  // ___________________________________________________________________________
  /***
   * {@inheritDoc }
   */
  @Override
  public void disableMetadata(final CMSMetadataPropertyKey key)
    throws AppException, InformationalException {

    // Each call takes a fresh service-layer instance, so no state is shared between enable and
    // disable calls.
    CMSAdminFactory.newInstance().disableMetadata(key);

  }

  // ___________________________________________________________________________
  /***
   * {@inheritDoc }
   */
  @Override
  public void enableMetadata(final CMSMetadataPropertyKey key)
    throws AppException, InformationalException {

    CMSAdminFactory.newInstance().enableMetadata(key);

  }

  // ___________________________________________________________________________
  /***
   * {@inheritDoc }
   */
  @Override
  public CMSMetadataPropertyDetailsList listAttachmentMetadataProperties()
    throws AppException, InformationalException {

    final CMSMetadataPropertyDetailsList metadataItems = new CMSMetadataPropertyDetailsList();
    final CMSMetadataPropertyDtlsList metadataList = CMSAdminFactory.newInstance()
      .listAttachmentMetadataProperties();

    // An empty service-layer list skips the loop and yields an empty, still sorted, result.
    for (int i = 0; i < metadataList.dtls.size(); i++) {

      final CMSMetadataPropertyDetails metadata = new CMSMetadataPropertyDetails();

      metadata.cmsMetadataPropertyID = metadataList.dtls.item(i).cmsMetadataPropertyID;
      metadata.propertyDisplayNameID = metadataList.dtls.item(i).displayName;
      // Each record costs two text lookups, one for the display name and one for the description.
      metadata.propertyDisplayName = localizableTextHandlerDAO.get(
        metadata.propertyDisplayNameID).getValue();
      metadata.propertyDescriptionID = metadataList.dtls.item(i).description;
      metadata.propertyDescription = localizableTextHandlerDAO.get(
        metadata.propertyDescriptionID).getValue();
      metadata.enabled = metadataList.dtls.item(i).enabled;

      metadataItems.dtls.addRef(metadata);

    }

    // now sort
    final Comparator<CMSMetadataPropertyDetails> comparator = new SortMetadataPropertyComparator();
    // String.compareTo is case-sensitive, so names "beta", "Zeta" and "Alpha" sort as Alpha, Zeta,
    // beta.
    final ArrayList<CMSMetadataPropertyDetails> sortedList = new ArrayList<CMSMetadataPropertyDetails>(
      metadataItems.dtls);
    Collections.sort(sortedList, comparator);

    // now reset
    metadataItems.dtls.clear();
    // Clearing before addAll keeps each entry once, and the same metadataItems object is returned
    // with its contents reordered.
    metadataItems.dtls.addAll(sortedList);

    return metadataItems;
  }
}
