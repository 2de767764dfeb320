package norvora.util.type;

import java.util.ArrayList;

/**
 * Stand-in for the platform runtime: the list of structs held in a list
 * struct.
 *
 * @param <T>
 *          the element type
 */
public class ValueList<T> extends ArrayList<T> {

  private static final long serialVersionUID = 1L;

  /**
   * Creates an empty list.
   *
   * @param elementClass
   *          the element type
   */
  public ValueList(final Class<T> elementClass) {
    super();
  }

  /**
   * Returns the element at the given position.
   *
   * @param index
   *          the position
   * @return the element
   */
  public T item(final int index) {
    return get(index);
  }

  /**
   * Adds the element itself, not a copy.
   *
   * @param element
   *          the element
   */
  public void addRef(final T element) {
    add(element);
  }

}
