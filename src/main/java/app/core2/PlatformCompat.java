package app.core2;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.Constructor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Access to platform features that differ across Android versions.
 *
 * <p>The implementation is selected once based on {@link
 * android.os.Build.VERSION#SDK_INT}.  Access via {@link #getInstance()}.
 */
public abstract class PlatformCompat {

  // ======================================================== factory

  private static PlatformCompat instance;

  private final AtomicInteger counter = new AtomicInteger(1);

  /**
   * Chosen once per process: SDK 28 and up, 26 to 27, or older.
   */
  public static synchronized PlatformCompat getInstance() {
    if (instance == null) {
      if (Build.VERSION.SDK_INT >= 28) {
        instance = new PlatformCompat28();
      } else if (Build.VERSION.SDK_INT >= 26) {
        instance = new PlatformCompat26();
      } else {
        instance = new PlatformCompatLegacy();
      }
    }
    return instance;
  }

  // ======================================================== notifications

  /**
   * Build a notification.
   */
  public abstract Notification buildNotification(
      Context c, String channelId,
      String title, String desc, PendingIntent intent);

  /**
   * Return a {@link Notification.Builder}.
   */
  public Notification.Builder newNotificationBuilder(
      Context c, String channelId) {
    // This base version ignores channelId.
    return new Notification.Builder(c);
  }

  /** Notification importance level. */
  public abstract int getImportance();

  /** Notification priority level. */
  public abstract int getPriority();

  // ======================================================== handlers

  /**
   * Creates a new {@link Handler} for the given {@link Looper}.
   */
  public Handler newHandler(Looper l) {
    return new Handler(l);
  }

  // ======================================================== channels

  /**
   * Creates the notification channel.  No-op by default.
   */
  public void ensureChannel(
      Context c, String channelId, String channelName, String desc) {}

  // ======================================================== user-agent

  /**
   * Obtain the system user-agent string through the hidden
   * {@link WebSettings} constructor, falling back to the
   * http.agent system property.
   */
  public String getUserAgent(Context c) {
    // Calls a hidden WebSettings constructor by reflection. Any failure falls back to the
    // http.agent property, which can be null.
    try {
      Constructor<WebSettings> cons =
          WebSettings.class.getDeclaredConstructor(Context.class, WebView.class);
      cons.setAccessible(true);
      try {
        return cons.newInstance(c, null /* webview */).getUserAgentString();
      } finally {
        // Restores accessibility even if construction fails.
        cons.setAccessible(false);
      }
    } catch (Throwable e) {
    }
    return System.getProperty("http.agent");
  }

  // ======================================================== screen state

  /**
   * Query the PowerManager for the screen state.
   *
   * @return 2 if the screen is on, 1 if it is off, 0 if the state
   *     could not be read.
   */
  public int getScreenState(Context c) {
    int state;
    try {
      // A null service throws into the catch below and yields 0.
      PowerManager pm = (PowerManager) c.getSystemService(Context.POWER_SERVICE);
      state = pm.isScreenOn() ? 2
                              : 1;
    } catch (Throwable t) {
      Log2.error("Problem getting screenflags from pm", t);
      state = 0;
    }
    return state;
  }

  // ======================================================== window

  /**
   * Apply platform-specific activity settings.
   */
  public abstract void applyActivityFlags(Activity act);

  // ======================================================== webview

  /**
   * Platform-specific WebView settings.
   */
  public abstract void configureWebView(WebView webView);

  /**
   * Resume the WebView.
   * @param webView
   */
  public abstract void resumeWebView(WebView webView);

  // ======================================================== view

  /**
   * Set a background drawable.
   */
  public abstract void setViewBackground(View v, Drawable bg);

  /**
   * Hide the view.
   */
  public abstract void hideView(View v);

  // ======================================================== instant-app
  /**
   * Checks if instant app based on if you can find instant apps class
   */
  private static volatile Boolean instantAppCache;

  /**
   * Cached for the process. Two first calls at the same time may both compute, with the same
   * answer.
   */
  public final boolean isInstantApp(Context c) {
    if (instantAppCache == null) instantAppCache = checkInstantApp(c);
    return instantAppCache;
  }

  /**
   * True only when the app's class loader can load that class.
   */
  protected boolean checkInstantApp(Context c) {
    try {
      c.getClassLoader().loadClass(
          "com.google.android.instantapps.supervisor.InstantAppsRuntime");
      return true;
    } catch (ClassNotFoundException ignored) {}
    return false;
  }
}
