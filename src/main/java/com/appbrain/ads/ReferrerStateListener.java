/*
 * Handles the install referrer library's setup callback for ReferrerTracker. On an OK response it
 * reads the referrer string and two timestamps and stores them in the tracker and in preferences.
 * It then passes the string to ReferrerReceiver and notifies the tracker's listeners. Other
 * response codes are ignored or only logged. In every case it then closes the client connection
 * and releases the tracker's latch, so awaitReferrer callers stop waiting.
 */
package com.appbrain.ads;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.appbrain.ReferrerReceiver;

import app.core2.AppServices;
import app.core2.Callback;
import app.core2.Log2;

/**
 * Fetch install referrer details from Google Play service.
 */
final class ReferrerStateListener implements InstallReferrerStateListener {

  final Context context;
  final InstallReferrerClient mReferrerClient;
  final long startTime;
  final ReferrerTracker tracker;

  ReferrerStateListener(ReferrerTracker tracker, Context context,
      InstallReferrerClient mReferrerClient, long startTime) {
    this.tracker = tracker;
    this.context = context;
    this.mReferrerClient = mReferrerClient;
    this.startTime = startTime;
  }

  @Override
  public final void onInstallReferrerSetupFinished(int responseCode) {
    switch (responseCode) {
      case InstallReferrerClient.InstallReferrerResponse.OK:
        try {
          ReferrerDetails response = mReferrerClient.getInstallReferrer();
          String referrerString = response.getInstallReferrer();
          // A null referrer is saved as an empty string. ReferrerTracker treats only a missing
          // preference as unfetched, so later starts reuse this result.
          if (referrerString == null) {
            referrerString = "";
          }
          // The second values are cast to int to match the int preference keys.
          tracker.referrer = new ReferrerTracker.InstallReferrerDetails(referrerString,
              (int) response.getReferrerClickTimestampSeconds(),
              (int) response.getInstallBeginTimestampSeconds());
          AppServices.commit(AppServices.getServices().prefs().edit()
              .putString("install_referrer", referrerString)
              .putInt("install_begin_timestamp", tracker.referrer.installBeginTimestamp)
              .putInt("referrer_click_timestamp", tracker.referrer.clickTimestamp));
          ReferrerReceiver.handleReferrer(context, referrerString, null);
          // Holds the list's lock while iterating, the same lock ReferrerTracker holds when it
          // notifies listeners.
          synchronized (tracker.listeners) {
            for (Callback<String> listener : tracker.listeners) {
              listener.accept(tracker.referrer.installReferrer);
            }
          }
        } catch (Exception e) {
          // Any failure is only logged; the connection close and latch release below still run.
          Log2.error("handle_referrer_resp", e);
        }
        break;
      case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
        // Install referrer is not supported here
        break;
      case InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR:
        Log2.warn("developer error");
        break;
      case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
        // Connection couldn't be established.
        break;
    }
    // We always disconnect
    mReferrerClient.endConnection();
    tracker.latch.countDown();
  }

  @Override
  public void onInstallReferrerServiceDisconnected() {
    // Nothing to do
  }
}
