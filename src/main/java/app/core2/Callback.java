package app.core2;

/**
 * Receives a single value.
 */
public interface Callback {
  /**
   * Called once with the produced value.
   */
  void accept(Object t);
}
