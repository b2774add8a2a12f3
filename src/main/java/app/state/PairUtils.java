package app.state;

import kotlin.Pair;

public abstract class PairUtils {
  public static final String getFirst(Pair<String, String> $this$first) {
    return firstString($this$first);
  }

  public static final String getSecond(Pair<String, String> $this$second) {
    return secondString($this$second);
  }

  private static final String firstString(Pair<String, String> $this$firstString) {
    return $this$firstString.d();
  }

  private static final String secondString(Pair $this$secondString) {
    return (String) $this$secondString.e();
  }
}
