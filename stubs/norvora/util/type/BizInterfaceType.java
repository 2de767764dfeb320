package norvora.util.type;

/**
 * Stand-in for the platform runtime: the layers of business interfaces.
 */
public enum BizInterfaceType {
  FACADE, PROCESS, ENTITY
}
