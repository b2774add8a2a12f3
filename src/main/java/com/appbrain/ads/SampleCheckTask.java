/*
 * Decides in the background whether a banner is sampled: the PlatformCompat priority must be at
 * least 5000 and a random draw must fall below the controller's clamped sample rate, and the
 * outcome goes to the callback.
 */
package com.appbrain.ads;

import app.core2.BackgroundTask;
import app.core2.Callback;
import app.core2.PlatformCompat;

class SampleCheckTask extends BackgroundTask {
  final BannerController outer;
  final Callback callback;

  SampleCheckTask(BannerController outer, Callback callback) {
    this.outer = outer;
    this.callback = callback;
  }

  @Override
  protected Object runInBackground() {
    return PlatformCompat.getInstance().getPriority();
  }

  @Override
  protected void onResult(Object result) {
    final int priority = (Integer) result;
    boolean passedSample =
        priority >= 5000 && Math.random() < BannerController.getSampleRate(outer);
    callback.accept(passedSample);
  }
}
