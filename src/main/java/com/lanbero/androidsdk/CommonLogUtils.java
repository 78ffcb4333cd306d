/*
 * Writes warning messages to the Android log under TAG, which callers can reassign.
 */
package com.lanbero.androidsdk;

import android.util.Log;

public class CommonLogUtils {
	public static String TAG = "CommonLogUtils";

	public static void w(String msg) {
		Log.w(TAG, msg);
	}
}
