/*
 * Holds the intent extra key for quote positions, and a network check that returns false when
 * there is no active network or it is not connected.
 */
package com.brarovio.manchi_matalu.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utils {

	// The intent extra that carries a quote's index in Constant.quoteList.
	public static final String INDEX = "index";

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
