/*
 * Base class for SDK full-screen pages, shown inside a host supplied by the embedding component.
 * ScreenController links the host's lifecycle to a Screen subclass: it builds the view, reports
 * creation, failure and dismissal to ListenerRegistry under the id stored as "aid" in the host
 * arguments, and saves the start time across recreation. The dismissed flag lets at most one
 * DISMISSED event be dispatched per screen. wrapWithBorder decorates a page view with a border or
 * rounded background and padding that depends on screen size.
 */
package com.appbrain.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import api.BorderStyle;
import app.core2.ActivityUtils;
import app.core2.Callback;
import app.core2.DensityUtils;
import app.core2.Log2;
import app.core2.PlatformCompat;

/**
 * Abstract class for an AppBrain full screen page.
 *
 */
public abstract class Screen {

  /**
   * Abstraction over the container that shows a screen; the controller and the screen reach the
   * activity, arguments and close state only through it.
   */
  public interface ScreenHost {
    void close();

    Bundle getArguments();

    boolean isPlaceholder();

    boolean isClosed();

    boolean canGoBack();

    Activity getActivity();
  }

  /**
   * Static styling overrides shared by every screen. A non-zero background resource takes
   * precedence over the border style and color.
   */
  private static volatile int backgroundResId;
  private static volatile BorderStyle borderStyle;
  private static volatile Integer borderColor;
  /**
   * When set, it receives each screen whose view was freshly created, not restored.
   */
  private static Callback screenCallback;
  private final ScreenHost host;
  private final Context context;
  /**
   * Once true, the controller no longer dispatches DISMISSED for this screen.
   */
  private boolean dismissed;

  protected Screen(ScreenHost host) {
    this.host = host;
    context = ScreenUtils.getThemedContext(host.getActivity());
    getScreenName();
  }

  /**
   * Returns a new outer view: the page, with its minimum width set to 288 dp, optionally framed by
   * a border, wrapped by ScreenUtils and padded by 32, 16 or 8 dp depending on screen size.
   */
  public static View wrapWithBorder(View view) {
    view.setMinimumWidth(DensityUtils.dpToPxRounded(288));
    FrameLayout borderView = null;
    if (backgroundResId != 0) {
      borderView = new FrameLayout(view.getContext());
      borderView.setBackgroundResource(backgroundResId);
      borderView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
          .MATCH_PARENT);
    } else {
      BorderStyle style;
      if (borderStyle != null) {
        style = borderStyle;
      } else {
        style = SdkConfig.getInstance().getBorderStyle();
      }
      // A null style or BorderStyle.NONE means no border frame.
      if (style != null && style != BorderStyle.NONE) {
        int color = borderColor != null ? borderColor : SdkConfig.getInstance().getBorderColor();
        int borderWidth = DensityUtils.dpToPxRounded(style.width);
        ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams
            .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Insetting the child by the stroke width keeps the page from being drawn under the
        // border.
        layoutParams.setMargins(borderWidth, borderWidth, borderWidth, borderWidth);
        GradientDrawable borderDrawable = new GradientDrawable();
        borderDrawable.setStroke(borderWidth, color);
        // The corner radius is a quarter of the stroke width, e.g. an 8 px stroke gives a 2 px
        // radius.
        borderDrawable.setCornerRadius(borderWidth / 4f);
        borderView = new FrameLayout(view.getContext());
        PlatformCompat.getInstance().setViewBackground(borderView, borderDrawable);
        borderView.addView(view, layoutParams);
      }
    }
    if (borderView != null) {
      view = borderView;
    } else {
      // Without a frame, a plain color background (or the color of a LayerDrawable's first layer)
      // is replaced by a GradientDrawable of that color, so its corners can be rounded to 2 dp.
      Drawable background = view.getBackground();
      if (background instanceof LayerDrawable) {
        LayerDrawable layerDrawable = (LayerDrawable) background;
        if (layerDrawable.getNumberOfLayers() > 0) {
          background = layerDrawable.getDrawable(0);
        }
      }
      if (background instanceof ColorDrawable) {
        GradientDrawable border = new GradientDrawable();
        border.setColor(((ColorDrawable) background).getColor());
        PlatformCompat.getInstance().setViewBackground(view, border);
        background = border;
      }
      if (background instanceof GradientDrawable) {
        ((GradientDrawable) background).setCornerRadius(DensityUtils.dpToPxRounded(2));
      }
    }

    int pad;
    if (ActivityUtils.isLargeScreen(view.getContext())) {
      pad = 32;
    } else {
      int smallestScreenWidth = view.getContext().getResources().getConfiguration().
          smallestScreenWidthDp;
      // For example, a smallestScreenWidthDp of 320 gives 8 dp of padding, and 360 or more gives
      // 16 dp.
      if (smallestScreenWidth >= 360) {
        pad = 16;
      } else {
        pad = 8;
      }
    }
    pad = DensityUtils.dpToPxRounded(pad);
    view = ScreenUtils.wrapView(view);
    view.setPadding(pad, pad, pad, pad);
    return view;
  }

  /**
   * Drives one Screen for one host. createScreenView must run first; until a screen is created,
   * the other methods do nothing, or close the host in onResume.
   */
  public static final class ScreenController {

    private ScreenHost host;
    private Screen screen;
    private long startTime;

    private View createFailedView() {
      ListenerRegistry.dispatch(getScreenId(host), ListenerRegistry.EventType.CREATION_FAILED);
      return createPlaceholderView();
    }

    private View createPlaceholderView() {
      screen = null;
      return new View(host.getActivity());
    }

    /**
     * A disabled SDK, a failed screen lookup, or a null or throwing createView all dispatch
     * CREATION_FAILED and return an empty placeholder view. A placeholder host gets that view
     * without any event.
     */
    public final View createScreenView(ScreenHost host, Bundle bundle) {
      this.host = host;
      if (!SdkState.getInstance().isEnabled()) {
        return createFailedView();
      }
      if (host.isPlaceholder()) {
        return createPlaceholderView();
      }
      screen = ScreenUtils.createScreen(host);
      if (screen == null) {
        return createFailedView();
      }
      View view;
      try {
        view = screen.createView(host.getArguments(), bundle);
      } catch (Exception e) {
        Log2.error("Creating AppBrainScreen", e);
        view = null;
      }
      if (view == null) {
        return createFailedView();
      }
      // A null bundle means a fresh creation: the start time is recorded and CREATED is
      // dispatched. On recreation, the saved start time is restored and no event is repeated.
      if (bundle == null) {
        startTime = SystemClock.elapsedRealtime();
        if (screenCallback != null) {
          screenCallback.accept(screen);
        }
        ListenerRegistry.dispatch(getScreenId(host), ListenerRegistry.EventType.CREATED);
      } else {
        startTime = bundle.getLong("StartTime");
      }
      return view;
    }

    public final void saveState(Bundle out) {
      out.putLong("StartTime", startTime);
      if (screen != null) {
        screen.onSaveState(out);
      }
    }

    /**
     * Pending work makes the screen ready at once. Otherwise, with timeout checking on, it stays
     * ready for "bbt" ms (default 3000) after startTime, e.g. a start at 10,000 is ready at 12,500
     * and not at 13,000.
     */
    public final boolean isReady() {
      if (screen != null) {
        if (screen.hasPendingWork()) {
          return true;
        }
        if (!screen.shouldCheckTimeout()) {
          return false;
        }
        long now = SystemClock.elapsedRealtime();
        ServerSettings settings = ServerSettings.Holder.INSTANCE;
        return now < startTime + ServerSettings.getInt("bbt", 3000);
      }
      return false;
    }

    public final void onResume() {
      // A missing screen is expected only while the SDK is disabled; the host is closed either
      // way.
      if (screen == null) {
        Log2.check(!SdkState.getInstance().isEnabled(), "Resume AppBrainScreen without screen set while SDK enabled");
        host.close();
        return;
      }
      screen.getScreenName();
      screen.onResume();
    }

    public final void onPause() {
      if (screen != null) {
        // DISMISSED is sent only once the host reports closed, and only once, because of the
        // dismissed flag.
        if (!screen.dismissed) {
          if (screen.isHostClosed()) {
            screen.dismissed = true;
            ListenerRegistry.dispatch(getScreenId(screen.host), ListenerRegistry.EventType.DISMISSED);
          }
        }
        screen.getScreenName();
        screen.onPause();
      }
    }

    public final void onClose() {
      if (screen != null) {
        if (!screen.dismissed) {
          if (screen.isHostClosed()) {
            screen.dismissed = true;
            ListenerRegistry.dispatch(getScreenId(screen.host), ListenerRegistry.EventType.DISMISSED);
          }
        }
      }
    }

    public final void onDetach() {
      if (screen != null) {
        if (!screen.dismissed) {
          if (screen.isHostClosed()) {
            screen.dismissed = true;
            ListenerRegistry.dispatch(getScreenId(screen.host), ListenerRegistry.EventType.DISMISSED);
          }
        }
        screen.getScreenName();
        screen.onStop();
      }
    }

    public final View getCustomView() {
      return screen == null ? null : screen.getCustomView();
    }
  }

  /**
   * Reads the listener id from the host arguments, -1 when absent, which ListenerRegistry.dispatch
   * ignores.
   */
  private static int getScreenId(ScreenHost host) {
    return host.getArguments().getInt("aid", -1);
  }

  protected abstract View createView(Bundle arguments, Bundle savedInstanceState);

  /**
   * @return The screen's id, or -1 if the arguments have none.
   */
  protected final int getId() {
    return getScreenId(host);
  }

  /**
   * @return The screen's context.
   */
  protected final Context getContext() {
    return context;
  }

  protected final Activity getHostActivity() {
    return host.getActivity();
  }

  /**
   * @return The screen's name.
   */
  protected abstract String getScreenName();

  /**
   * @return True if the screen has pending work.
   */
  protected boolean hasPendingWork() {
    return false;
  }

  /**
   * Called when the controller resumes.
   */
  protected void onResume() {
  }

  /**
   * Called when the controller pauses.
   */
  protected void onPause() {
  }

  /**
   * Called when the controller detaches.
   */
  protected void onStop() {
  }

  /**
   * @return True if the controller's isReady method, if there is no pending
   * work, should depend on a time limit.
   */
  protected boolean shouldCheckTimeout() {
    return false;
  }

  /**
   * Should store the current state in the given bundle.
   */
  protected void onSaveState(Bundle outState) {
  }

  /**
   * @return A custom view for the screen, or null.
   */
  protected View getCustomView() {
    return null;
  }

  /**
   * Closes this screen.
   */
  protected void closeScreen() {
    // Calls close only when the host is still open, so repeated calls do nothing.
    if (!host.isClosed()) {
      host.close();
    }
  }

  /**
   * Lets a subclass stop the controller from dispatching DISMISSED for this screen.
   */
  protected final void markDismissed() {
    dismissed = true;
  }

  protected final boolean isHostClosed() {
    return host.isClosed();
  }

  protected final boolean isHostBackable() {
    return host.canGoBack();
  }
}
