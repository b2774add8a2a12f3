/*
 * Stand-in for the StartApp interstitial ad (an ad service, not rebuilt here): it loads and shows
 * nothing. It is created in a field initializer, before the activity has its context, so the
 * constructor only keeps the reference.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	private final Context context;

	public StartAppAd(Context context) {
		this.context = context;
	}

	public void loadAd() {
	}

	public void onPause() {
	}

	public void onResume() {
	}
}
