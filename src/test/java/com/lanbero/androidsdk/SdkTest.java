/*
 * Robolectric tests that drive Sdk through a MainActivity started as Android starts it. Each check
 * reads what MainActivity logged for one callback, taken from ShadowLog by the "<name> " prefix.
 * Work that is posted to the main looper only runs when a test calls idle. Before each test a
 * fresh activity is set up, and after each test it is paused, stopped and destroyed.
 */
package com.lanbero.androidsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.baidu.gamesdk.BDGameSDK;
import com.lanbero.galaxySEC.baidu.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Each job through Sdk, with MainActivity, the game's listener, started as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class SdkTest {
	/**
	 * This is the start of a charge request, left open inside myOrderId, so each test appends the
	 * order id and the closing text: CHARGE + "a\"}" orders with myOrderId "a" and price 600.
	 */
	private static final String CHARGE = "{\"serverid\":\"1\",\"channeluserid\":\"u\",\"roleid\":\"r\",\"price\":600,"
			+ "\"desc\":\"d\",\"productName\":\"gems\",\"myOrderId\":\"";

	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void start() {
		// setup() runs create, start and resume, so MainActivity.onCreate has already called
		// Sdk.createInstance and initSDK before any test body runs.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void end() {
		// The lifecycle test rebuilds controller, so this tears down whichever activity the field
		// holds last.
		controller.pause().stop().destroy();
	}

	/** The data of each call of this callback that MainActivity logged, oldest first. */
	private static List<String> heard(String callback) {
		List<String> data = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainActivity")) {
			if (item.msg.startsWith(callback + " ")) {
				// The space in the prefix keeps names apart, and the data is what follows it:
				// "onIAP {...}" yields "{...}".
				data.add(item.msg.substring(callback.length() + 1));
			}
		}
		return data;
	}

	private static JSONObject last(String callback) throws Exception {
		List<String> data = heard(callback);
		// The newest entry is parsed as a JSON object; a callback that never fired fails here with
		// an index error rather than an assertion.
		return new JSONObject(data.get(data.size() - 1));
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private JSONObject login() throws Exception {
		Sdk.login("");
		idle();
		// The test expects even a failed login to arrive on onLoginSuccess, so this returns the
		// LOGININFO object in both cases.
		return new JSONObject(last("onLoginSuccess").getString(Sdk.LOGININFO));
	}

	private Button floatButton(String text) {
		ArrayList<View> found = new ArrayList<View>();
		// FIND_VIEWS_WITH_TEXT matches text case-insensitively as a substring; the first match is
		// taken to be a Button, and null means nothing is shown.
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		return found.isEmpty() ? null : (Button) found.get(0);
	}

	@Test
	public void startTellsListenerInitSdk() throws Exception {
		// No call is needed here, because setup already triggered initSDK.
		JSONObject init = last("onInitSDK");
		assertEquals(Sdk.INITSDK, init.getString(Sdk.LOGINACTION));
		assertEquals(Sdk.LoginNotification, init.getString(Sdk.NotificationTypeKey));
	}

	private static void post(String type, String action) {
		Bundle bundle = new Bundle();
		bundle.putString(Sdk.NotificationTypeKey, type);
		if (action != null) {
			bundle.putString(Sdk.LOGINACTION, action);
		}
		// "key" marks each message so the check can match it, and it concatenates a null action as
		// "null": for example, IAPNotification + null gives IAPNotification + "null", the same as
		// route[0] + route[1] at the check.
		bundle.putString("key", type + action);
		Message msg = Message.obtain();
		msg.what = Sdk.GCSDKNotification;
		msg.setData(bundle);
		// The message goes straight to handleMessage, and idle then lets any posted delivery run.
		Sdk.handleMessage(msg);
		idle();
	}

	@Test
	public void handleMessageRoutesByTypeAndPausesAfterCallback() throws Exception {
		// Each row lists a notification type, a LOGINACTION (needed only for LoginNotification,
		// which splits on it) and the callback expected to receive it.
		String[][] routes = {
				{Sdk.IAPNotification, null, "onIAP"},
				{Sdk.PushNotification, null, "onPushNotification"},
				{Sdk.LocalNotification, null, "onLocalNotification"},
				{Sdk.DeviceTokenNotification, null, "onDeviceToken"},
				{Sdk.LoginNotification, Sdk.INITSDK, "onInitSDK"},
				{Sdk.LoginNotification, Sdk.LOGINSUCCESS, "onLoginSuccess"},
				{Sdk.LoginNotification, Sdk.LOGOUTGAME, "onLogoutGame"},
				{Sdk.LoginNotification, Sdk.LOGINFAIL, "onLoginFail"},
				{Sdk.CallbackNotification, null, "onCallback"}};
		for (String[] route : routes) {
			post(route[0], route[1]);
			assertEquals(route[0] + route[1], last(route[2]).getString("key"));
		}
		// The test expects an IAP message right after onCallback to be dropped, so onIAP keeps
		// only its first entry; after showMessageBoxWithTitle, IAP messages get through again.
		post(Sdk.IAPNotification, "dropped");
		assertEquals(1, heard("onIAP").size());
		Sdk.showMessageBoxWithTitle("t", "m", "ok");
		post(Sdk.IAPNotification, "again");
		assertEquals(Sdk.IAPNotification + "again", last("onIAP").getString("key"));
	}

	@Test
	public void loginAnswersUserAndAtOnceWhenSignedIn() throws Exception {
		// The first login is set to fail with -20, and the test expects LOGININFO to be exactly
		// {"isLogined":false}; the second login then succeeds.
		BDGameSDK.setNextLoginResult(-20);
		assertEquals("{\"isLogined\":false}", login().toString());
		JSONObject user = login();
		assertTrue(user.getBoolean("isLogined"));
		assertNotNull(user.getString("sessionid"));
		assertEquals(Sdk.LOGINSUCCESS, last("onLoginSuccess").getString(Sdk.LOGINACTION));
		// With a user already signed in, the test expects the answer without idling, carrying the
		// same user.
		Sdk.login("");
		assertEquals(user.toString(), new JSONObject(last("onLoginSuccess").getString(Sdk.LOGININFO)).toString());
	}

	@Test
	public void floatViewChangesAccountAndLogsOut() throws Exception {
		String first = login().getString("username");
		// Two listeners are registered, but the test expects the int 7 to be reported, so the
		// first registration stays in effect.
		Sdk.changeAccountListener(7, "");
		Sdk.changeAccountListener(8, "");
		Sdk.showToolBar("");
		floatButton("切换账号").performClick();
		// split with limit 2 separates the int from the JSON text, which may itself contain
		// spaces.
		String[] changed = heard("onchangeAccount").get(0).split(" ", 2);
		assertEquals("7", changed[0]);
		assertNotEquals(first, new JSONObject(changed[1]).getString("username"));
		floatButton("注销").performClick();
		// After 注销, the same int 7 is reported with a signed-out user.
		assertEquals("7 {\"isLogined\":false}", heard("onchangeAccount").get(1));
	}

	@Test
	public void toolBarShowsOnlyWhenSignedIn() throws Exception {
		Sdk.showToolBar("");
		assertNull(floatButton("切换账号"));
		login();
		Sdk.showToolBar("");
		assertNotNull(floatButton("切换账号"));
		Sdk.hideToolBar("");
		assertNull(floatButton("切换账号"));
		Sdk.showToolBar("");
		// finish also removes a tool bar that is showing.
		Sdk.finish();
		assertNull(floatButton("切换账号"));
	}

	@Test
	public void chargeReportsEachOrderItsOwnResult() throws Exception {
		Sdk.charge(CHARGE + "a\"}");
		BDGameSDK.setNextPayResult(0);
		Sdk.charge(CHARGE + "b\"}");
		// Both pay answers wait on the main looper and arrive in order once idle runs.
		assertTrue(heard("onIAP").isEmpty());
		idle();
		JSONObject unpaid = new JSONObject(heard("onIAP").get(0));
		JSONObject paid = new JSONObject(heard("onIAP").get(1));
		// The order left at the default result reports -31, isSuccess 0, price 600, param equal to
		// myOrderId "a" and AppId 0.
		assertEquals("-31 0 600 a 0", unpaid.getString(Sdk.IAPRESULT) + " " + unpaid.getString("isSuccess") + " "
				+ unpaid.getString("IAPPRICE") + " " + unpaid.getString("param") + " " + unpaid.getString("AppId"));
		assertEquals("0 1 b", paid.getString(Sdk.IAPRESULT) + " " + paid.getString("isSuccess") + " " + paid.getString("param"));
		UUID serial = UUID.fromString(unpaid.getString("CooperatorOrderSerial"));
		// Each order gets its own UUID serial.
		assertNotEquals(serial, UUID.fromString(paid.getString("CooperatorOrderSerial")));
	}

	@Test
	public void chargeTurnsAwayMissingFieldsAndNonJson() {
		// A request without desc and a request that is not JSON never reach onIAP, even after
		// idling.
		Sdk.charge(CHARGE.replace("\"desc\":\"d\",", "") + "a\"}");
		Sdk.charge("not json");
		idle();
		assertTrue(heard("onIAP").isEmpty());
	}

	@Test
	public void sendLoginAndLogoutInfoTellListener() throws Exception {
		Sdk.sendLoginInfo("{\"isLogined\": true}");
		// The data comes back as unchanged text, with the space kept, and LoginType is "17".
		assertEquals("{\"isLogined\": true}", last("onLoginSuccess").getString(Sdk.LOGININFO));
		assertEquals("17", last("onLoginSuccess").getString(Sdk.LoginType));
		Sdk.sendLogoutInfo("");
		assertEquals(Sdk.LOGOUTGAME, last("onLogoutGame").getString(Sdk.LOGINACTION));
	}

	@Test
	public void deviceAndAppFacts() {
		String pkg = "com.lanbero.galaxySEC.baidu";
		assertEquals(pkg, Sdk.getAppID());
		assertEquals(pkg, Sdk.getBundleID());
		assertEquals("1.0", Sdk.getAppVersion());
		assertEquals("02:00:00:00:00:00", Sdk.getMac());
		// The test expects the same GUID on every run.
		assertEquals("0f607264fc6318a92b9e13c65db7cd3c", Sdk.getGUID());
		Bundle metaData = new Bundle();
		metaData.putInt("BaiduAppID", 123);
		// The package info held by Robolectric's package manager is changed so that getMetaData
		// reads an int 123 back as "123".
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(pkg).applicationInfo.metaData = metaData;
		assertEquals("123", Sdk.getMetaData("BaiduAppID"));
		assertEquals("", Sdk.getMetaData("absent"));
		shadowOf((ConnectivityManager) activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertEquals("", Sdk.getConnectType());
	}

	@Test
	public void otherAppsAreFoundAndLaunched() {
		// isAppInstalled returns 1 or 0 rather than a boolean.
		assertEquals(1, Sdk.isAppInstalled("com.lanbero.galaxySEC.baidu"));
		assertEquals(0, Sdk.isAppInstalled("com.example.absent"));
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.other");
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new android.content.pm.ActivityInfo();
		info.activityInfo.packageName = "com.example.other";
		info.activityInfo.name = "com.example.other.Start";
		// The launcher intent is registered with Robolectric's package manager so that launchApp
		// can resolve it to com.example.other.Start.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(main, info);
		Sdk.launchApp("com.example.other");
		assertEquals("com.example.other.Start", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void dialogsShowTheirTextsAndUpdateOpensUrl() {
		Sdk.showMessageBoxWithTitle("标题", "消息", "确定");
		idle();
		AlertDialog box = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("标题 消息 确定", shadowOf(box).getTitle() + " " + shadowOf(box).getMessage() + " "
				+ box.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		Sdk.updateApp("新版本", "升级", "下载", "https://example.com/app.apk");
		AlertDialog update = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The test expects the second argument as the title and the first as the message.
		assertEquals("升级 新版本", shadowOf(update).getTitle() + " " + shadowOf(update).getMessage());
		// The click must start an ACTION_VIEW activity for the exact URL.
		update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("https://example.com/app.apk"), view.getData());
	}

	@Test
	public void hasFuntionFindsListedNamesInAnyCase() {
		// Listed names match in any case, and names not on the list give 0.
		assertEquals(1, Sdk.hasFuntion("quicklogin"));
		assertEquals(1, Sdk.hasFuntion("QuickLogin"));
		assertEquals(0, Sdk.hasFuntion("charge"));
	}

	@Test
	public void lifecycleReachesAnalyticsAndDestroyEndsSession() throws Exception {
		String user = login().getString("username");
		controller.pause();
		List<ShadowLog.LogItem> analytics = ShadowLog.getLogsForTag("ActivityAnalytics");
		// Entries are in call order: setup's resume, then the pause above.
		assertEquals("onResume MainActivity", analytics.get(0).msg);
		assertEquals("onPause MainActivity", analytics.get(1).msg);
		controller.stop().destroy();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// After destroy, a new activity's login gives a different username, so the earlier session
		// did not carry over.
		assertNotEquals(user, login().getString("username"));
	}
}
