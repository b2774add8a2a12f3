/*
 * Static accessors that return the first or second element of a String pair.
 */
package app.state;

import kotlin.Pair;

public abstract class PairUtils {
  public static final String getFirst(Pair<String, String> pair) {
    return firstString(pair);
  }

  public static final String getSecond(Pair<String, String> pair) {
    return secondString(pair);
  }

  private static final String firstString(Pair<String, String> pair) {
    return pair.getFirst();
  }

  /**
   * Takes a raw Pair and casts, so a non-String second element would throw ClassCastException.
   */
  private static final String secondString(Pair pair) {
    return (String) pair.getSecond();
  }
}
