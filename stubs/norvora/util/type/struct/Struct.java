package norvora.util.type.struct;

import java.io.Serializable;

/**
 * Stand-in for the platform runtime: the base of every struct, whose public
 * fields are the data.
 *
 * @param <T>
 *          the struct type
 */
public abstract class Struct<T> implements Serializable {

  private static final long serialVersionUID = 1L;

}
