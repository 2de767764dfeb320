package norvora.util.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the platform runtime: marks a business interface with its
 * layer.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface BizInterface {

  /**
   * @return the layer of the interface
   */
  BizInterfaceType value();

}
