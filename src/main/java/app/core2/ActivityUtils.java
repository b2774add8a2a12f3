/*
 * Helpers shared across the app for finding an Activity, checking its lifecycle state, reading the
 * screen size class and dispatching work to the main thread. The static mainHandler is bound to
 * the main Looper and is the one queue fed by postToMain, postDelayedToMain and runOnMainThread.
 * BackgroundTask also posts its results through it, so all of these callbacks run in posting order
 * on the UI thread.
 */
package app.core2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

@SuppressWarnings("deprecation")
public abstract class ActivityUtils {

  static Handler mainHandler = new Handler(Looper.getMainLooper());

  private static final Backoff wideMask = new Backoff(65435);
  private static final Backoff byteMask = new Backoff(255);

  /**
   * Unwraps ContextWrapper layers until an Activity is reached, and returns null when the chain
   * ends at a context that is neither a wrapper nor an Activity.
   */
  public static Activity findActivity(Context ctx) {
    while (ctx instanceof ContextWrapper && !(ctx instanceof Activity)) {
      ctx = ((ContextWrapper) ctx).getBaseContext();
    }
    return ctx instanceof Activity ? (Activity) ctx : null;
  }

  // Returns the Activity's content view if it is a FrameLayout, else null.
  public static FrameLayout findContentFrame(Activity activity) {
    View content = activity.findViewById(android.R.id.content);
    if (!(content instanceof FrameLayout)) {
      return null;
    }
    return (FrameLayout) content;
  }

  public static void postToMain(Runnable runnable) {
    mainHandler.post(runnable);
  }

  public static void postDelayedToMain(Runnable runnable, long delayMillis) {
    mainHandler.postDelayed(runnable, delayMillis);
  }

  public static boolean isOnMainThread() {
    return Looper.getMainLooper() == Looper.myLooper();
  }

  public static void assertMainThread() {
    Log2.check(isOnMainThread(), "Not on UI thread when expected to!");
  }

  public static void assertWorkerThread() {
    Log2.check(!isOnMainThread(), "should be worker thread");
  }

  /**
   * Also true while the Activity is being recreated for a configuration change, so an instance
   * that is about to be replaced counts as gone.
   */
  public static boolean isActivityGone(Activity activity) {
    if (activity.isDestroyed()) {
      return true;
    }
    if (activity.isChangingConfigurations()) {
      return true;
    }
    return activity.isFinishing();
  }

  public static boolean isLargeScreen(Context context) {
    Configuration configuration = context.getResources().getConfiguration();
    // Keeps only the size bits of screenLayout: LARGE and XLARGE count as large, while NORMAL,
    // SMALL and undefined do not.
    int size = configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    return size == Configuration.SCREENLAYOUT_SIZE_XLARGE
        || size == Configuration.SCREENLAYOUT_SIZE_LARGE;
  }

  /**
   * On the main thread it runs the runnable inline and returns true. From any other thread it
   * posts the runnable and returns false, and the runnable has not run yet when the call returns.
   */
  public static boolean runOnMainThread(Runnable runnable) {
    boolean onMainThread = isOnMainThread();
    if (onMainThread) {
      runnable.run();
    } else {
      mainHandler.post(runnable);
    }
    return onMainThread;
  }
}
