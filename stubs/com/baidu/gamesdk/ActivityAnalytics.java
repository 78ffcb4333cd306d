package com.baidu.gamesdk;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Baidu game SDK's analytics: there is no analytics service here, so it only
 * logs that it was called.
 */
public class ActivityAnalytics {
	private static final String TAG = "ActivityAnalytics";
	private final Activity activity;

	public ActivityAnalytics(Activity activity) {
		this.activity = activity;
	}

	public void onResume() {
		Log.i(TAG, "onResume " + activity.getLocalClassName());
	}

	public void onPause() {
		Log.i(TAG, "onPause " + activity.getLocalClassName());
	}
}
