/*
 * TimedValue that stores a string under prefKey, counts it as stale after one day, and reads
 * defaultValue when the key is absent; subclasses supply only fetchValue.
 */
package app.core2;

import android.content.SharedPreferences;

public abstract class StringTimedValue extends TimedValue {

  private final String defaultValue;
  private final String prefKey;

  public StringTimedValue(String defaultValue, String prefKey) {
    // one day
    super(prefKey, 86400000L);
    this.defaultValue = defaultValue;
    this.prefKey = prefKey;
  }

  @Override
  protected final Object readValue(FilePrefs prefs) {
    return prefs.getString(prefKey, defaultValue);
  }

  @Override
  protected final void writeValue(SharedPreferences.Editor e, Object val) {
    e.putString(prefKey, (String) val);
  }
}
