/*
 * Stand-in for the Appodeal ad SDK (an ad service, not rebuilt here): it shows no ad.
 */
package com.appodeal.ads;

import android.app.Activity;

public class Appodeal {

	/** Shows nothing and answers that no ad was shown. */
	public static boolean show(Activity activity, int adTypes) {
		return false;
	}
}
