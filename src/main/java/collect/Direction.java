/*
 * Three port directions whose string form is a stored label, not the constant name.
 */
package collect;

public enum Direction {
  IN("in"), OUT("out"), INV("");

  private final String label;

  Direction(final String name) {
    this.label = name;
  }

  @Override
  public String toString() {
    return label;
  }
}
