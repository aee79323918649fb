/*
 * Holds the running Application in a static field set by onCreate, and starts the Mobile Ads SDK
 * with the app id from AppDetails.
 */
package com.brarovio.manchi_matalu;

import android.app.Application;

import com.brarovio.manchi_matalu.model.AppDetails;
import com.google.android.gms.ads.MobileAds;

public class App extends Application {

	private static App instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static App getInstance() {
		return instance;
	}

	public void initAds(AppDetails appDetails) {
		MobileAds.initialize(this, appDetails.getAdmobAppId());
	}
}
