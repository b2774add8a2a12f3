/*
 * Builds and caches a summary of installed apps. readValue and writeValue store an AppVectorData
 * in preferences under fixed keys. fetchValue rebuilds it on a background pool by walking every
 * installed package. Each package and its installer name go into an AppVectorBuilder, which counts
 * store-installed packages by install age, tracks the earliest qualifying install time and counts
 * packages whose name hash is in KnownApps.CODES. When the walk is done, the builder sets a flags
 * word from a preferences file and two package checks. The TimedValue constructor receives the
 * storage key and 3600000 ms (one hour).
 */
package com.appbrain.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import core.AppContext;
import app.core2.BackgroundTask;
import app.core2.Callback;
import app.core2.FilePrefs;
import app.core2.Hash;
import app.core2.Log2;
import core.PackageManagerHolder;
import app.core2.TimedValue;

public final class AppVectorFeed extends TimedValue {
  private final static AppVectorFeed INSTANCE = new AppVectorFeed();

  /**
   * Seeds the builder with the previous last-active time, which addPackage may replace with an
   * earlier non-system install time. When a third package lookup throws, it logs the error and
   * returns the previous value unchanged instead of a partial vector.
   */
  private static AppVectorData buildVector(AppVectorData appVectorData, List pis) {
    AppVectorBuilder builder = new AppVectorBuilder(appVectorData.getLastActiveTime());
    PackageManager pm = PackageManagerHolder.getPackageManager();
    int errs = 0;
    for (PackageInfo pi : (List<PackageInfo>) pis) {
      try {
        String src = pm.getInstallerPackageName(pi.packageName);
        builder.addPackage(pi, src);
      } catch (Throwable e) {
        // Continue on error, but stop if errors appear too often.
        if (++errs == 3) {
          Log2.warn("vectorfeed", e);
          // Returning here skips computeFlags, so the flags are not rebuilt for this fetch either.
          return appVectorData;
        }
      }
    }
    // Runs once after all packages are added. addPackage only writes slot 0 of counts, and this
    // writes slot 1.
    builder.computeFlags();
    // oldestInstall becomes lastActiveTime, installedCount becomes activeCount, recentInstalls
    // becomes activeCount7, olderThanWeek becomes activeCount30, and counts becomes the two-entry
    // frequencies array.
    return new AppVectorData(
        builder.oldestInstall,
        builder.installedCount,
        builder.recentInstalls,
        builder.olderThanWeek,
        builder.counts);
  }

  /**
   * Returns the singleton.
   */
  public static AppVectorFeed getInstance() {
    return INSTANCE;
  }

  /**
   * Missing keys decode to 0 for the time and -1 for the counts. pref_f2 is read only when pref_f
   * is non-negative. For example, pref_f=4 with no pref_f2 gives {4}, and a missing pref_f gives
   * an empty array.
   */
  @Override
  protected final Object readValue(FilePrefs prefs) {
    long ola = prefs.getLong("pref_ola", 0);
    int ac = prefs.getInt("pref_ac", -1);
    int ac7 = prefs.getInt("pref_ac7", -1);
    int ac30 = prefs.getInt("pref_ac30", -1);
    int[] f = null;
    int f1 = prefs.getInt("pref_f", -1);
    if (f1 >= 0) {
      int f2 = prefs.getInt("pref_f2", -1);
      if (f2 >= 0) {
        f = new int[]{f1, f2};
      } else {
        f = new int[]{f1};
      }
    } else {
      f = new int[0];
    }

    return new AppVectorData(ola, ac, ac7, ac30, f);
  }

  /**
   * Mirrors readValue and writes a frequency key only when that entry exists. buildVector always
   * produces two entries.
   */
  @Override
  protected final void writeValue(SharedPreferences.Editor editor, Object obj) {
    final AppVectorData encoded = (AppVectorData) obj;
    editor.putLong("pref_ola", encoded.getLastActiveTime());
    editor.putInt("pref_ac", encoded.getActiveCount());
    editor.putInt("pref_ac7", encoded.getActiveCount7());
    editor.putInt("pref_ac30", encoded.getActiveCount30());
    int[] frequencies = encoded.getFrequencies();
    if (frequencies.length > 0) {
      editor.putInt("pref_f", frequencies[0]);
    }
    if (frequencies.length > 1) {
      editor.putInt("pref_f2", frequencies[1]);
    }
  }

  @Override
  protected final void fetchValue(final Callback callback) {
    // Reads the cached value on the calling thread, so the background build can return it on
    // failure and seed its oldest-install time from it.
    final AppVectorData appVectorData = (AppVectorData) get();
    BackgroundTask.executeOnPool(new Runnable() {
      @Override
      public void run() {
        // Package enumeration and installer lookups run on the pool thread, and the callback is
        // invoked from that same thread.
        List<PackageInfo> infos = PackageManagerHolder.getInstalledPackages();
        AppVectorData value = buildVector(appVectorData, infos);
        callback.accept(value);
      }
    });
  }

  /**
   * Accumulates the totals for one pass over installed packages; buildVector creates a new one for
   * each pass.
   */
  private static final class AppVectorBuilder {
    private final List installs;
    private final long monthCutoff;
    private final long weekCutoff;
    private int counts[];
    private int installedCount;
    private int olderThanWeek;
    private long oldestInstall;
    private int recentInstalls;
    /**
     * Installer names counted as store installs. Packages from any other installer, or with a null
     * installer, only affect the known-app count.
     */
    private static final Set KNOWN_STORE_PACKAGES = new HashSet(Arrays.asList(
        "com.android.vending",
        "com.google.android.feedback"));

    /**
     * Sets bit 1 when the decoded preferences file holds any entry, and bits 2 and 4 when
     * ActivityChecks reports the respective decoded package. For example, an empty file plus only
     * the second package gives 4.
     */
    final void computeFlags() {
      int flags = 0;
      Context context = AppContext.get();
      SharedPreferences decoded =
          context.getSharedPreferences(EncodedStrings.decode(EncodedStrings.PREFS_NAME), 0);
      Map blockSettings = decoded.getAll();
      if (blockSettings.size() > 0) {
        flags = 1;
      }
      if (ActivityChecks.hasPackage(EncodedStrings.decode(EncodedStrings.FLAG2_PACKAGE))) {
        flags |= 2;
      }
      if (ActivityChecks.hasPackage(EncodedStrings.decode(EncodedStrings.FLAG4_PACKAGE))) {
        flags |= 4;
      }
      counts[1] = flags;
    }

    /**
     * Only packages whose installer is in KNOWN_STORE_PACKAGES count toward the totals and the
     * oldest-install search. Every package, whatever its installer, is checked against
     * KnownApps.CODES.
     */
    final void addPackage(PackageInfo pi, String src) {
      if (KNOWN_STORE_PACKAGES.contains(src)) {
        installedCount++;
        long t = pi.firstInstallTime;
        installs.add(pi);
        // monthCutoff is 30 days back (2592000000 ms) and weekCutoff is 7 days back (604800000
        // ms). An app installed 3 days ago increments both counters; one installed 10 days ago
        // increments only olderThanWeek.
        if (t > monthCutoff) {
          olderThanWeek++;
        }
        if (t > weekCutoff) {
          recentInstalls++;
        }
        // Install times at or below the fixed threshold are ignored. The stored time is replaced
        // when the new one is earlier, or when the stored one is itself at or below the threshold,
        // as the 0 default is. Replacement happens only for non-system apps whose ApplicationInfo
        // is present.
        if (t > 1199145600000L && (t < oldestInstall || oldestInstall <= 1199145600000L)) {
          ApplicationInfo apInfo = pi.applicationInfo;
          if ((apInfo != null && (apInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0)) {
            oldestInstall = t;
          }
        }
      }

      // The hash is narrowed to int before the lookup, so KnownApps.CODES must hold the same
      // narrowed values.
      int hash = (int) Hash.hash(pi.packageName);
      if (KnownApps.CODES.contains(hash)) {
        counts[0]++;
      }
    }

    /**
     * Both cutoffs are fixed from the clock once at construction, so every package in a pass is
     * compared against the same limits.
     */
    AppVectorBuilder(long oldLastActiveTime) {
      installs = new ArrayList();
      counts = new int[2];
      oldestInstall = oldLastActiveTime;
      monthCutoff = System.currentTimeMillis() - 2592000000L;
      weekCutoff = System.currentTimeMillis() - 604800000L;
    }
  }

  /**
   * Holds one snapshot of the vector; the frequencies array is stored and returned as the same
   * instance.
   */
  static final class AppVectorData {
    private final long lastActiveTime;
    private final int activeCount;
    private final int activeCount7;
    private final int activeCount30;
    private final int[] frequencies;

    private AppVectorData(long ola, int ac, int ac7, int ac30, int[] f) {
      this.lastActiveTime = ola;
      this.activeCount = ac;
      this.activeCount7 = ac7;
      this.activeCount30 = ac30;
      this.frequencies = f;
    }

    final int getActiveCount() {
      return this.activeCount;
    }

    final int getActiveCount7() {
      return this.activeCount7;
    }

    final int getActiveCount30() {
      return this.activeCount30;
    }

    final int[] getFrequencies() {
      return this.frequencies;
    }

    final long getLastActiveTime() {
      return this.lastActiveTime;
    }
  }

  // Singleton
  private AppVectorFeed() {
    super("pref_vector", 3600000L);
  }

}
