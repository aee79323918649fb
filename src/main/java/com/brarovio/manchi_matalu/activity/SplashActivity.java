package com.brarovio.manchi_matalu.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.brarovio.manchi_matalu.App;
import com.brarovio.manchi_matalu.R;
import com.brarovio.manchi_matalu.helper.Utils;
import com.brarovio.manchi_matalu.model.AppDetails;
import com.brarovio.manchi_matalu.util.Constant;
import com.brarovio.manchi_matalu.util.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

	// Splash screen timer
	private static final int SPLASH_DURATION = 2000;
	private boolean mIsBackButtonPressed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		// With no network the splash waits a fixed time and then opens home; otherwise the app
		// details request decides when home opens.
		if(Utils.isNetworkAvailable(this))
			new GetAppDetails().execute(Constant.App_Details);
		else {
			// After SPLASH_DURATION (2000 ms) home opens, unless back was pressed first.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					// This method will be executed once the timer is over
					// Start your app main activity
					if (!mIsBackButtonPressed) {
						gotoHome();
					}
				}
			}, SPLASH_DURATION);
		}
	}

	public void gotoHome(){
			Intent i = new Intent(getApplicationContext(), HomeActivity.class);
			// CLEAR_TOP takes away any activities above an existing HomeActivity in the task.
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			// close this activity
			finish();
	}

	@Override
	public void onBackPressed() {
		// set the flag to true so the next activity won't start up
		mIsBackButtonPressed = true;
		super.onBackPressed();
	}

	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}

	private class GetAppDetails extends AsyncTask<String, Void, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... urls) {
			return JsonUtils.getJSONString(urls[0]);
		}

		@Override
		protected void onPostExecute(String json) {
			super.onPostExecute(json);

			// A null or empty response shows a toast; home opens in any case, unless back was pressed.
			if (json != null && json.length() != 0) {
				try {
					JSONObject mainJson = new JSONObject(json);
					// The response must hold a "QUOTES_APP" array; any missing key or wrong type
					// ends in the catch.
					JSONArray jsonArray = mainJson.getJSONArray("QUOTES_APP");

					// The first entry's details stay in Constant.appDetails.
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject objJson = jsonArray.getJSONObject(i);

						AppDetails appDetails = new AppDetails();

						appDetails.setAppName(objJson.getString("app_name"));
						appDetails.setAppDeveloper(objJson.getString("app_developed_by"));
						appDetails.setAppDeveloperEmail(objJson.getString("app_email"));
						appDetails.setAdmobAppId(objJson.getString("admob_app_id"));
						appDetails.setAdmobPublisherId(objJson.getString("admob_publisher_id"));
						appDetails.setInterstital_ad(objJson.getBoolean("interstital_ad"));
						appDetails.setInterstital_ad_id(objJson.getString("interstital_ad_id"));
						appDetails.setBanner_ad(objJson.getBoolean("banner_ad"));
						appDetails.setBanner_ad_id(objJson.getString("banner_ad_id"));

						Constant.appDetails = appDetails;
						Log.e("AppDetails",new Gson().toJson(Constant.appDetails));

						// Ads are set up from these details before home starts.
						App.getInstance().initAds(appDetails);
						break;

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				showToast(getString(R.string.nodata));
			}
			if (!mIsBackButtonPressed)
				gotoHome();
		}
	}


}
