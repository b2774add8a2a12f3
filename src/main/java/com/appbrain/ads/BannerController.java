/*
 * Drives a banner ad inside a host view. On attach or an explicit request it decides once whether
 * to show anything, sometimes after a background sampling check, and whether to load a remote ad
 * through BannerLoader or build a local one. It then creates an ad view sized to the host and
 * hands it to the host. onMeasure fixes the host's size from the banner settings and schedules a
 * size check, and each real size change rebuilds the ad view. The started, loading and loaded
 * flags keep the decision to one run, stop requests from overlapping, and allow at most one
 * impression report per controller.
 */
package com.appbrain.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.appbrain.AppBrainBanner;

import app.core2.ActivityUtils;
import app.core2.Callback;
import app.core2.DensityUtils;
import util.InstallerInfo;
import app.core2.Log2;

public final class BannerController implements BannerLogic {

  private final Host host;
  final BannerSettings settings;
  /**
   * The chosen ad, or null when sampling failed or no ad was obtained; it changes only through
   * setAd.
   */
  private BannerAd ad;
  /**
   * View built from ad for the current width and height; layoutAd rebuilds it, and it is null
   * whenever ad is null or createView returned null.
   */
  private BannerAd.AdView adView;
  /**
   * Last host size seen by updateSizeIfChanged, zero until the first check; layoutAd passes it to
   * createView.
   */
  private int width;
  private int height;
  /**
   * True from requestAd until updateLoadingState runs, so requests made in that window are
   * ignored.
   */
  private boolean loading;
  private boolean started;
  /**
   * Set when an impression is reported and never cleared.
   */
  private boolean loaded;

  /**
   * Posted from onMeasure so the size check and impression attempt run later on the host's queue
   * rather than inside measuring.
   */
  private final Runnable updateRunnable = new Runnable() {
    @Override
    public void run() {
      updateSizeIfChanged();
      maybeReportImpression();
    }
  };
  /**
   * Receives the BannerLoader result; a null remote ad falls back to a local banner unless the
   * banner fills its parent, which then stays empty.
   */
  private final Callback adListener = new Callback() {
    @Override
    public void accept(Object data) {
      BannerAd newAd = (BannerAd) data;
      if (newAd == null && !settings.isMatchParent()) {
        newAd = LocalBanners.create(host.getContext(), settings);
      }
      setAd(newAd);
    }
  };

  /**
   * Constructs a banner with the given settings and a host which tells the banner where to live.
   * This doesn't make any server requests.
   */
  public BannerController(Host host, BannerSettings settings) {
    this.host = host;
    this.settings = settings;
    if (host.isInEditMode()) {
      DensityUtils.initDensity(host.getContext());
    }
  }

  @Override
  public void onAttached() {
    // Once started, reattaching only retries the impression; the first attach requests an ad only
    // when visible or in edit mode.
    if (started) {
      maybeReportImpression();
    } else if (host.isVisible() || host.isInEditMode()) {
      requestAd();
    }
  }

  @Override
  public void onResume() {
    if (adView != null) {
      adView.resume();
    }
  }

  @Override
  public void onPause() {
    if (adView != null) {
      adView.pause();
    }
  }

  @Override
  public void requestAd() {
    if (loading) {
      return;
    }
    loading = true;
    // Later requests reuse the existing ad and only rerun updateLoadingState, which clears loading
    // again.
    if (started) {
      updateLoadingState();
      return;
    }

    started = true;
    Callback resultCallback = new Callback() {
      @Override
      public void accept(final Object data) {
        if (!(Boolean) data) {
          // No sample passed.
          setAd(null);
          return;
        }
        // Decide whether to load a remote ad or to build a local one.
        final boolean isInlineAd =
            !host.isInEditMode() && (settings.isMatchParent()
                || Math.random() < RemoteSettings.getDouble("nbp", 0.05));
        // Outside edit mode, fill-parent banners always load remotely and others do so when a
        // random draw falls below the "nbp" setting, e.g. about 1 in 20 with the 0.05 default;
        // edit mode always builds a local banner. Only a remote fill-parent banner keeps the
        // host's own context.
        final Context context = isInlineAd && settings.isMatchParent() ? host.getContext()
            : SdkUtils.toAppContext(host.getContext());

        if (isInlineAd) {
          BannerLoader.load(context, settings, adListener);
        } else {
          setAd(LocalBanners.create(context, settings));
        }
      }
    };

    // Edit mode, fill-parent banners and disabled sampling skip the check and proceed as sampled.
    if (host.isInEditMode() || settings.isMatchParent()
        || SdkState.getInstance().isSamplingDisabled()) {
      resultCallback.accept(true);
    } else {
      // Regular banner: decide whether it is sampled.
      if (((Integer) InstallerInfo.getInstallerCache().get()).intValue() == -1) {
        // An installer cache value of -1 fails the sample at once; any other value lets
        // SampleCheckTask decide asynchronously.
        resultCallback.accept(false);
      } else {
        new SampleCheckTask(this, resultCallback).execute(new Void[0]);
      }
    }
  }

  /**
   * Every ad outcome, including null, passes through here so the view and the loading state stay
   * in step.
   */
  private void setAd(BannerAd newAd) {
    ad = newAd;
    layoutAd();
    updateLoadingState();
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Banners that don't fill their parent get an exact size per axis: the BannerSize maps to a dp
    // size that is clamped by the parent's spec. With STANDARD width (320 dp), density 1 and a
    // parent AT_MOST 300 px, the width becomes 300.
    if (!settings.isMatchParent()) {
      Context context = host.getContext();
      AppBrainBanner.BannerSize requestedSize = settings.getWidthSize();
      AppBrainBanner.BannerSize widthSize = resolveSize(context, requestedSize);
      int widthSpec;
      switch (widthSize) {
        default:
          // RESPONSIVE is already resolved, so only unexpected values get here; they are logged
          // and treated as STANDARD.
          Log2.check(false, "Non resolved banner size: " + requestedSize);
          // fall through
        case STANDARD:
          widthSpec = DensityUtils.dpToPxRounded(320.0f);
          break;
        case LARGE:
          widthSpec = DensityUtils.dpToPxRounded(480.0f);
          break;
        case FULL_WIDTH:
          // Ten times the large width, so an AT_MOST spec yields the whole available width.
          widthSpec = DensityUtils.dpToPxRounded(480.0f) * 10;
          break;
      }
      int resultWidth = resolveMeasureSpec(widthMeasureSpec, widthSpec);
      context = host.getContext();
      requestedSize = settings.getHeightSize();
      AppBrainBanner.BannerSize heightSize = resolveSize(context, requestedSize);
      int heightSpec;
      switch (heightSize) {
        default:
          Log2.check(false, "Non resolved banner size: " + requestedSize);
          // fall through
        case STANDARD:
          heightSpec = DensityUtils.dpToPxRounded(50.0f);
          break;
        case LARGE:
          heightSpec = DensityUtils.dpToPxRounded(90.0f);
          break;
        case FULL_WIDTH:
          heightSpec = DensityUtils.dpToPxRounded(90.0f) * 10;
          break;
      }
      int resultHeight = resolveMeasureSpec(heightMeasureSpec, heightSpec);
      widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(resultWidth, View.MeasureSpec.EXACTLY);
      heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(resultHeight, View.MeasureSpec.EXACTLY);
    }
    // Fill-parent banners keep the incoming specs unchanged.
    host.setMeasuredSize(widthMeasureSpec, heightMeasureSpec);
    if (host.isInEditMode()) {
      updateSizeIfChanged();
    } else {
      host.post(updateRunnable);
    }
  }

  /**
   * Resolves a desired measure spec to a size given a measurespec and desired size.
   */
  private static int resolveMeasureSpec(int measureSpec, int desiredSize) {
    int mode = View.MeasureSpec.getMode(measureSpec);
    int specSize = View.MeasureSpec.getSize(measureSpec);
    final int result;
    // For example, a desired 480 gives 480 under UNSPECIFIED, 400 under AT_MOST 400, and the spec
    // size under EXACTLY.
    switch (mode) {
      case View.MeasureSpec.EXACTLY:
        result = specSize;
        break;
      case View.MeasureSpec.AT_MOST:
        result = Math.min(specSize, desiredSize);
        break;
      case View.MeasureSpec.UNSPECIFIED:
      default:
        result = desiredSize;
        break;
    }
    return result;
  }

  private static AppBrainBanner.BannerSize resolveSize(Context ctx, AppBrainBanner.BannerSize
      requestedSize) {
    // RESPONSIVE becomes LARGE on large screens and STANDARD otherwise; other sizes pass through.
    if (requestedSize == AppBrainBanner.BannerSize.RESPONSIVE) {
      if (ActivityUtils.isLargeScreen(ctx)) {
        return AppBrainBanner.BannerSize.LARGE;
      }
      return AppBrainBanner.BannerSize.STANDARD;
    }
    return requestedSize;
  }

  /**
   * Returns the sampling rate for banners, clamped to [0, 1].
   */
  static double getSampleRate(BannerController controller) {
    boolean mediation = controller.settings.isMediation();
    // Mediation banners read "bmedsample" and others "bsample"; the default 1.0 samples every
    // banner, and a remote 1.7 would clamp to 1.0.
    return Math.max(0.0, Math.min(1.0,
        RemoteSettings.getDouble(mediation ? "bmedsample" : "bsample", 1.0)));
  }

  private void updateSizeIfChanged() {
    int newWidth = host.getWidth();
    int newHeight = host.getHeight();
    // Measure passes at an unchanged size keep the existing view.
    if (width != newWidth || height != newHeight) {
      width = newWidth;
      height = newHeight;
      layoutAd();
    }
  }

  private void layoutAd() {
    // A fresh view is created on each call; a null ad or a null view from createView clears the
    // host's ad view.
    adView = ad == null ? null : ad.createView(width, height);
    if (adView == null) {
      host.setAdView(null, null);
      return;
    }
    FrameLayout.LayoutParams params;
    if (settings.isMatchParent()) {
      params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
    } else {
      params = new FrameLayout.LayoutParams(width, height);
    }
    host.setAdView(adView.view, params);
  }

  private void updateLoadingState() {
    maybeReportImpression();
    // Settings learn whether an ad exists even when it is null, and loading is cleared for the
    // next request.
    settings.setAdLoaded(ad != null);
    loading = false;
  }

  /**
   * Reports an impression once, when there is an ad view and the host is visible and not in
   * edit mode.
   */
  private void maybeReportImpression() {
    // Called from attach, the posted size check and ad arrival in any order, so every condition is
    // rechecked each time.
    if (!loaded
        && ad != null
        && adView != null
        && host.isVisible()
        && !host.isInEditMode()) {
      loaded = true;
      ImpressionReporter.report(adView.impression);
    }
  }

}
