package norvora.util.cdsl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the platform runtime: names the domain definition of a struct
 * field.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface DomainDefinitionAnnotation {

  /** @return the domain of the field */
  String main();

  /** @return whether the field must be set */
  boolean mandatory();

  /** @return the base domain */
  String base();

}
