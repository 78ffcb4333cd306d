/*
 * Callbacks through which the game receives each SDK notification as a data string;
 * onchangeAccount also receives an int, luafunction, ahead of the data.
 */
package com.lanbero.androidsdk;

/**
 * @brief        SDK通知消息侦听
 */
public interface SdkNotificationListener {
	void onCallback(String data);
	void onInitSDK(String data);
	void onLoginSuccess(String data);
	void onLoginFail(String data);
	void onLogoutGame(String data);
	void onIAP(String data);
	void onPushNotification(String data);
	void onLocalNotification(String data);
	void onDeviceToken(String data);
	void onchangeAccount(int luafunction, String data);
}
