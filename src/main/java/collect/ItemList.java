/*
 * An ArrayList whose Object-taking lookups only act on Item values or null. contains and remove
 * answer false, and indexOf and lastIndexOf answer -1, for any other type without searching.
 * Otherwise each routes to a typed variant that calls the ArrayList method. size goes through
 * count.
 */
package collect;

import java.util.ArrayList;

public final class ItemList extends ArrayList implements Items {

  public ItemList(final int size) {
    super(size);
  }

  public boolean containsElement(final Item value) {
    return super.contains(value);
  }

  @Override
  public final boolean contains(final Object o) {
    // null passes the check and is cast, so null lookups still reach ArrayList.contains.
    return (o == null || o instanceof Item) && containsElement((Item) o);
  }

  public int count() {
    return super.size();
  }

  @Override
  public final int indexOf(final Object o) {
    return (o == null || o instanceof Item) ? indexOfElement((Item) o) : -1;
  }

  public int indexOfElement(final Item value) {
    return super.indexOf(value);
  }

  @Override
  public final int lastIndexOf(final Object o) {
    return (o == null || o instanceof Item) ? lastIndexOfElement((Item) o) : -1;
  }

  public int lastIndexOfElement(final Item value) {
    return super.lastIndexOf(value);
  }

  public boolean removeElement(final Item value) {
    return super.remove(value);
  }

  @Override
  public final boolean remove(final Object o) {
    // Only remove(Object) is filtered. Index-based removal is inherited unchanged.
    return (o == null || o instanceof Item) && removeElement((Item) o);
  }

  @Override
  public final int size() {
    return count();
  }
}
