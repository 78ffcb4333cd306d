/*
 * The launch Activity registers itself with Sdk as both host and listener, and passes each
 * lifecycle step on to Sdk after the platform's own handling. Every callback logs one line,
 * "<callback name> <data>", under the tag MainActivity. SdkTest reads these lines back by that
 * prefix, so changing the tag or the line format breaks its checks.
 */
package com.lanbero.galaxySEC.baidu;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.lanbero.androidsdk.Sdk;
import com.lanbero.androidsdk.SdkNotificationListener;

/**
 * @brief        游戏的启动Activity，即SDK通知消息侦听；各回调只记录名称和数据
 */
public class MainActivity extends Activity implements SdkNotificationListener {
	private static final String TAG = "MainActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// createInstance runs before initSDK, giving Sdk this activity both as the Activity it
		// works with and as the listener for its answers; initSDK then gets empty data.
		Sdk.createInstance(this, this);
		Sdk.initSDK("");
	}

	@Override
	protected void onResume() {
		super.onResume();
		Sdk.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Sdk.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		Sdk.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Sdk.onDestroy();
	}

	public void onCallback(String data) {
		Log.i(TAG, "onCallback " + data);
	}

	public void onInitSDK(String data) {
		Log.i(TAG, "onInitSDK " + data);
	}

	public void onLoginSuccess(String data) {
		Log.i(TAG, "onLoginSuccess " + data);
	}

	public void onLoginFail(String data) {
		Log.i(TAG, "onLoginFail " + data);
	}

	public void onLogoutGame(String data) {
		Log.i(TAG, "onLogoutGame " + data);
	}

	public void onIAP(String data) {
		Log.i(TAG, "onIAP " + data);
	}

	public void onPushNotification(String data) {
		Log.i(TAG, "onPushNotification " + data);
	}

	public void onLocalNotification(String data) {
		Log.i(TAG, "onLocalNotification " + data);
	}

	public void onDeviceToken(String data) {
		Log.i(TAG, "onDeviceToken " + data);
	}

	/**
	 * The int comes before the data, separated by one space (for example "onchangeAccount 7
	 * {...}"); SdkTest splits on that first space.
	 */
	public void onchangeAccount(int luafunction, String data) {
		Log.i(TAG, "onchangeAccount " + luafunction + " " + data);
	}
}
