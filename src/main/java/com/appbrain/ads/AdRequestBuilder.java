/*
 * Collects device, app, session, battery, network, location, experiment and install-referrer data
 * into one AdRequest protobuf for an ad call. Both public entry points delegate to
 * buildRequestInternal and differ only in how long it blocks for the experiment result and the
 * referrer details. Static helpers each fill one group of fields or compute one value. Some state
 * lives outside single calls: the install time is cached in a static for every instance, and the
 * location-disabled flag persists on one instance across calls. Callers may pass a list that
 * receives an elapsed-realtime checkpoint between stages, for timing each stage.
 */
package com.appbrain.ads;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.core2.ActivityUtils;
import core.AppContext;
import app.core2.AppProperties;
import core.ClientFlags;
import app.core2.Experiments;
import app.core2.Log2;
import core.PackageManagerHolder;
import app.core2.PlatformCompat;
import app.core2.Providers;
import proto.AdRequest;

/**
 * Builds {@link AdRequest} objects.
 *
 */
public class AdRequestBuilder {
  /** If this is the first call. */
  private boolean firstCall = true;
  /**
   * Set to true only by create(); when false, fillLocation returns before reading any provider.
   */
  private boolean withLocation;
  /** If location is disabled. Gets determined when location is fetched. */
  private volatile boolean locationDisabled = false;
  /** If we are in test mode. */
  private static volatile boolean testMode;
  /** Stores the installation time. This value will not change during the lifetime of an instance. */
  private static Long cachedInstallTime;
  /**
   * The only constructor sets this to true, so the experiment result is always awaited; if it were
   * false, the saved experiments would be sent instead.
   */
  private final boolean awaitResult;

  private AdRequestBuilder() {
    awaitResult = true;
  }

  /**
   * Creates an AdRequestBuilder that includes the location.
   */
  static AdRequestBuilder create() {
    // The builder starts with location enabled; the server setting, the test-device check and
    // locationDisabled can still suppress it per call.
    AdRequestBuilder builder = new AdRequestBuilder();
    builder.withLocation = true;
    return builder;
  }

  /**
   * Builds a request, waiting only briefly for the experiment and referrer data.
   */
  public final AdRequest buildRequest(List timestamps) {
    // With wait true, the experiment result is awaited for at most 500 ms and the referrer for at
    // most 300 ms.
    return buildRequestInternal(true, timestamps);
  }

  /**
   * Blocks while awaiting experiments and the referrer, so it must run off the main thread. When
   * timestamps is non-null, it receives a checkpoint between each stage and one at the end.
   */
  private AdRequest buildRequestInternal(boolean wait, List timestamps) {
    // The experiment and referrer waits could freeze the UI if this ran on the main thread.
    ActivityUtils.assertWorkerThread();
    addTimestamp(timestamps);
    AppProperties appProps = AppProperties.get();
    AppVectorFeed.AppVectorData vectorData =
        (AppVectorFeed.AppVectorData) AppVectorFeed.getInstance().getData();
    ScreenSize screenSize = ScreenSize.fromDisplayMetrics();
    addTimestamp(timestamps);
    AdRequest.Builder builder = AdRequest.newBuilder();
    // Elapsed realtime is monotonic, while currentTime is wall-clock; both are sent so the server
    // can relate them.
    builder.setElapsedRealtime(SystemClock.elapsedRealtime());
    long currentTime = System.currentTimeMillis();
    // The same currentTime is reused for the timezone offset below, so the offset matches the
    // reported instant.
    builder.setCurrentTime(currentTime);
    addTimestamp(timestamps);
    SdkState.getInstance().getSession().fillRequest(builder);
    addTimestamp(timestamps);
    fillBatteryInfo(builder);
    if (PlatformCompat.getInstance().isInstantApp(AppContext.get())) {
      // Bit 2 marks an instant app; fillBatteryInfo sets bit 1 for charging. Each is OR-ed in, so
      // neither clears the other.
      builder.setFlags(builder.getFlags() | 2);
    }
    addTimestamp(timestamps);
    ExperimentManager.Result experimentResult = null;
    if (awaitResult) {
      // wait true gives 500 ms; wait false gives 5 seconds.
      experimentResult = ExperimentManager.getInstance().await(wait ? 500 : 5,
          wait ? TimeUnit.MILLISECONDS : TimeUnit.SECONDS);
      if (firstCall) {
        firstCall = false;
      }
    }
    addTimestamp(timestamps);
    // A null result means the wait timed out or produced nothing, so the experiments saved in the
    // app properties are sent instead.
    if (experimentResult != null) {
      builder.setExperimentData(experimentResult.getData());
      if (experimentResult.isNew()) {
        builder.setExperimentNew();
      }
    } else {
      builder.setSavedExperiments(appProps.getSavedExperiments());
    }
    addTimestamp(timestamps);
    builder.setPackageName(appProps.getPackageName());
    builder.setVersionCode(String.valueOf(appProps.getVersionCode()));
    builder.setVersionName(appProps.getVersionName());
    builder.setPlatformAndroid();
    builder.setAppName(appProps.getAppName());
    builder.setOsVersion(Build.VERSION.RELEASE);
    builder.setDeviceId(appProps.getDeviceId());
    builder.setAppSignature(vectorData.getSignature());
    builder.setLanguage(appProps.getLanguage());
    builder.setCountry(appProps.getCountry());
    builder.setDevice(Build.DEVICE);
    builder.setProduct(Build.PRODUCT);
    builder.setManufacturer(Build.MANUFACTURER);
    builder.setModel(Build.MODEL);
    addTimestamp(timestamps);
    builder.setApiLevel(Build.VERSION.SDK_INT);
    // The offset is in milliseconds and includes daylight saving at currentTime, e.g. 3,600,000
    // for a zone one hour ahead of UTC.
    builder.setTimezoneOffset(TimeZone.getDefault().getOffset(currentTime));
    addTimestamp(timestamps);
    ServerSettings settings = ServerSettings.Holder.INSTANCE;
    builder.markSettingsRead();
    String cc = ServerSettings.getCountry();
    if (cc != null) {
      builder.setSettingsCountry(cc);
    }
    addTimestamp(timestamps);
    builder.setSettingsVersion(ServerSettings.getVersion());
    builder.setSettingsChecksum(ServerSettings.getChecksum());
    // Milliseconds become seconds, e.g. 1,500,123 ms becomes 1,500. A failed lookup gives 0.
    builder.setInstallTime(getFirstInstallTime() / 1000);
    builder.setInstaller((Integer) Providers.getInstallerCache().get());
    addTimestamp(timestamps);
    builder.setPriority(PlatformCompat.getInstance().getPriority());
    addTimestamp(timestamps);

    builder.setDensityDpi(screenSize.getDensityDpi());
    builder.setNetworkType(getNetworkType());
    addTimestamp(timestamps);
    builder.setSettingsUpdateTime(ServerSettings.getLastUpdateTime());
    builder.setSettingsUpdateCount(ServerSettings.getUpdateCount());
    builder.setSettingsSource(ServerSettings.getSource());
    builder.setSdkVersion(appProps.getSdkVersion());
    builder.setWidthDp(screenSize.getWidthDp());
    builder.setHeightDp(screenSize.getHeightDp());
    builder.setAbis(getAbiFlags());

    builder.setTargetSdk(appProps.getTargetSdk());
    builder.setMinSdk(appProps.getMinSdk());
    // The extra field is omitted when the setting is missing or empty.
    String extra = ServerSettings.getString("extra", null);
    if (!TextUtils.isEmpty(extra)) {
      builder.setExtra(extra);
    }
    // Negative activity counts are left out of the request, not sent.
    if (vectorData.getActiveCount7() >= 0) {
      builder.setActiveDays7(vectorData.getActiveCount7());
    }
    if (vectorData.getActiveCount30() >= 0) {
      builder.setActiveDays30(vectorData.getActiveCount30());
    }

    if (vectorData.getFrequencies().length > 0) {
      int[] freq = vectorData.getFrequencies();
      for (int day : freq) {
        builder.addFrequency(day);
      }
    }
    // Also converted from milliseconds to seconds.
    builder.setLastActiveTime(vectorData.getLastActiveTime() / 1000);
    if (SdkState.getInstance().isDebugMode()) {
      builder.setDebugMode();
    }
    builder.setUserAgent(appProps.getUserAgent());
    if (isTestDevice()) {
      builder.setTestDevice();
    }
    addTimestamp(timestamps);
    // Runs after isTestDevice-dependent flags; it may leave latitude and longitude unset.
    fillLocation(builder);
    addTimestamp(timestamps);
    builder.setClientFlags(ClientFlags.get());

    addTimestamp(timestamps);
    // The wait flag inverts the timeouts: true gives 300 ms, false gives 5000 ms.
    int referrerTimeout = wait ? 300 : 5000;
    ReferrerTracker.InstallReferrerDetails details = ReferrerTracker.getInstance(AppContext.get())
        .awaitReferrer(referrerTimeout, TimeUnit.MILLISECONDS);
    // A null result means no referrer within the timeout. An empty referrer and zero timestamps
    // are treated as absent and skipped.
    if (details != null) {
      if (!TextUtils.isEmpty(details.installReferrer)) {
        builder.setInstallReferrer(details.installReferrer);
      }
      if (details.installBeginTimestamp != 0) {
        builder.setInstallBeginTime(details.installBeginTimestamp);
      }
      if (details.clickTimestamp != 0) {
        builder.setReferrerClickTime(details.clickTimestamp);
      }
    }
    addTimestamp(timestamps);
    builder.setScreenState(PlatformCompat.getInstance().getScreenState(AppContext.get()));
    builder.setExperimentBits(Experiments.getExperimentBits());

    addTimestamp(timestamps);
    return (AdRequest) builder.build();
  }

  /**
   * Registering a null receiver for the sticky battery broadcast returns the last battery intent
   * without keeping a receiver. Percentage is level * 100 / scale, e.g. level 45 of scale 100
   * gives 45. Charging or full sets flag bit 1.
   */
  private static void fillBatteryInfo(AdRequest.Builder builder) {
    IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
    Intent batteryStatus = AppContext.get().registerReceiver(null, filter);
    if (batteryStatus != null) {
      int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
      int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
      int percentage = level * 100 / batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
      builder.setBatteryLevel(percentage);
      if (status == BatteryManager.BATTERY_STATUS_CHARGING ||
          status == BatteryManager.BATTERY_STATUS_FULL) {
        builder.setFlags(builder.getFlags() | 1);
      }
    }
  }

  /**
   * Builds a request, waiting longer for the experiment and referrer data.
   */
  public final AdRequest buildRequestFast(List timestamps) {
    // With wait false, the experiment result is awaited up to 5 seconds and the referrer up to
    // 5000 ms.
    return buildRequestInternal(false, timestamps);
  }

  /**
   * Maps each supported ABI to a bit and ORs them, e.g. ["arm64-v8a", "armeabi-v7a", "armeabi"]
   * gives 4 | 2 | 1 = 7. Unlisted names are logged and add no bit.
   */
  private static int getAbiFlags() {
    int abis = 0;
    String[] deviceABIs = Build.SUPPORTED_ABIS;
    for (String abi : deviceABIs) {
      // A switch on a null String throws NullPointerException, so null is mapped to the empty case
      // first.
      if (abi == null) {
        abi = "";
      }
      switch (abi) {
        case "armeabi-v7a":
          abis |= 2;
          break;
        case "armeabi":
          abis |= 1;
          break;
        case "arm64-v8a":
          abis |= 4;
          break;
        case "x86_64":
          abis |= 16;
          break;
        case "x86":
          abis |= 8;
          break;
        case "unknown":
        case "":
          break;
        default:
          Log2.info("Unknown ABI: " + abi);
          break;
      }
    }
    return abis;
  }

  /**
   * Adds the newest last-known fix from the GPS or network provider, as float latitude and
   * longitude, when it is at most one hour old. A location already on the builder is never
   * overwritten.
   */
  private void fillLocation(AdRequest.Builder builder) {
    if (builder.hasLocation()
        || !withLocation || isTestDevice()) {
      return;
    }
    ServerSettings settings = ServerSettings.Holder.INSTANCE;
    // Any value of "useloc" other than 1 turns location off. Once locationDisabled is true, every
    // later call on this instance returns here.
    if (ServerSettings.getInt("useloc", 1) != 1 || locationDisabled) {
      return;
    }
    Location loc = null;
    try {
      LocationManager locationManager = (LocationManager) AppContext.get().getSystemService(Context
          .LOCATION_SERVICE);
      boolean gpsFailed = false;
      boolean networkFailed = false;
      if (locationManager != null) {
        // Preset to true and cleared only if the GPS call returns, so an exception leaves it
        // marked as failed.
        gpsFailed = true;
        try {
          loc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
          gpsFailed = false;
        } catch (Exception ex) {
          // The GPS location could not be read
        }
        try {
          Location netLoc =
              locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
          // The network fix replaces the GPS one when there is no GPS fix, or when the network fix
          // is strictly newer.
          if (loc == null || netLoc != null && netLoc.getTime() > loc.getTime()) {
            loc = netLoc;
          }
        } catch (Exception ex) {
          networkFailed = true;
        }
      }
      // Stop fetching the location when neither provider could be read
      locationDisabled = gpsFailed && networkFailed;
      // 60 * 60 * 1000 = 3,600,000 ms, so fixes older than one hour are dropped.
      if (loc != null && loc.getTime() < System.currentTimeMillis() - 60 * 60 * 1000) {
        loc = null;
      }
    } catch (Throwable t) {
      // Any unexpected error stops location lookups for the rest of this instance's life.
      locationDisabled = true;
    }
    if (loc != null) {
      builder.setLatitude((float) loc.getLatitude());
      builder.setLongitude((float) loc.getLongitude());
    }

  }

  /**
   * Encodes the network as (type + 1) * 1000 + subtype, e.g. mobile type 0 with subtype 13 gives
   * 1013, and Wi-Fi type 1 with subtype 0 gives 2000. Returns 1 when there is no active network
   * and 0 when the lookup throws.
   */
  private static int getNetworkType() {
    int base;
    int subtype;
    try {
      ConnectivityManager connectivityManager =
          (ConnectivityManager) AppContext.get().getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo info;
      if (connectivityManager == null) {
        info = null;
      } else {
        info = connectivityManager.getActiveNetworkInfo();
      }
      if (info == null) {
        return 1;
      }
      base = (info.getType() + 1) * 1000;
      subtype = info.getSubtype();
    } catch (Exception e) {
      return 0;
    }
    return base + subtype;
  }

  /**
   * Records elapsed realtime so that the gaps between entries measure each stage; a null list
   * disables recording.
   */
  private static void addTimestamp(List timestamps) {
    if (timestamps != null) {
      timestamps.add(SystemClock.elapsedRealtime());
    }
  }

  /**
   * The static testMode flag can force test behaviour even when the config does not mark a test
   * device.
   */
  private static boolean isTestDevice() {
    return SdkConfig.getInstance().isTestDevice() || testMode;
  }

  /**
   * Computed once per process and shared by all instances. A missing package info or any error
   * stores 0, so the lookup is not retried.
   */
  private static long getFirstInstallTime() {
    if (cachedInstallTime == null) {
      try {
        Context context = AppContext.get();
        PackageInfo packageInfo = PackageManagerHolder.get().getPackageInfo(context.getPackageName(), 0);
        cachedInstallTime = packageInfo == null ? 0 : packageInfo.firstInstallTime;
      } catch (Throwable t) {
        t.printStackTrace();
        cachedInstallTime = 0L;
      }
    }
    return cachedInstallTime;
  }
}
