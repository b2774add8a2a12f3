/*
 * Stand-in for the StartApp interstitial ad (an ad service, not rebuilt here): it loads and shows
 * nothing. It is created in a field initializer, before the activity has its context, so the
 * constructor does nothing with it.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public void loadAd() {
	}

	public void onPause() {
	}

	public void onResume() {
	}
}
