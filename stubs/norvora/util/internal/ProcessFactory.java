package norvora.util.internal;

import com.google.inject.Binding;
import com.google.inject.Key;

import norvora.util.persistence.GuiceWrapper;

/**
 * Stand-in for the platform runtime: finds the implementation registered for
 * a business interface, so that it replaces the generated default.
 */
public final class ProcessFactory {

  private ProcessFactory() {
  }

  /**
   * @param type
   *          the business interface
   * @return the implementation bound to it in the injector, or null
   */
  public static Object getInstance(final Class<?> type) {
    final Binding<?> binding = GuiceWrapper.getInjector().getExistingBinding(
      Key.get(type));
    return binding == null ? null : binding.getProvider().get();
  }

  /**
   * @param instance
   *          the default implementation
   * @return the object to use, the default itself
   */
  public static Object useInstance(final Object instance) {
    return instance;
  }

}
