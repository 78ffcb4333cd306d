/*
 * Static helpers for the SDK layer: converting between JSON text and Bundles with every value as a
 * string, reading device, app and network facts through an Activity, checking for and launching
 * other packages, and showing dialogs. No method keeps state, so they can be called in any order.
 * The package lookups return "" or false when the package is not found, rather than throwing.
 */
package com.lanbero.androidsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * @brief        Sdk所用的通用工具
 */
public class CommonUtil {

	/** @brief 游戏传入的JSON对象转为Bundle，每个值都作为字符串；不是JSON对象时返回空Bundle */
	public static Bundle strings2Bundle(String data) {
		// The Bundle is created before parsing so that a JSON error still returns an empty Bundle;
		// only the constructor can throw, so the result is never partly filled.
		Bundle bundle = new Bundle();
		try {
			JSONObject json = new JSONObject(data);
			Iterator<String> keys = json.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				// optString turns every value into text: {"a":1,"b":{"c":2}} gives a="1" and
				// b="{"c":2}".
				bundle.putString(key, json.optString(key));
			}
		} catch (JSONException e) {
			CommonLogUtils.w("strings2Bundle: not a JSON object: " + data);
		}
		return bundle;
	}

	/** @brief Bundle转为JSON对象字符串，每个值都作为字符串 */
	public static String bundle2strings(Bundle bundle) {
		JSONObject json = new JSONObject();
		try {
			// A put that throws ends the loop, so keys after it are missing from the returned text
			// while those already put stay.
			for (String key : bundle.keySet()) {
				// String.valueOf makes an int 5 into "5" and a null value into "null".
				json.put(key, String.valueOf(bundle.get(key)));
			}
		} catch (JSONException e) {
			CommonLogUtils.w("bundle2strings: " + e);
		}
		return json.toString();
	}

	public static String getValueWithDefaultValue(Bundle bundle, String key, String defaultValue) {
		// Gives defaultValue when the key is absent, maps to null, or holds a value that is not a
		// String, such as an int.
		return bundle.getString(key, defaultValue);
	}

	public static String getDeviceID(Activity activity) {
		return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String getDeviceVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getDeviceType() {
		return Build.MODEL;
	}

	public static String getAppType() {
		return "android";
	}

	public static String getAppVersion(Activity activity) {
		try {
			return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static String getAppID(Activity activity) {
		return activity.getPackageName();
	}

	public static String getMac(Activity activity) {
		// The application context is used for the Wi-Fi service so that the service does not hold
		// on to the Activity.
		WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		// From Android 6.0 on, the platform returns the fixed value 02:00:00:00:00:00 here instead
		// of the device's address; SdkTest expects that value.
		return wifi.getConnectionInfo().getMacAddress();
	}

	/** @brief 当前网络的类型名，如"WIFI"、"MOBILE"；无网络时返回"" */
	public static String getConnectInfo(Activity activity) {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo gives null when there is no default network, and that null becomes
		// "".
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info == null ? "" : info.getTypeName();
	}

	/** @brief application的meta-data值，数字也作为字符串；不存在时返回"" */
	public static String getMetaData(Activity activity, String key) {
		try {
			ApplicationInfo info = activity.getPackageManager().getApplicationInfo(
					activity.getPackageName(), PackageManager.GET_META_DATA);
			// metaData is null when the manifest declares no meta-data at all, so that case and a
			// missing key both give ""; an int 123 becomes "123".
			Object value = info.metaData == null ? null : info.metaData.get(key);
			return value == null ? "" : String.valueOf(value);
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static boolean isAppInstalled(Context context, String packageName) {
		try {
			// Flags are 0 because only existence matters. On Android 11 and later, a package
			// hidden by package-visibility rules also counts as not installed.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static void launchApp(Context context, String packageName) {
		// This is null when the package is absent or has no launcher activity; then nothing starts
		// and no error is raised.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent != null) {
			context.startActivity(intent);
		}
	}

	/** @brief 在UI线程显示只有一个按钮的对话框 */
	public static void showAlter(final Activity activity, final String title, final String message, final String buttonTitle) {
		// Dialogs must be built on the UI thread; runOnUiThread runs the work at once when already
		// on that thread and posts it otherwise.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A null listener means the button only dismisses the dialog.
				new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
						.setPositiveButton(buttonTitle, null).show();
			}
		});
	}

	/** @brief 升级对话框，按钮打开updateUrl */
	public static void updateApp(final Context context, String title, String message, String buttonText, final String updateUrl) {
		// Unlike showAlter, this builds on the calling thread, so the caller must be on the UI
		// thread and context must be able to show a dialog.
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Uri.parse does no validation; if no app handles ACTION_VIEW for the URL,
						// startActivity throws ActivityNotFoundException.
						context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl)));
					}
				}).show();
	}
}
