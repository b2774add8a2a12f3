/*
 * Holds two shared Refreshable values. One is the user agent, kept as a string in the prefs for a
 * day and fetched through a delayed main-thread post and then the pool. The other is the Play
 * Store version code, cached for four hours.
 */
package app.core2;

import java.util.concurrent.TimeUnit;

/**
 * Accessors for cached platform values.
 */
public abstract class Providers {


  /**
   * Until a fetched value is stored, readers get the http.agent property with " (deferred init)"
   * appended.
   */
  private static final Refreshable userAgentCache =
      new StringTimedValue(
          System.getProperty("http.agent") + " (deferred init)",
          "cached_user_agent") {

        protected void fetchValue(final Callback cb) {
              Runnable task = new Runnable() {
                public void run() {
                  String ua = PlatformCompat.getInstance().getUserAgent(AppContext.get());
                  cb.accept(ua);
                }
              };
              // after 5 seconds, run the fetch on the pool.
              Runnable yieldThread = new Runnable() {
                public void run() {
                  BackgroundTask.executeOnPool(task);
                }
              };
              // The main-thread post delays the fetch by 5 s, then the reflective lookup runs on
              // the pool and cb stores its result.
              ActivityUtils.postDelayedToMain(yieldThread, 5000);
        }
      };

  public static Refreshable getUserAgentCache() {
    return userAgentCache;
  }

  // Play Store version code, refreshed every 4 hours; -1 when the lookup returns null.
  private static final Refreshable installerCache = new TimedCache(TimeUnit.HOURS.toMillis(4),
      new ValueSupplier() {
        @Override
        public Object get() {
          int ret = -1;
          if (PackageManagerHolder.get(0L) != null) {
            ret = PackageUtils.getVersionCode("com.android.vending");
          }
          return ret;
        }
  });

  public static Refreshable getInstallerCache() {
    return installerCache;
  }
}
