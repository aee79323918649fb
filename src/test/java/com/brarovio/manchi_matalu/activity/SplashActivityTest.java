/*
 * Checks SplashActivity's routes to HomeActivity: online with the server, offline on a timer, and
 * with a failing or malformed details request. MobileAds.appId holds the id passed to initialize,
 * which lets the first test confirm the ads setup without loading ads. The offline test moves the
 * paused main looper's clock with idleFor, so the delay is measured exactly.
 */
package com.brarovio.manchi_matalu.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;

import com.brarovio.manchi_matalu.R;
import com.brarovio.manchi_matalu.util.Constant;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void onlineKeepsTheDetailsSetsUpAdsAndOpensHome() throws Exception {
		Helpers.startServer();
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		assertTrue(Helpers.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null));
		assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		// The id from the server's details must reach both Constant.appDetails and the ads
		// initialization.
		assertEquals("ca-app-pub-0~0000000000", Constant.appDetails.getAdmobAppId());
		assertEquals(Constant.appDetails.getAdmobAppId(), MobileAds.appId);
	}

	@Test
	public void offlineOpensHomeAfterTwoSecondsUnlessBackWasPressed() {
		// With no active network the splash takes its offline path.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		SplashActivity leftWithBack = Robolectric.setupActivity(SplashActivity.class);
		// Back on the second splash must cancel its pending start.
		leftWithBack.onBackPressed();

		// 1.9 s falls before the two-second delay and 2.1 s after it, which pins the delay between
		// those bounds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertNotNull(shadowOf(splash).getNextStartedActivity());
		assertNull(shadowOf(leftWithBack).getNextStartedActivity());
	}

	@Test
	public void serverDownShowsNodataAndAMalformedAnswerStillOpensHome() throws Exception {
		Helpers.startServer();
		String url = Constant.App_Details;
		try {
			// First a URL where the fetch fails, then the categories URL, whose QUOTES_APP holds
			// categories rather than app details; both must still open home.
			for (String answer : new String[] {"http://localhost:1/", Constant.CATEGORIES_URL}) {
				Constant.App_Details = answer;
				SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
				assertTrue(Helpers.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null));
			}
			// The nodata toast must still be the latest one after both runs.
			assertEquals(RuntimeEnvironment.getApplication().getString(R.string.nodata), ShadowToast.getTextOfLatestToast());
		} finally {
			// Restored so that other tests use the server's details URL.
			Constant.App_Details = url;
		}
	}
}
