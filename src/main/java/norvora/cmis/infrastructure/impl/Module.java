package norvora.cmis.infrastructure.impl;

import com.google.inject.AbstractModule;
import com.google.inject.multibindings.MapBinder;

import norvora.codetable.impl.SYSTEMSERVICENAMEEntry;
import norvora.core.facade.targetsystem.impl.TargetSystemServiceValidationInterface;
import norvora.core.sl.infrastructure.cmis.impl.CMISAccessInterface;
import norvora.core.sl.infrastructure.cmis.impl.CMISTargetSystemServiceValidationImpl;

/**
 * Class providing bindings for the service layer module's interfaces.
 *
 */
public class Module extends AbstractModule {

  /**
   * {@inheritDoc}
   */
  @Override
  protected void configure() {

    // Each call to configure registers this binding once, and Guice rejects a second binding for
    // the same interface.
    bind(CMISAccessInterface.class).to(CMISAccessImpl.class);
    bindTargetSystemServiceValidation();

  }

  /**
   * Specifies the binding for the target system service validation interfaces.
   */
  protected void bindTargetSystemServiceValidation() {

    // The map is keyed by system service name so that validation can be looked up per target
    // system. Adding the same key twice causes Guice to fail at injector creation.
    final MapBinder<SYSTEMSERVICENAMEEntry, TargetSystemServiceValidationInterface> mapBinder = MapBinder.newMapBinder(
      binder(), SYSTEMSERVICENAMEEntry.class,
      TargetSystemServiceValidationInterface.class);

    // CMIS Atom target system uses "CMISTargetSystemServiceValidationImpl"
    mapBinder.addBinding(SYSTEMSERVICENAMEEntry.CMISATOM).to(
      CMISTargetSystemServiceValidationImpl.class);

    // CMIS Browser target system uses "CMISTargetSystemServiceValidationImpl"
    mapBinder.addBinding(SYSTEMSERVICENAMEEntry.CMISBROWSER).to(
      CMISTargetSystemServiceValidationImpl.class);

  }
}
