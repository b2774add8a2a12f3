/*
 * Shows the offerwall as a WebView with a loading overlay on top. createView reads the options and
 * ad source from its arguments, starts building the request URL on a background pool, sets up the
 * WebView, its JavaScript bridge and its clients, and then loads the URL. The URL is a base
 * address plus a gzipped, URL-safe Base64 encoding of an offerwall request message, held in
 * urlProvider so the pool task and both load paths share it. The overlay hides once page progress
 * passes a threshold or 2.5 seconds after loading starts, and the lifecycle callbacks pause,
 * resume and switch JavaScript off and on in the WebView.
 */
package com.appbrain.ads;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import encoding.EncoderConfig;
import encoding.ProtoEncoder;
import proto.AdSource;
import proto.OfferwallRequest;
import protocol.ClientMessage;
import app.core2.ActivityUtils;
import app.core2.AppProperties;
import app.core2.BackgroundTask;
import app.core2.DensityUtils;
import app.core2.LazyValue;
import app.core2.Log2;
import app.core2.PlatformCompat;
import app.core2.Provider2;
import util.WebViewFactory;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

/**
 * A view that displays the offerwall.
 */
public final class OfferwallFragment extends Screen {
  private static final ProtoEncoder protoEncoder = new ProtoEncoder(new EncoderConfig());
  /**
   * Sources for which shouldCheckTimeout returns true.
   */
  private static final Set closingSources = Collections.unmodifiableSet(new HashSet(
      Arrays.asList(
          AdSource.SKIPPED_INTERSTITIAL,
          AdSource.DIRECT,
          AdSource.USER_COMEBACK_INTERSTITIAL_EVENT,
          AdSource.ACTIVITY_STARTED_INTERSTITIAL_EVENT)));
  /**
   * Given a list only when logging is enabled; it builds the "ow" message and is stopped once the
   * URL exists.
   */
  private final EventTimer timer;
  private WebView webView;
  private LinearLayout container;
  private AdJavaScriptInterface jsInterface;
  private AdSource source;
  private InterstitialOptions options;
  private String baseUrl;
  private long startTime = SystemClock.elapsedRealtime();
  /**
   * Set when loadWebView finds the URL already built and loads it directly.
   */
  private boolean loaded = false;
  private Bundle arguments;
  // Null unless logging is enabled.
  private List timestamps = null;
  /**
   * Builds the request from orientation, source, optional banner type ("bt", where -1 means
   * absent), banner-offerwall flag ("bo"), ad id and params, then appends the data with "&" or "?"
   * depending on whether baseUrl already has a query. createView must set arguments, options,
   * source and baseUrl before the first get.
   */
  private LazyValue urlProvider = new LazyValue(new Provider2() {
    @Override
    public Object create() {
      OfferwallRequest.Builder builder = OfferwallRequest.newBuilder();
      Resources resources = getContext().getResources();
      int orientation = resources.getConfiguration().orientation;
      builder.setOrientation(orientation);
      builder.setSource(source);

      int bannerType = arguments.getInt("bt", -1);
      if (bannerType != -1) {
        builder.setBannerType(bannerType);
      }
      if (arguments.containsKey("bo")) {
        builder.setBannerOfferwall(
            arguments.getBoolean("bo"));
      }
      if (options.getAdId() != null) {
        builder.setAdId(options.getAdId().getValue());
      }

      String additionalParams;
      {
        // With extra params "a=1" on a full-screen host the params are "a=1&full"; without extras
        // just "full" or "frag".
        String screenName = isFullScreen() ? "full" : "frag";
        String extraOptions = options.getExtraParams();
        additionalParams = TextUtils.isEmpty(extraOptions)
            ? screenName : extraOptions + "&" + screenName;
      }
      builder.setParams(additionalParams);
      String result = baseUrl + (baseUrl.contains("?") ? "&" : "?") + gzipBase64Data(
          timer.createMessage(builder.build(), "ow"));
      timer.stop();
      return result;
    }
  });

  /**
   * Marks the stages of createView when logging is enabled; otherwise timestamps is null and
   * nothing is recorded.
   */
  private void recordTimestamp() {
    if (timestamps != null) {
      timestamps.add(SystemClock.elapsedRealtime());
    }
  }

  OfferwallFragment(ScreenHost screenHost) {
    super(screenHost);
    boolean alwaysLog = Math.random() < Double.parseDouble(
        RemoteSettings.Holder.INSTANCE.getProperties().get("log_offerwall_chance", "0.0"));
    // timestamps gets a list only here, so with logging off recordTimestamp does nothing.
    if (LogSettings.isEnabled()) {
      timer = new SimpleEventTimer(new ArrayList());
      timestamps = new ArrayList();
    } else {
      timer = new SimpleEventTimer(null);
    }
    recordTimestamp();
  }

  static String gzipBase64Data(ClientMessage.Builder clientMessage) {
    // Serializes the wrapped message, gzips it and Base64-encodes it URL-safe without padding or
    // line breaks, so it fits a query string as data=....
    byte[] logBytes = ((ClientMessage) protoEncoder.wrap(clientMessage).build()).toByteArray();

    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    try {
      OutputStream gzip = new GZIPOutputStream(baos);
      gzip.write(logBytes);
      gzip.flush();
      // Closing finishes the gzip stream and writes its trailer into baos before baos is read.
      gzip.close();
    } catch (Exception e) {
    }
    return "data=" + Base64.encodeToString(baos.toByteArray(),
        Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
  }

  /**
   * createView calls this twice. The first call loads only if the URL is already built and sets
   * loaded; the second then returns early, or else builds the URL in the background and loads it
   * from onResult, so the page loads once.
   */
  private void loadWebView(boolean inBackground) {
    if (loaded) {
      return;
    }
    final Runnable loadUrlWithCallback = new Runnable() {
      @Override
      public void run() {
        webView.loadUrl((String) urlProvider.get());
        // Hide the loading indicator after a short delay.
        container.postDelayed(new Runnable() {
          @Override
          public void run() {
            if (!isHostClosed() && container.getVisibility() != View.GONE) {
              container.setVisibility(View.GONE);
            }
          }
        }, 2500);
      }
    };
    if (urlProvider.isLoaded()) {
      loadUrlWithCallback.run();
      loaded = true;
      return;
    }
    if (inBackground) {
      new BackgroundTask() {

        @Override
        protected void onResult(Object result) {
          loadUrlWithCallback.run();
        }

        @Override
        protected Object runInBackground() {
          urlProvider.get();
          return null;
        }
      }.execute(new Void[0]);
    }
  }

  @Override
  protected String getScreenName() {
    return "offerwall";
  }

  @Override
  protected View createView(Bundle args, Bundle state) {
    recordTimestamp();
    arguments = args;
    options = (InterstitialOptions) args.getSerializable("intlop");
    // Returning null here or when no WebView can be created leaves the screen without a view.
    if (options == null) {
      Log2.warn("Can't show offerwall without options");
      return null;
    }
    // A missing "src" argument maps to UNKNOWN_SOURCE.
    source = AdSource.forNumber(
        args.getInt("src", AdSource.UNKNOWN_SOURCE.getNumber()));

    // NO_PLAY_STORE gets its own base URL and, below, a JavaScript interface with tracking turned
    // off.
    baseUrl = (source == AdSource.NO_PLAY_STORE ? ServerUrls.OFFERWALL_URL_NO_PLAY_STORE
        : ServerUrls.OFFERWALL_URL).toString();

    // Build the offerwall URL in the background.
    BackgroundTask.executeOnPool(new Runnable() {
      @Override
      public void run() {
        urlProvider.get();
      }
    });
    recordTimestamp();

    webView = WebViewFactory.create(getContext());
    if (webView == null) {
      return null;
    }

    recordTimestamp();
    // Pages reach this bridge as "adApi"; its onClose closes the screen, which is also what the
    // error page's adApi.close() triggers.
    jsInterface = new AdJavaScriptInterface(getHostActivity(), true,
        new AdJavaScriptInterface.Listener() {
          @Override
          public void onAdClicked() {
            EventLogger.logEvent(getAppContext(), EventLogger.Event.AD_CLICKED);
          }

          @Override
          public void onClose() {
            closeScreen();
          }

          @Override
          public void onShowOfferWall() {
            Log2.info(
                "AdJavaScriptInterface.showOfferWall() called from offerwall");
          }
        }, options.getAdId());
    if (source == AdSource.NO_PLAY_STORE) {
      jsInterface.setNoTracking();
    }
    recordTimestamp();
    WebViewUtils.setup(webView);
    webView.addJavascriptInterface(jsInterface, "adApi");

    webView.setWebChromeClient(new OfferwallChromeClient());

    webView.setBackgroundColor(Color.TRANSPARENT);
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onReceivedError(WebView webView, int errorCode, String description,
          String failingUrl) {
        // Online or already closed: show an error page whose action calls adApi.close(). Offline:
        // toast and close the screen directly.
        final boolean hostClosed = isHostClosed();
        final boolean isOnline = SdkUtils.isOnline();
        if (isOnline || hostClosed) {
          WebViewFactory.showErrorPage(webView, failingUrl, "adApi.close()");
        } else {
          Toast.makeText(getContext(), "You are not connected to the internet",
              Toast.LENGTH_SHORT).show();
          closeScreen();
        }
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (isHostClosed()) {
          // Don't navigate if the screen is already closed.
          return true;
        }
        // Relative URLs, pages under baseUrl and data: URLs stay in the WebView; others go to a
        // market or external handler, and stay in the WebView only when neither handles them.
        if (!url.startsWith("/") && !url.startsWith(baseUrl) && !url.startsWith("data:")) {
          Uri uri = Uri.parse(url);
          return WebViewUtils.openMarketLink(getHostActivity(), uri)
              || WebViewUtils.openExternalLink(getHostActivity(), uri);
        }
        return false;
      }
    });

    // Always use a vertical scroll bar:
    webView.setVerticalScrollBarEnabled(true);
    webView.setHorizontalScrollBarEnabled(false);

    // Create the container view:
    recordTimestamp();
    container = new LinearLayout(getContext());
    recordTimestamp();
    // Start loading the webview:
    loadWebView(false);
    recordTimestamp();

    // 16 dp serves as padding, corner radius and the gap above the text.
    final int padding = DensityUtils.dpToPxRounded(16.0f);
    GradientDrawable back = new GradientDrawable();
    back.setColor(0x88000000);
    back.setCornerRadius(padding);
    ProgressBar progressBar = new ProgressBar(getContext());
    progressBar.setIndeterminate(true);
    final ColorStateList col = ColorStateList.valueOf(0xffcccccc);
    progressBar.setIndeterminateTintList(col);

    TextView textView = new TextView(getContext());
    String waitStr = LocalizedStrings.get(25, AppProperties.get().getLanguage());
    textView.setText(waitStr);
    textView.setTextColor(0xffcccccc);
    textView.setPadding(0, padding, 0, 0);

    container.setOrientation(LinearLayout.VERTICAL);
    container.setGravity(Gravity.CENTER_HORIZONTAL);
    PlatformCompat.getInstance().setViewBackground(container, back);
    container.setPadding(padding, padding, padding, padding);
    container.addView(progressBar, ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    container.addView(textView, ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    recordTimestamp();

    // The overlay container sits over the WebView, and the combined view becomes the screen's
    // view.
    View frameLayout = SdkUtils.addOverlay(webView, container);
    loadWebView(true);

    recordTimestamp();
    return frameLayout;
  }

  @Override
  protected boolean hasPendingWork() {
    // Back first walks the WebView history; only with no history left does it report no pending
    // work.
    if (webView.canGoBack()) {
      webView.goBack();
      return true;
    }
    return false;
  }

  @Override
  protected void onResume() {
    PlatformCompat.getInstance().resumeWebView(webView);
    // Scripts were turned off when the screen stopped.
    webView.getSettings().setJavaScriptEnabled(true);
  }

  @Override
  protected void onPause() {
    PlatformCompat.getInstance().configureWebView(webView);
    webView.onPause();
    if (jsInterface != null) {
      jsInterface.pause();
    }
  }

  @Override
  protected void onStop() {
    // JavaScript stays off while stopped until onResume turns it back on.
    webView.getSettings().setJavaScriptEnabled(false);
  }

  @Override
  protected boolean shouldCheckTimeout() {
    // Only sources in closingSources opt into the timeout check.
    return closingSources.contains(source);
  }

  private final class OfferwallChromeClient extends WebChromeClient {
    /**
     * Progress above this hides the overlay; read from "ophs", 20 by default.
     */
    private int progressThreshold;

    private OfferwallChromeClient() {
      progressThreshold = RemoteSettings.getInt("ophs", 20);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
      // Alerts are confirmed at once, so no dialog appears and the page continues.
      result.confirm();

      return true;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
      final String msg =
          consoleMessage.sourceId() + "(" + consoleMessage.lineNumber() + "): "
              + consoleMessage.message();
      // Returning true marks the console message as handled.
      return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
      if (newProgress > progressThreshold) {
        // Posted to the main thread before touching container; the checks make repeated progress
        // events harmless.
        ActivityUtils.runOnMainThread(new Runnable() {
          @Override
          public void run() {
            if (!isHostClosed() && container.getVisibility() != View.GONE) {
              container.setVisibility(View.GONE);
            }
          }
        });
      }
      super.onProgressChanged(view, newProgress);
    }
  }
}
