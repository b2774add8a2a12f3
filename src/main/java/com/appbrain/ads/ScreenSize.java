/*
 * Captures the app's display size in density-independent pixels, with the density, from the
 * current display metrics, and exposes the smaller side.
 */
package com.appbrain.ads;

import android.util.DisplayMetrics;

import core.AppContext;

/**
 * The size of a screen in DP units.
 *
 */
public final class ScreenSize {

  private ScreenSize(int width, int height, int densityDpi) {
    this.widthDp = width;
    this.heightDp = height;
    this.densityDpi = densityDpi;
  }

  public static ScreenSize fromDisplayMetrics() {
    DisplayMetrics d = AppContext.get().getResources().getDisplayMetrics();
    // Pixels are divided by density and truncated, e.g. 1080 px at density 2.625 gives 411 dp.
    return new ScreenSize((int) (d.widthPixels / d.density), (int) (d.heightPixels / d.density),
        d.densityDpi);
  }

  private final int widthDp;
  private final int heightDp;
  private final int densityDpi;

  /**
   * The smaller of width and height, which is the shorter side in either orientation.
   */
  public final int getMinSize() {
    return Math.min(widthDp, heightDp);
  }

  public final int getWidthDp() {
    return widthDp;
  }

  public final int getHeightDp() {
    return heightDp;
  }

  public final int getDensityDpi() {
    return densityDpi;
  }
}
