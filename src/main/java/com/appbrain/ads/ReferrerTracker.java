/*
 * Obtains the install referrer through a lazily created singleton. Construction queues a worker
 * task that reuses a referrer saved in preferences, or gives up after five recorded attempts.
 * Otherwise the task counts an attempt and starts an InstallReferrerClient connection, whose
 * ReferrerStateListener fills in referrer. The latch opens once a result is known or no fetch is
 * possible. awaitReferrer blocks on the latch up to a timeout and then returns whatever referrer
 * holds, which may be null.
 */
package com.appbrain.ads;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.core2.AppServices;
import app.core2.Callback;
import app.core2.FilePrefs;
import app.core2.Log2;
import proto.EventCode;

/**
 * Utility to track referrer from install referrer client library.
 */
public final class ReferrerTracker {
  private static ReferrerTracker sInstance;
  private int attempts;
  /**
   * Volatile because it is written by the worker task and the listener callback and read by
   * awaitReferrer callers.
   */
  volatile InstallReferrerDetails referrer;

  /**
   * Synchronized so concurrent first calls create only one instance. Only the application context
   * is kept.
   */
  public synchronized static ReferrerTracker getInstance(Context context) {
    if (sInstance == null) {
      sInstance = new ReferrerTracker(context.getApplicationContext());
    }
    return sInstance;
  }

  final CountDownLatch latch = new CountDownLatch(1);
  /**
   * Callbacks that receive the referrer string; they are iterated only while holding the list's
   * own lock.
   */
  final List<Callback<String>> listeners = new ArrayList<>();

  private ReferrerTracker(final Context context) {
    AppServices.getServices().runOnWorker(new Runnable() {
      @Override
      public void run() {
        FilePrefs prefs = AppServices.getServices().prefs();
        // The attempt counter persists across launches, so the connection is tried at most five
        // times in total.
        attempts = prefs.getInt("install_referrer_attempts", 0);
        String installReferrer = prefs.getString("install_referrer", null);
        if (installReferrer != null) {
          referrer = new InstallReferrerDetails(installReferrer,
              prefs.getInt("referrer_click_timestamp", 0),
              prefs.getInt("install_begin_timestamp", 0));
        }
        // With a stored referrer or five attempts used, no connection is made, and listeners get
        // the stored string or null.
        if (referrer != null || attempts >= 5) {
          latch.countDown();
          synchronized (listeners) {
            for (Callback<String> listener : listeners) {
              listener.accept(referrer == null ? null : referrer.installReferrer);
            }
          }
          return;
        }
        // The attempt is counted and committed before connecting, so a setup that never calls back
        // still uses up an attempt.
        attempts++;
        AppServices.commit(AppServices.getServices().prefs().edit()
            .putInt("install_referrer_attempts", attempts));
        try {
          long startTime = SystemClock.elapsedRealtime();
          InstallReferrerClient mReferrerClient = InstallReferrerClient.newBuilder(context).build();
          mReferrerClient.startConnection(new ReferrerStateListener(ReferrerTracker.this, context,
              mReferrerClient, startTime));
        } catch (Throwable e) {
          // Missing library classes are reported as an error event plus a log line; any other
          // failure is only logged.
          if (e instanceof NoClassDefFoundError || e instanceof ClassNotFoundException) {
            ErrorReporter.instance().log(
                ErrorReporter.createEvent(EventCode.REFERRER_DEP_NOT_PRESENT), false);
            Log.e("AppBrain", "Couldn't find referrer API dependency. Please check "
                + "https://sdk-setup.example/referrer for the correct AppBrain SDK setup.");
          } else {
            Log2.error("conn installref", e);
          }
          // No fetch will be made, so awaitReferrer callers are released now.
          latch.countDown();
        }
      }
    });
  }

  /**
   * Copy of the install referrer details received from the install referrer service.
   */
  public static final class InstallReferrerDetails {

    public final String installReferrer;
    public final int clickTimestamp;
    public final int installBeginTimestamp;

    /**
     * Accepts longs but keeps int fields, so values outside the int range are narrowed.
     */
    public InstallReferrerDetails(String installReferrer, long clickTimestamp,
        long installBeginTimestamp) {
      this.installReferrer = installReferrer;
      this.clickTimestamp = (int) clickTimestamp;
      this.installBeginTimestamp = (int) installBeginTimestamp;
    }

    @Override
    public String toString() {
      return "InstallReferrerDetails{"
          + "installReferrer='" + installReferrer + '\''
          + ", referrerClickTimestamp=" + clickTimestamp
          + ", installBeginTimestamp=" + installBeginTimestamp
          + '}';
    }
  }

  /**
   * Get the install referrer with a time limit.
   */
  final InstallReferrerDetails awaitReferrer(int timeout, TimeUnit unit) {
    // Returns once the latch opens, the timeout passes or the thread is interrupted; the result
    // may be null in each case.
    try {
      latch.await(timeout, unit);
    } catch (InterruptedException e) {
      // Continue
    }
    return referrer;
  }

}
