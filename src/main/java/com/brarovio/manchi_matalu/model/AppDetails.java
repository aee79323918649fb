/*
 * A plain holder for the app's settings: name, developer and contact, the AdMob app and publisher
 * ids, and, for interstitial and banner ads, an on/off flag with a unit id. App.initAds reads the
 * AdMob app id to start the ads SDK.
 */
package com.brarovio.manchi_matalu.model;

public class AppDetails {

	private String appName;
	private String appDeveloper;
	private String appDeveloperEmail;
	private String admobAppId;
	private String admobPublisherId;
	private boolean interstital_ad;
	private String interstital_ad_id;
	private boolean banner_ad;
	private String banner_ad_id;

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setAppDeveloper(String appDeveloper) {
		this.appDeveloper = appDeveloper;
	}

	public void setAppDeveloperEmail(String appDeveloperEmail) {
		this.appDeveloperEmail = appDeveloperEmail;
	}

	public String getAdmobAppId() {
		return admobAppId;
	}

	public void setAdmobAppId(String admobAppId) {
		this.admobAppId = admobAppId;
	}

	public void setAdmobPublisherId(String admobPublisherId) {
		this.admobPublisherId = admobPublisherId;
	}

	public void setInterstital_ad(boolean interstital_ad) {
		this.interstital_ad = interstital_ad;
	}

	public void setInterstital_ad_id(String interstital_ad_id) {
		this.interstital_ad_id = interstital_ad_id;
	}

	public void setBanner_ad(boolean banner_ad) {
		this.banner_ad = banner_ad;
	}

	public void setBanner_ad_id(String banner_ad_id) {
		this.banner_ad_id = banner_ad_id;
	}
}
