/*
 * Collects app and device facts once and serves them through getters; the sources are manifest
 * meta-data, the package manager, telephony, the activity manager and secure settings. init2()
 * must run before get(), which throws otherwise. The constructor reads packageName first because
 * the manifest, installer and version lookups all depend on it. Two lazily computed values, the
 * install time and an identifier pair, are kept in the app's preferences store so later runs reuse
 * them. Failed constructor lookups fall back to empty strings, zero, -1 or null instead of
 * propagating.
 */
package app.core2;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;

import java.util.Random;

@SuppressWarnings("deprecation")
public final class AppProperties {

  private static volatile AppProperties instance;

  // Properties from the Manifest and the environment.
  private final boolean instantApp;
  private final String trackingPackage;
  private final Bundle manifestMetaData;
  private volatile String packageName;
  private final String installerPackage;
  private final SimInfo simInfo;
  private final int versionCode;
  /**
   * Stays -1 unless readManifestData() succeeds, because that method fills it in as a side effect.
   */
  private int targetSdkVersion = -1;
  private final String language;
  private final String androidId;
  private final String flavor;
  private final int totalMemoryMb;
  private final int glEsVersion;
  private final int cacheLimit = 200;
  /**
   * On provide(), stored ids are reused when either of them is nonzero. Otherwise both ids are
   * derived from the device ANDROID_ID, or from a random string, and stored. Each id is then
   * Base64-encoded from its bytes.
   */
  private final Provider2 scmIdentity = new LazyValue(new Provider2() {
    @Override
    public final Object provide() {
      int scmId = getStoredInt("scmid");
      long newScmId = getStoredLong("newscmid");
      if (scmId == 0 && newScmId == 0) {
        // No identifiers stored yet.
        String userId = Settings.Secure.getString(
            AppContext.getContext().getContentResolver(),
            Settings.Secure.ANDROID_ID);
        // A null id and these two fixed values are all treated as a missing id and replaced with a
        // random one below.
        if (userId == null
            || userId.equals("9774d56d682e549c")
            || userId.equals("67ef2b122f51423f")) {
          userId = "";
        }
        if (userId.length() == 0) {
          Random rnd = new Random();
          StringBuilder b = new StringBuilder();
          // Builds 16 random characters in the range 'a' (97) to 'p' (97+15).
          for (int i = 0; i < 16; i++) {
            b.append((char) (rnd.nextInt(16) + 97));
          }
          userId = b.toString();
        }
        // The int id is the String hash and the long id comes from Hash.hashString, so both stay
        // the same for the same source string.
        scmId = userId.hashCode();
        newScmId = Hash.hashString(userId);
        SharedPreferences.Editor editor =
            AppServices.get().getPrefs().edit();
        editor.putInt("scmid", scmId);
        editor.putLong("newscmid", newScmId);
        AppServices.applyEditor(editor);
      }
      // Writes the most significant byte first, so scmId 0x01020304 gives bytes 01 02 03 04.
      byte[] bytes = new byte[4];
      for (int i = 0; i < 4; i++) {
        bytes[i] = (byte) (0xFF & (scmId >> (24 - 8 * i)));
      }
      String scmIdEncoded = Base64.encodeToString(bytes, 11);

      bytes = new byte[8];
      // Writes the least significant byte first, the reverse of the loop above, so
      // 0x0102030405060708 gives 08 07 06 05 04 03 02 01.
      for (int i = 0; i < 8; i++) {
        bytes[i] = (byte) (0xFF & (newScmId >> (8 * i)));
      }
      String newScmIdEncoded = Base64.encodeToString(bytes, 11);
      return new ScmIdentity(scmId, scmIdEncoded, newScmIdEncoded);
    }
  });
  /**
   * Seconds since the epoch. A stored 0 means nothing is recorded yet, so the current time is
   * stored and returned.
   */
  private final Provider2 installedSince = new LazyValue(new Provider2() {
    @Override
    public final Object provide() {
      int installedSince = getStoredInt("installed-since");
      if (installedSince == 0) {
        installedSince = (int) (System.currentTimeMillis() / 1000);
        SharedPreferences.Editor editor =
            AppServices.get().getPrefs().edit()
            .putInt("installed-since", installedSince);
        AppServices.applyEditor(editor);
      }
      return installedSince;
    }
  });

  private AppProperties() {
    Context context = AppContext.getContext();
    // Assigned first because readManifestData(), findInstallerPackage() and getVersionCode all use
    // it.
    packageName = context.getPackageName();
    // Must come before the getManifestString("flavor") call below, which reads this bundle.
    manifestMetaData = readManifestData();
    instantApp = PlatformCompat.getInstance().isInstantApp(context);
    String trackingName = packageName;
    // For example, "example.games.puzzle" becomes "puzzle", then "puzzle_instant" for an instant
    // app. A package without a listed prefix keeps its full name.
    String strippedPackage =
        PackageUtils.stripKnownPrefix(packageName);
    if (strippedPackage != null) {
      trackingName = strippedPackage;
    }
    if (instantApp) {
      trackingName += "_instant";
    }
    trackingPackage = trackingName;
    language = context.getResources().getConfiguration().locale.getLanguage();
    String androidId = Settings.Secure.getString(
        AppContext.getContext().getContentResolver(),
        Settings.Secure.ANDROID_ID);
    if (androidId == null) {
      androidId = "";
    }
    this.androidId = androidId;
    installerPackage = findInstallerPackage();
    flavor = getManifestString("flavor");
    simInfo = readSimInfo();
    versionCode = PackageUtils.getVersionCode(packageName);
    ActivityManager am =
        (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    totalMemoryMb = readTotalMemoryMb(am);
    // 0 when the ActivityManager is unavailable; otherwise the required OpenGL ES version that the
    // platform reports.
    glEsVersion = am == null ? 0
        : am.getDeviceConfigurationInfo().reqGlEsVersion;
    // Hands the install-time read to AppServices.postInit, so the value gets stored without
    // waiting for a getInstalledSince() call.
    AppServices.get().postInit(new Runnable() {
      @Override
      public final void run() {
        installedSince.provide();
      }
    });
  }

  /**
   * Returns "" when the package manager reports no installer or the lookup throws.
   */
  private String findInstallerPackage() {
    try {
      String p = PackageManagerHolder.getPackageManager()
          .getInstallerPackageName(packageName);
      if (p != null) {
        return p;
      }
    } catch (Exception e) {
      // ignore
    }
    return "";
  }

  /**
   * An exception, such as a missing telephony service, keeps the values read so far and leaves the
   * rest as empty strings.
   */
  private static SimInfo readSimInfo() {
    String networkCountry = "";
    String simCountry = "";
    String simOperator = "";
    try {
      TelephonyManager tm = (TelephonyManager) AppContext.getContext()
          .getSystemService(Context.TELEPHONY_SERVICE);
      networkCountry = tm.getNetworkCountryIso();
      if (networkCountry == null) {
        networkCountry = "";
      }
      simCountry = "";
      simCountry = tm.getSimCountryIso();
      if (simCountry == null) {
        simCountry = "";
      }
      simOperator = tm.getSimOperator();
      if (simOperator == null) {
        simOperator = "";
      }
    } catch (Exception e) {
      // ignore
    }
    return new SimInfo(networkCountry, simCountry, simOperator);
  }

  private static int readTotalMemoryMb(ActivityManager am) {
    int totalMemoryMb = 0;
    if (am != null) {
      try {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // Converts bytes to megabytes, so 4294967296 bytes gives 4096.
        totalMemoryMb = (int) (mi.totalMem / 1024 / 1024);
      } catch (Throwable t) {
        // ignore
      }
    }
    return totalMemoryMb;
  }

  /**
   * Replaces any earlier instance; get() throws until this has run once.
   */
  static void init2() {
    instance = new AppProperties();
  }

  public static AppProperties get() {
    if (instance == null) {
      throw new IllegalStateException("AppProperties.get() called before init()");
    }
    return instance;
  }

  /**
   * Reads through getLong and narrows the result to int. A missing key or a read failure yields 0,
   * which callers treat as not stored.
   */
  private static int getStoredInt(String key) {
    FilePrefs prefs = AppServices.get().getPrefs();
    int value = 0;
    try {
      value = (int) prefs.getLong(key, 0);
    } catch (Exception e) {
      // ignore
    }
    return value;
  }

  private static long getStoredLong(String key) {
    FilePrefs prefs = AppServices.get().getPrefs();
    long value = 0;
    try {
      value = prefs.getLong(key, 0);
    } catch (Exception e) {
      // ignore
    }
    return value;
  }

  /**
   * Also sets targetSdkVersion. On failure it logs and returns null, and each getManifest* method
   * then returns its default.
   */
  private Bundle readManifestData() {
    try {
      int flags = PackageManager.GET_META_DATA;
      ApplicationInfo info = PackageManagerHolder.getPackageManager()
          .getApplicationInfo(packageName, flags);
      targetSdkVersion = info.targetSdkVersion;
      return info.metaData;
    } catch (Exception e) {
      Log2.error("initManifestData", e);
    }
    return null;
  }

  public final String getManifestString(String key) {
    if (manifestMetaData == null) {
      return null;
    }
    return manifestMetaData.getString(key);
  }

  /**
   * Accepts a Boolean, an Integer equal to 1, or a String that is "1" or "true" in any case.
   * Anything else, or a missing key, gives false.
   */
  public final boolean getManifestBoolean(String key) {
    if (manifestMetaData == null) {
      return false;
    }
    Object obj = manifestMetaData.get(key);
    if (obj instanceof Boolean) {
      return (Boolean) obj;
    }
    if (obj instanceof Integer) {
      return ((Integer) obj).intValue() == 1;
    }

    if (obj instanceof String) {
      if ("1".equals(obj)) {
        return true;
      }
      return Boolean.parseBoolean((String) obj);
    }

    return false;
  }

  /**
   * A String value is parsed with Integer.parseInt, which throws NumberFormatException for
   * non-numeric text. Other types and missing keys give null.
   */
  @SuppressWarnings("IntegerEquality")
  public final Integer getManifestInteger(String key) {
    if (manifestMetaData == null) {
      return null;
    }
    Object obj = manifestMetaData.get(key);
    if (obj instanceof Integer) {
      return (Integer) obj;
    }
    if (obj instanceof String) {
      return Integer.parseInt((String) obj);
    }
    return null;
  }

  // Returns the install time in seconds. The first call stores it in the
  // preferences if it was not stored yet.
  public final int getInstalledSince() {
    return ((Integer) installedSince.provide()).intValue();
  }

  public final String getAndroidId() {
    return androidId;
  }

  public final String getLanguage() {
    return language;
  }

  /**
   * True only when the recorded installer is exactly "com.android.vending"; an empty or different
   * installer gives false.
   */
  public final boolean isInstalledByPlayStore() {
    return "com.android.vending".equals(installerPackage);
  }

  /**
   * Integer values are returned as they are, and String values go through Color.parseColor, which
   * throws for text it cannot parse. Missing keys give 0, which is fully transparent black.
   */
  public final int getManifestColor(String key) {
    if (manifestMetaData == null) {
      return 0;
    }
    Object obj = manifestMetaData.get(key);
    if (obj instanceof Integer) {
      return (Integer) obj;
    }
    if (obj instanceof String) {
      return Color.parseColor((String) obj);
    }
    return 0;
  }

  public final String getInstallerPackage() {
    return installerPackage;
  }

  public final int getVersionCode() {
    return versionCode;
  }

  public final int getTargetSdkVersion() {
    return targetSdkVersion;
  }

  public final String getNetworkCountry() {
    return simInfo.networkCountry;
  }

  public final String getSimCountry() {
    return simInfo.simCountry;
  }

  public final String getSimOperator() {
    return simInfo.simOperator;
  }

  public final int getTotalMemoryMb() {
    return totalMemoryMb;
  }

  public final int getGlEsVersion() {
    return glEsVersion;
  }

  public final String getPackageName() {
    return packageName;
  }

  /**
   * Holds the three telephony strings, each non-null because readSimInfo() substitutes empty
   * strings.
   */
  private static final class SimInfo {
    final String simCountry;
    final String simOperator;
    final String networkCountry;

    SimInfo(String networkCountry, String simCountry, String simOperator) {
      this.networkCountry = networkCountry;
      this.simCountry = simCountry;
      this.simOperator = simOperator;
    }
  }

  /**
   * The value the scmIdentity provider produces: the raw int id plus the Base64 forms of both ids.
   */
  private static final class ScmIdentity {
    final String scmIdEncoded;
    final String newScmIdEncoded;
    @SuppressWarnings("unused")
    final int scmId;

    ScmIdentity(int scmId, String scmIdEncoded, String newScmIdEncoded) {
      this.scmId = scmId;
      this.scmIdEncoded = scmIdEncoded;
      this.newScmIdEncoded = newScmIdEncoded;
    }
  }
}
