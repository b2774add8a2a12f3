/*
 * Tracks whether clicked packages get installed and later uninstalled, persisting one
 * InstallRecord per package name in a ProtoMap. recordClick logs the click and stores a pending
 * record (status 0). Each call to processInstalls compares every record with the package manager
 * and moves it to installed (1) or uninstalled (2), logging an event for each change. It then
 * returns the delay before the next poll. A record is logged as a final check and dropped once 26
 * hours have passed since its click.
 */
package com.appbrain.ads;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import app.core2.ActivityUtils;
import core.PackageManagerHolder;
import proto.EventType;
import proto.InstallRecord;
import proto.LogEvent;

class InstallTracker {

  private final Map trackedInstalls =
      new ProtoStore.ProtoMap("InstallTrackingMap", InstallRecord.codec());

  /**
   * Converts milliseconds to whole seconds; for example, (125500, 61900) gives time=125&delta=61.
   */
  private static String formatTimeParams(long timestamp, long delta) {
    return "time=" + (timestamp / 1000) + "&" + "delta=" + (delta / 1000);
  }

  /**
   * Start tracking an install event for the given package, i.e. after a click.
   */
  final void recordClick(String packageName, String ref, String params) {
    InstallRecord r = (InstallRecord) trackedInstalls.get(packageName);
    if (r != null && (r.getStatus() == 1
        || r.getStatus() == 2)) {
      // Install was already known
      return;
    }
    // An earlier click that is still pending is logged as canceled before the new click replaces
    // it.
    if (r != null && r.getStatus() == 0) {
      // Already pending, but the package wasn't detected yet
      long now = System.currentTimeMillis();
      long timestamp = r.getTimestamp();
      long timeSinceClick = now - timestamp;
      // A negative gap means the clock moved back, so the time param uses the current time with
      // delta 0. Otherwise it uses the original click timestamp.
      if (timeSinceClick < 0) {
        timeSinceClick = 0;
      } else {
        now = timestamp;
      }
      EventLogger.instance().log(packageName, EventType.CANCELED_CLICK, r.getRef(),
          formatTimeParams(now, timeSinceClick), false);
    }
    EventLogger.instance().log(packageName, EventType.CLICK, ref,
        params, false);
    // Always replaces any earlier record, resetting the timestamp to now and the status to
    // pending.
    trackedInstalls.put(packageName, InstallRecord.newBuilder()
        .setTimestamp(System.currentTimeMillis())
        .setStatus(0)
        .setRef(ref)
        .setParams(params)
        .build());
  }

  /**
   * Handle any pending installs and return the delay until we need to check again, or -1.
   */
  final long processInstalls() {
    int count = trackedInstalls.size();
    long now = System.currentTimeMillis();
    long nextCheck = Long.MAX_VALUE;
    // Iterates over a copy of the entries because the loop puts and removes entries in
    // trackedInstalls.
    HashSet entries = new HashSet(trackedInstalls.entrySet());
    for (Iterator iterator = entries.iterator(); iterator.hasNext(); ) {
      Map.Entry entry = (Map.Entry) iterator.next();
      String packageName = (String) entry.getKey();
      InstallRecord installRecord = (InstallRecord) entry.getValue();
      long timeSinceClick = now - installRecord.getTimestamp();
      // A click stamped in the future is re-stamped to now and treated as just clicked.
      if (timeSinceClick < 0) {
        installRecord = (InstallRecord) ((InstallRecord.Builder) installRecord.toBuilder())
            .setTimestamp(now).build();
        trackedInstalls.put(packageName, installRecord);
        timeSinceClick = 0;
      }
      int status = installRecord.getStatus();
      // A fresh cache per record means the install time is looked up at most once per iteration,
      // although several branches check it.
      InstallTimeCache cachedInstallTime = new InstallTimeCache(packageName);
      // Check if status has changed
      if (status == 0 && cachedInstallTime.getInstallTime() != null) {
        // Pending, now installed
        String params = formatTimeParams(installRecord.getTimestamp(), timeSinceClick);
        LogEvent.Builder event = EventLogger.newEvent(packageName, EventType.INSTALL,
            installRecord.getRef(), params);
        event.setInstallTime(cachedInstallTime.getInstallTime());
        EventLogger.instance().log(event);
        installRecord = (InstallRecord) ((InstallRecord.Builder) installRecord.toBuilder())
            .setStatus(1).build();
        trackedInstalls.put(packageName, installRecord);
        RemoteConfig.sync();
        // if the "as" param is set and the click was recent, check the package,
        // but not before a minimum delay after the click
        if (TextUtils.equals("1", Params.get(installRecord.getParams(), "as"))) {
          // Both config values are in seconds, with defaults of 900 and 60. With the defaults, an
          // install seen 20 s after the click schedules the check 40 s later, one seen after 100 s
          // checks immediately, and one seen after 1000 s is not checked.
          long maxTimeDelta = RemoteConfig.Holder.INSTANCE.getInt("asmd", 900) * 1000L;
          long minTimeDelta = RemoteConfig.Holder.INSTANCE.getInt("asmind", 60) * 1000L;
          if (timeSinceClick < maxTimeDelta) {
            long timeUntilLaunch = minTimeDelta - timeSinceClick;
            if (timeUntilLaunch <= 0) {
              PackageManagerHolder.checkPackage(packageName);
            } else {
              ActivityUtils.postDelayedToMain(new PendingInstallCheck(packageName), timeUntilLaunch);
            }
          }
        }
      } else if (status == 1 && cachedInstallTime.getInstallTime() == null) {
        // Installed, now uninstalled
        String params = formatTimeParams(installRecord.getTimestamp(), timeSinceClick);
        EventLogger.instance()
            .log(packageName, EventType.UNINSTALL, installRecord.getRef(), params, false);
        installRecord = (InstallRecord) ((InstallRecord.Builder) installRecord.toBuilder())
            .setStatus(2).build();
        trackedInstalls.put(packageName, installRecord);
      }
      // Check for next event
      long nextActionTimestamp = Long.MAX_VALUE;
      // The interval depends only on the time since the click, not the status, so installed and
      // uninstalled records keep being polled until 26 hours. The smallest interval across records
      // wins; for example, records at 2 and 20 minutes give 30 s.
      if (timeSinceClick < 5 * 60 * 1000) {
        // for 5 minutes, check every 30 seconds
        nextActionTimestamp = 30 * 1000;
      } else if (timeSinceClick < 15 * 60 * 1000) {
        // for 10 minutes, check every two minutes
        nextActionTimestamp = 2 * 60 * 1000;
      } else if (timeSinceClick < 60 * 60 * 1000) {
        // for 45 minutes, check every five minutes
        nextActionTimestamp = 5 * 60 * 1000;
      } else if (timeSinceClick < 26 * 60 * 60 * 1000) {
        // for 25 hours, check every 30 minutes
        nextActionTimestamp = 30 * 60 * 1000;
      } else {
        // after that, stop tracking
        String params = formatTimeParams(installRecord.getTimestamp(), timeSinceClick);
        // The final event carries whether the package is installed at that moment. Removing the
        // record afterwards stops it from affecting nextCheck.
        EventLogger.instance().log(packageName, EventType.FINAL_CHECK, installRecord.getRef(),
            params, cachedInstallTime.getInstallTime() != null);
        trackedInstalls.remove(packageName);
        nextActionTimestamp = Long.MAX_VALUE;
      }
      nextCheck = Math.min(nextCheck, nextActionTimestamp);
    }
    if (nextCheck != Long.MAX_VALUE) {
      Long.toString(nextCheck);
    }
    // Returns -1 when the map is empty or every record was removed in this pass.
    return nextCheck == Long.MAX_VALUE ? -1 : nextCheck;
  }

  /**
   * Caches package install time for a single package.
   */
  private static final class InstallTimeCache {

    private final String packageName;
    private boolean timeFetched = false;
    private Long installTime;

    private InstallTimeCache(String packageName) {
      this.packageName = packageName;
    }

    private Long getInstallTime() {
      if (!timeFetched) {
        installTime = PackageManagerHolder.getInstallTime(packageName);
        timeFetched = true;
      }
      return installTime;
    }
  }
}
