/*
 * Measures how long the user was away from the app. All work runs in order on a TaskQueue. When
 * the last tracked activity stops, the current time is saved as usrcmbtr_timestamp. When an
 * activity resumes, the time since that stamp becomes the comeback duration and the stamp is
 * cleared. For non-dialog-like activities, a USER_COMEBACK action is then tracked with a
 * ComebackPredicate. Creating an activity without saved state also clears the stamp.
 */
package com.appbrain.ads;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

import app.core2.AppServices;
import app.core2.FilePrefs;
import app.core2.TaskQueue;
import proto.ActionEvent;

final class UserComebackTracker {

  private final TaskQueue handler = new TaskQueue();
  /**
   * Activities resumed and not yet stopped; they are only touched inside queued tasks.
   */
  private final Set activities = new HashSet();

  private static void clearComebackTimestamp() {
    FilePrefs prefs = AppServices.getServices().prefs();
    // Checks first, so a commit happens only when a stamp exists.
    if (prefs.getLong("usrcmbtr_timestamp", 0) != 0) {
      AppServices.commit(prefs.edit().remove("usrcmbtr_timestamp"));
    }
  }

  final void onActivityResumed(final Activity activity) {
    final boolean dialogLike = ActivityChecks.isDialogLike(activity);
    handler.enqueue(new Runnable() {
      @Override
      public final void run() {
        long comebackTime = 0;
        FilePrefs prefs = AppServices.getServices().prefs();
        long timestamp = prefs.getLong("usrcmbtr_timestamp", 0);
        // Without a stored stamp the duration stays 0, which ComebackPredicate always rejects.
        if (timestamp != 0) {
          comebackTime = System.currentTimeMillis() - timestamp;
        }
        activities.add(activity);
        clearComebackTimestamp();
        if (!dialogLike) {
          ActionTracker.instance().track(activity, ActionEvent.ActionType.USER_COMEBACK,
              new ComebackPredicate(UserComebackTracker.this, comebackTime));
        }
      }
    });
  }

  final void onActivityCreated(Activity activity, Bundle bundle) {
    handler.enqueue(new Runnable() {
      @Override
      public final void run() {
        // A null bundle means a fresh start rather than a restore, so any pending away stamp is
        // dropped.
        if (bundle == null) {
          clearComebackTimestamp();
        }
      }
    });
  }

  final void onActivityStopped(final Activity activity) {
    handler.enqueue(new Runnable() {
      @Override
      public final void run() {
        activities.remove(activity);
        if (activities.isEmpty()) {
          FilePrefs prefs = AppServices.getServices().prefs();
          // An existing stamp is kept, so the away time counts from when the first activity set
          // became empty.
          if (prefs.getLong("usrcmbtr_timestamp", 0) == 0) {
            AppServices.commit(
                prefs.edit().putLong("usrcmbtr_timestamp", System.currentTimeMillis()));
          }
        }
      }
    });
  }
}
