package app.core2;

import java.security.SecureRandom;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Central place for experiment flags */
public abstract class Experiments {

  /**
   * Ordinals index flagValues and feed the hash. Reordering or inserting flags changes every later
   * flag's bucket.
   */
  public enum Flag {
    STOPPED_PREFS_FIRE_ON_UI_THREAD(false),
    STOPPED_USER_AGENT_METHOD(false),
    STOPPED_FETCH_APPS_THREADING(false),
    STOPPED_SKIP_QUERY_INTENT(false),
    STOPPED_CHECK_IMPRESSION_METHOD(false),
    STOPPED_CHECK_WAIT_TIME(false),
    STOPPED_CHECK_IMPRESSION_METHOD2(false),
    /**
     * The no-arg constructor enables it by default.
     */
    ASYNC_HANDLER;

    // whether a bucket value is computed for this flag
    private final boolean enabledByDefault;

    private Flag() {
      this(true);
    }

    private Flag(boolean d) {
      this.enabledByDefault = d;
    }
  }

  /** returns 0 or 1 for experiment. All values during execution should be the same */
  public static int getBucket(Experiments.Flag flag) {
    // A flag not enabled by default keeps 0, so its bucket is always 0.
    long val = flagValues[flag.ordinal()];
    // XOR with MIN_VALUE clears the sign bit and keeps parity, so % 2 gives 0 or 1. Example: -3
    // becomes 9223372036854775805, bucket 1.
    if (val < 0) val ^= Long.MIN_VALUE;
    return (int) (val % 2);
  }

  // wait on experiment initialization until this.
  private static CountDownLatch initLatch = new CountDownLatch(1);

  /** Per-flag values, computed at init */
  private static long[] flagValues;

  /** Only available after init */
  private static long experimentBits = 0;

  /** wait for 5 seconds otherwise just return cached bits */
  public static long getExperimentBits() {
    try {
      // After 5 s it returns anyway, and experimentBits is still 0 if init has not run.
      if (!initLatch.await(5, TimeUnit.SECONDS)) {
        Log2.warn("Experiments not inited after 5s or interrupted!");
      }
    } catch (InterruptedException e) {
      Log2.warn("Experiments not inited after 5s or interrupted!");
    }
    return experimentBits;
  }

  static void initFrom(FilePrefs p, String tracker) {
    // Bits are drawn once and persisted, so buckets stay the same across runs.
    boolean bitsSet = p.contains("expbits");
    if (!bitsSet) {
      SecureRandom srand = new SecureRandom();
      long rand = srand.nextLong();
      String strval = tracker + Long.toHexString(rand);
      experimentBits = Hash.hash(strval);
      // save experimental bits after first seen.
      p.edit().putLong("expbits", experimentBits).commit();
    } else {
      experimentBits = p.getLong("expbits", -1l);
    }

    flagValues = new long[Flag.values().length];

    // compute this and post it.
    String expbitString = Long.toHexString(experimentBits);
    int feature = 0;
    int flagCount = flagValues.length;
    for (; feature < flagCount; feature++) {
      // Each flag's value hashes the hex bits plus its index, for example the hex string followed
      // by "7".
      if (Flag.values()[feature].enabledByDefault) flagValues[feature] = Hash.hash(expbitString + Integer.toString(feature));
    }
    // Counted down after flagValues is filled. Only getExperimentBits waits on this latch.
    initLatch.countDown();
  }
}
