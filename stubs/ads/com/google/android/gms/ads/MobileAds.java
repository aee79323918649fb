// Stand-in for Google's Mobile Ads SDK, which no registry serves: it records the app id that
// initialize is given and logs it. No ads are loaded or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

	public static String appId;

	/**
	 * Only records the id, unlike Google's SDK, which starts its ad services here.
	 */
	public static void initialize(Context context, String appId) {
		MobileAds.appId = appId;
		Log.i("MobileAds", "initialized with " + appId);
	}
}
