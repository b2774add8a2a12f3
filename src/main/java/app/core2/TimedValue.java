/*
 * Caches a value read lazily from the app prefs and refreshes it in the background. refresh queues
 * refreshIfStale on AppServices, which calls fetchValue when the stored timestamp is older than
 * maxAgeMs or lies in the future. The fetch's callback passes the result to storeValue, which
 * updates the field, writes the value and a timestamp to the prefs, and clears refreshing.
 * Subclasses decide how the value is read, written and fetched.
 */
package app.core2;

import android.content.SharedPreferences;

/**
 * Value persisted in the prefs together with a timestamp.
 * A refresh fetches a new value when the stored one is older than the maximum age.
 */
public abstract class TimedValue implements Refreshable {

  private final String timestampKey;
  private final long maxAgeMs;
  private Object value;
  private boolean loaded;
  private boolean refreshing;

  public TimedValue(String keyName, long maxAgeMs) {
    this.timestampKey = keyName + "_timestamp";
    this.maxAgeMs = maxAgeMs;
  }

  protected abstract Object readValue(FilePrefs prefs);

  protected abstract void writeValue(SharedPreferences.Editor e, Object val);

  protected abstract void fetchValue(Callback cb);

  private synchronized void storeValue(Object m) {
    long now = System.currentTimeMillis();
    SharedPreferences.Editor ed = AppServices.getInstance().getPrefs().edit();
    value = m;
    writeValue(ed, m);
    ed.putLong(timestampKey, now);
    AppServices.apply(ed);
    // allow for refreshing again.
    refreshing = false;
  }

  private void ensureLoaded() {
    if (!loaded) {
      loaded = true;
      FilePrefs prefs = AppServices.getInstance().getPrefs();
      value = readValue(prefs);
    }
  }

  private synchronized void refreshIfStale() {
    ensureLoaded();
    // refreshing is set before fetchValue and cleared only in storeValue, so at most one fetch is
    // in flight per value.
    if (!refreshing) {
      long now = System.currentTimeMillis();
      long lastStored = AppServices.getInstance().getPrefs().getLong(timestampKey, 0L);
      // Example: with maxAgeMs 86400000 and now 100000000, a lastStored of 10000000 is stale, a
      // timestamp after now counts as stale too, and a missing timestamp reads as 0.
      boolean stale = lastStored > now || lastStored < (now - maxAgeMs);
      if (stale) {
        refreshing = true;
        final Callback cb =
            new Callback() {
              @Override
              public void accept(Object t) {
                storeValue(t);
              }
            };
        fetchValue(cb);
      }
    }
  }

  /** Returns the current value.  Does not refresh */
  @Override
  public final synchronized Object get() {
    ensureLoaded();
    return value;
  }

  @Override
  public final void refresh() {
    AppServices.getInstance().execute(new Runnable() {
      public void run() {
        refreshIfStale();
      }
    });
  }
}
