package com.lanbero.androidsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;

import java.util.ArrayList;
import java.util.UUID;

/**
 * @brief        SDK统合调用类
 */
public class Sdk {
	/**
	 * Set only by createInstance, which must run before any other call. Most methods cast it to
	 * Activity, so it has to be an Activity or they throw ClassCastException.
	 */
	private static Context _context;
	private static SdkNotificationListener _listener;
	private static ActivityAnalytics mActivityAnalytics;

	//---------------------------------------------------------------------------
	// define
	//---------------------------------------------------------------------------
	public static String TAG        = Sdk.class.getName();

	// NotificationType
	public static int GCSDKNotification     = 1001;
	public static int HandleURLNotification = 1002;

	public static String NotificationTypeKey    = "NotificationTypeKey";
	public static String NotificationURLKey     = "NotificationURLKey";
	public static String CallbackNotification   = "CallbackNotification";
	public static String LoginNotification      = "LoginNotification";
	public static String IAPNotification        = "IAPNotification";
	public static String PushNotification       = "PushNotification";   
	public static String LocalNotification      = "LocalNotification";  
	public static String DeviceTokenNotification= "DeviceTokenNotification";

	public static String NotificationDataKey    = "NotificationDataKey";
	public static String DeviceTokenKey         = "DeviceTokenKey";

	public static String LoginType               = "logintype";
	public static String LoginTypeLanbeRo      = "logintype-lanbero";
	public static String LOGININFO               = "LOGININFO";
	public static String LOGINACTION             = "LOGINACTION";
	public static String INITSDK                 = "INITSDK";
	public static String LOGINSUCCESS            = "LOGINSUCCESS";
	public static String LOGINFAIL               = "LOGINFAIL";
	public static String LOGOUTGAME              = "LOGOUTGAME";

	public static String IAPInfoKey             = "transactions";
	public static String TransactionIDKey       = "transactionid";
	public static String IAPSUCCESS             = "IAPSUCCESS";
	public static String IAPFAILED              = "IAPFAILED";
	public static String IAPCANCEL              = "IAPCANCEL";
	public static String IAPRESULT              = "IAPRESULT";
	//---------------------------------------------------------------------------
	// members
	//---------------------------------------------------------------------------

	private static String logininfo = "";

	private static String loginType = "17";
	private static String gamecode = "galaxy";

	private static Sdk _sdk = new Sdk();
	private static boolean hasListener = false;

	//---------------------------------------------------
	// Initialize and create instance
	//---------------------------------------------------

	/** @brief Initializes the SDK wrapper.
	 *  @param context 应用上下文对象
	 *  @param listener SDK通知消息侦听
	 */
	public static void createInstance(Context context, SdkNotificationListener listener) {
		_context  = context;
		_listener = listener;
		// Bound to the main looper, so messages forwarded by handleMessage are delivered on the UI
		// thread. The field stays null until this runs, and handleMessage drops messages until
		// then.
		handler   = new Handler(_context.getMainLooper()) {  
			@Override  
			public void handleMessage(Message msg) {
				Bundle bundle = msg.getData();
				String notificationTypeKey = bundle.getString(NotificationTypeKey);
				String data = CommonUtil.bundle2strings(bundle);

				switch (msg.what) {
				case 1001:
					// Every 1001 message must carry NotificationTypeKey. getString returns null
					// for a missing key, and equals on it throws NullPointerException. Unknown
					// types fall through silently.
					if(notificationTypeKey.equals(CallbackNotification)) {
						_listener.onCallback(data);
						// After one callback is delivered, handleMessage drops every later message
						// until showMessageBoxWithTitle sets the flag back to true.
						notificationFlag = false;
					} else if(notificationTypeKey.equals(LoginNotification)) {
						// LOGINACTION must be present for login messages for the same reason.
						// Actions outside the four listed are ignored.
						String loginAction = bundle.getString(LOGINACTION);
						if(loginAction.equals(INITSDK)) {
							_listener.onInitSDK(data);
						} else if(loginAction.equals(LOGINSUCCESS)) {
							_listener.onLoginSuccess(data);
						} else if(loginAction.equals(LOGOUTGAME)) {
							_listener.onLogoutGame(data);
						} else if(loginAction.equals(LOGINFAIL)) {
							_listener.onLoginFail(data);
						} 
					} else if(notificationTypeKey.equals(IAPNotification)) {
						_listener.onIAP(data);
					} else if(notificationTypeKey.equals(PushNotification)) {
						_listener.onPushNotification(data);
					} else if(notificationTypeKey.equals(LocalNotification)) {
						_listener.onLocalNotification(data);
					} else if(notificationTypeKey.equals(DeviceTokenNotification)) {
						_listener.onDeviceToken(data);
					}
					break;
				case 1002:
					processHandleUrlNotifycation(bundle);
					break;

				default:
					break;
				}
			}

		};
	}

	public static Sdk getInstance() {
		return _sdk;
	}

	//------------------------
	// Daily call
	//------------------------

	/** @brief GoogleConversionTracking初始化
	 *  @param data 未使用
	 */
	public static void initGoogleConversionTracking(final String data) {

	}

	//------------------------
	// Login
	//------------------------

	/** @brief 初始化SDK接口
	 * 
	 * 此接口用于初始化SDK，在程序启动时候调用
	 *  @param data 未使用
	 *  @return 无
	 */
	public static void initSDK(String data) {
		Log.i(TAG, "initSDK 2015/09/22 baidu " + " 17:30:00");

		// Created here and not in createInstance, so onResume and onPause forward nothing until
		// initSDK has run.
		mActivityAnalytics = new ActivityAnalytics((Activity) _context);

		((Activity)_context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.i(TAG, "initSDK baidu over");

				BDGameSDK.getAnnouncementInfo((Activity) _context);

				Bundle data = new Bundle();
				data.putString(NotificationTypeKey, LoginNotification);
				data.putString(LOGINACTION, INITSDK);
				// Called directly and not through the handler, so this notification is not gated
				// by notificationFlag. It runs on the UI thread after the announcement request.
				_listener.onInitSDK(CommonUtil.bundle2strings(data));
			}
		});
	}

	/**
	 * The parameter hides the static field of the same name; only the argument is sent. Every
	 * login notification carries LOGINSUCCESS and the loginType value.
	 */
	public static void sendLoginInfo(String logininfo) {
		Bundle data = new Bundle();
		data.putString(NotificationTypeKey, LoginNotification);
		data.putString(LOGINACTION, LOGINSUCCESS);
		data.putString(LoginType, loginType);
		data.putString(LOGININFO, logininfo);
		_listener.onLoginSuccess(CommonUtil.bundle2strings(data));
	}

	/** @brief 登陆接口
	 *  @param data 未使用
	 *  @return 无
	 *  @details 已登录时直接返回登录信息，否则调用SDK登陆功能。
	 */
	public static void login(String data) {
		Log.i(TAG, "call login start");

		// This check runs on the caller's thread. When already logged in, the listener is notified
		// synchronously. Otherwise it is notified later from the SDK callback.
		if (BDGameSDK.isLogined()) {
			logininfo = "{\"username\":\"" + BDGameSDK.getLoginUid() + "\","
					+ "\"sessionid\":\"" + BDGameSDK.getLoginAccessToken() + "\","
					+ "\"isLogined\": true}";
			sendLoginInfo(logininfo);
		} else {
			((Activity)_context).runOnUiThread(new Runnable() {
				@Override
				public void run() {


					BDGameSDK.login(new IResponse<Void>(){

						@Override
						public void onResponse(int resultCode, String resultDesc,
								Void extraData) {
							Log.d("login", "this resultCode is " + resultCode);
							switch (resultCode) {
								case 0:
									logininfo = "{\"username\":\"" + BDGameSDK.getLoginUid() + "\","
											+ "\"sessionid\":\"" + BDGameSDK.getLoginAccessToken() + "\","
											+ "\"isLogined\": true}";
									break;
								default:
									// Any nonzero result still goes through sendLoginInfo as
									// LOGINSUCCESS, so the listener has to read isLogined to tell
									// success from failure.
									logininfo = "{\"isLogined\": false}";
									break;
							}
							sendLoginInfo(logininfo);
						}});
				}
			});

		}

		// In the not-logged-in branch this is logged before the login result arrives.
		Log.i(TAG, "call login over");
	}

	private static void setSessionInvalidListener(final int luafunction){
		BDGameSDK.setSessionInvalidListener(new IResponse<Void>(){
			@Override
			public void onResponse(int resultCode, String resultDesc, Void extraData) {
				// Only result code 0 is reported, as a logout. Other codes are ignored.
				if (resultCode == 0) {
					_listener.onchangeAccount(luafunction, "{\"isLogined\":false}");
				}
			}
		});
	}


	/** @brief 账号切换监听接口
	 *  @param luafunction 回调函数
	 *  @param data 未使用
	 *  @return 无
	 *  @details 只注册一次会话失效及悬浮窗切换账号的监听。
	 */
	public static void changeAccountListener(final int luafunction, final String data) {
		// Only the first call registers the listeners. Later calls, even with a different
		// luafunction, change nothing, so account changes keep going to the first luafunction. The
		// flag is set on the caller's thread before the registration itself runs on the UI thread.
		if (!hasListener) {
			hasListener = true;
			((Activity)_context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					setSessionInvalidListener(luafunction);
					BDGameSDK.setSuspendWindowChangeAccountListener(new IResponse<Void>(){
						@Override
						public void onResponse(int resultCode, String resultDesc,
								Void extraData) {
							switch (resultCode) {
								case 0:
									logininfo = "{\"username\":\"" + BDGameSDK.getLoginUid() + "\","
											+ "\"sessionid\":\"" + BDGameSDK.getLoginAccessToken() + "\","
											+ "\"isLogined\": true}";
									_listener.onchangeAccount(luafunction, logininfo);
									break;

								// -21 is reported as logged out. Codes other than 0 and -21
								// produce no callback.
								case -21:
									_listener.onchangeAccount(luafunction, "{\"isLogined\":false}");

									break;

								default:
									break;
							}
						}
					});
				}
			});

		}
	}

	/** @brief 快速登陆接口
	 *  @param data 未使用
	 *  @return 无
	 *  @details 本SDK未实现。
	 */
	public static void quicklogin(String data) {
		Log.i(TAG, "call quicklogin start");

		Log.i(TAG, "call quicklogin over");
	}

	/** @brief 是否可以快速登陆接口
	 *  @param 无
	 *  @return "true"、"false"
	 */
	public static String canQuickLogin() {
		return "false";
	}

	//------------------------
	// Logout(Just for SDK)
	//------------------------   
	/** @brief 登出接口
	 *  @param data 未使用
	 *  @return 无
	 */
	public static void logout(String data) {
		Log.i(TAG, "call logout start");

		Log.i(TAG, "call logout over");
	}

	public static void sendLogoutInfo(String logininfo) {
		Bundle data = new Bundle();
		data.putString(NotificationTypeKey, LoginNotification);
		data.putString(LOGINACTION, LOGOUTGAME);
		_listener.onLogoutGame(CommonUtil.bundle2strings(data));
	}

	/** @brief 显示工具条
	 *  @param data 未使用
	 *  @return 无
	 *  @details 仅在已登录时显示悬浮窗。
	 */
	public static void showToolBar(String data) {
		CommonLogUtils.w("showToolBar method in this SDK");

		// The login state is checked on the caller's thread. Nothing is shown when logged out.
		if (BDGameSDK.isLogined()) {
			((Activity)_context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					BDGameSDK.showFloatView((Activity)_context);
				}});
		}
	}
	/** @brief 隐藏工具条
	 *  @param data 未使用
	 *  @return 无
	 */
	public static void hideToolBar(String data) {
		CommonLogUtils.w("no hideToolBar method in this SDK");
		// Unlike showToolBar, this runs on the caller's thread and does not check the login state.
		BDGameSDK.closeFloatView((Activity)_context);
	}

	/** @brief 禁用空闲计时器
	 *  @param flag 是否禁用
	 *  @return 无
	 *  @details 本SDK未实现。
	 */
	public static void setIdleTimerDisabled(int flag) {
	}

	/** @brief 显示暂停界面
	 *  @param 无
	 *  @return 无
	 */
	public static void showPaushView() {
		CommonLogUtils.w("no showPaushView method in this SDK");
	}

	/** @brief 退出SDK
	 *  @param 无
	 *  @return 无
	 */
	public static void exitSDK() {
		CommonLogUtils.w("exitSDK");
	}

	//------------------------------
	// IAP processes for direct call
	//------------------------------  

	/** @brief 支付配置
	 *  @param data 支付配置字典：需要携带的参数详见支付的参数说明
	 *  @return 无
	 *  @details 无
	 */
	public static void setupIAPEnv(String data) {
		CommonLogUtils.w("no setupIAPEnv method in this SDK");
	}

	/** @brief 充值接口
	 *  @param data 充值字典:
	 "serverid"-服务器ID、 
	 "channeluserid"-玩家ID、 
	 "roleid"-角色ID、 
	 "price"-价格、 
	 "desc"-描述、 
	 "productName"-产品名称、
	 "myOrderId"-自定义订单号
	 **************message begin****************
	 消息结构
	 NotificationTypeKey    :IAPNotification
	 IAPRESULT              :渠道返回的结果码
	 IAPPRICE               :传入的价格
	 param                  :传入的myOrderId
	 resultStr              :给游戏的说明信息
	 AppId                  :渠道方的应用id
	 CooperatorOrderSerial  :本次生成的订单号
	 isSuccess              :是否成功[0|1]
	 **************message end******************
	 *  @return 无
	 *  @details 无
	 */
	public static void charge(String data) {

		// All seven fields are required and must be non-empty. At the first missing one the call
		// logs and returns without notifying the listener.
		Bundle bundle = CommonUtil.strings2Bundle(data);
		final String serverid       = CommonUtil.getValueWithDefaultValue(bundle, "serverid", "");
		if(serverid.equals("")) {
			Log.w(TAG, "serverid is null");
			return;
		}
		final String userid         = CommonUtil.getValueWithDefaultValue(bundle, "channeluserid", "");
		if(userid.equals("")) {
			Log.w(TAG, "channeluserid is null");
			return;
		}
		final String roleid         = CommonUtil.getValueWithDefaultValue(bundle, "roleid", "");
		if(roleid.equals("")) {
			Log.w(TAG, "roleid is null");
			return;
		}
		final String price          = CommonUtil.getValueWithDefaultValue(bundle, "price", "");
		if(price.equals("")) {
			Log.w(TAG, "price is null");
			return;
		}
		final String desc           = CommonUtil.getValueWithDefaultValue(bundle, "desc", "");
		if(desc.equals("")) {
			Log.w(TAG, "desc is null");
			return;
		}
		final String productName    = CommonUtil.getValueWithDefaultValue(bundle, "productName", "");
		if(productName.equals("")) {
			Log.w(TAG, "productName is null");
			return;
		}
		final String myOrderId      = CommonUtil.getValueWithDefaultValue(bundle, "myOrderId", "");
		if(myOrderId.equals("")) {
			Log.w(TAG, "myOrderId is null");
			return;
		}

		// A new UUID is made for every call and sent as the cooperator order serial. The game's
		// myOrderId travels separately as ext info and comes back as "param".
		final String cpOrderId = UUID.randomUUID().toString();
		//param用于在通知中返回给游戏 
		final String param = myOrderId;
		Log.e(TAG, "start charge with serverid:" + serverid + " userid:" + userid + " roleid:" + roleid + " param:" + param + " orderid="+cpOrderId +" myOrderId="+myOrderId);

		// Passed to the pay order unchanged.
		final int ratio = 10;
		PayOrderInfo payOrderInfo=new PayOrderInfo();
		payOrderInfo.setCooperatorOrderSerial(cpOrderId);
		payOrderInfo.setProductName(productName);
		// price must be a whole number of cents, for example "600" for 600 cents. A non-numeric
		// value throws NumberFormatException here, after the empty checks and before pay is
		// called, so no notification is sent.
		payOrderInfo.setTotalPriceCent(Long.parseLong(price));
		payOrderInfo.setRatio(ratio);
		payOrderInfo.setExtInfo(param);
		lastCpOrderId = cpOrderId;

		BDGameSDK.pay(payOrderInfo, "", new IResponse<PayOrderInfo>(){

			@Override
			public void onResponse(int resultCode, String resultDesc,
					PayOrderInfo extraData) {
				Log.e(TAG, "charege onResponse:" + resultDesc + "," + resultCode);

				String resultStr = "";
				String isSuccess = "0";
				// isSuccess is "1" only for code 0. -32 means the order was submitted but its
				// result is unknown. Codes not listed leave resultStr empty and isSuccess "0".
				switch (resultCode) {
				case 0:
					resultStr = "支付成功:" + resultDesc;
					isSuccess = "1";
					break;
				case -31:
					resultStr = "支付失败：" + resultDesc;
					isSuccess = "0";
					break;
				case -30:
					resultStr = "取消支付";
					isSuccess = "0";
					break;
				case -32:
					resultStr = "订单已经提交，支付结果未知";
					isSuccess = "0";
					break;

				default:
					break;
				}

				Log.e(TAG, "charege onResponse2:" + resultStr + "," + isSuccess);


				Bundle data = new Bundle();
				data.putString(NotificationTypeKey, IAPNotification);
				// The raw result code is passed on, so the game can tell cancel (-30) from failure
				// (-31) and unknown (-32).
				data.putString(IAPRESULT, String.valueOf(resultCode));
				data.putString("IAPPRICE", price);
				data.putString("param", param);

				data.putString("resultStr", resultStr);
				// APPID is 0 unless it is set elsewhere, which gives "0".
				data.putString("AppId", "" + APPID);
				data.putString("CooperatorOrderSerial", cpOrderId);
				data.putString("isSuccess", isSuccess);

				// Delivered directly and not through the handler, so it is not gated by
				// notificationFlag.
				_listener.onIAP(CommonUtil.bundle2strings(data));

			}});




	}

	/** @brief 补充订单接口
	 *  @param data 订单信息字典;"serverid"-服务器ID
	 *  @return int 本SDK固定返回1
	 *  @details 无
	 */
	public static int finishTransaction(String data) {
		CommonLogUtils.w("no finishTransaction method in this SDK");
		return 1;
	}

	/** @brief 刷新订单接口
	 *  @param data 未使用
	 *  @details 无
	 */
	public static void refreshOrders(String data) {
		CommonLogUtils.w("no refreshOrders method in this SDK");
	}

	/** @brief 获取订单信息
	 *  @param 无
	 *  @return 本SDK固定返回空字符串
	 *  @details 无
	 */
	public static String getLocalTransactions() {
		CommonLogUtils.w("no getLocalTransactions method in this SDK");
		return "";
	}

	//---------------------------------------------------------------------------------------------------------
	// Push Notification.（have no common interface，If do not support can respond to ensure)
	//---------------------------------------------------------------------------------------------------------
	/** @brief JPush初始化方法
	 *  @param data jpush参数信息
	 *  @return 无
	 */
	public static void initJPush(String data) {
	}
	/** @brief 注册device token或者PushID
	 *  @param deviceToken:设备信息
	 *  @return 无
	 */
	public static void registerDeviceToken(String deviceToken) {

	}

	/** @brief 处理推送信息
	 *  @param userInfo:下发的推送信息
	 *  @return 无
	 */
	public static void handleRemoteNotification(String userInfo) {

	}

	/** @brief 设置别名
	 *  @param 别名
	 *  @return 无
	 */
	public static void setDeviceAlias(String aliasName) {

	}

	/** @brief 设置标签
	 *  @param 所有标签的集合
	 *  @return 无
	 */
	public static void setDeviceTags(String tagsArray) {

	}

	/** @brief 统计页面开始
	 *  @param pageid :页面名称
	 */
	public static void trackPageBegin(String pageid) {

	}

	/** @brief 统计页面结束
	 *  @param pageid :页面名称
	 */
	public static void trackPageEnd(String pageid) {

	}

	/** @brief 统计自定义事件
	 *  @param eventid 事件ID
	 *  @param eventData 事件数据
	 */
	public static void trackEvent(String eventid, String eventData) {

	}

	/** @brief 捕捉自定义异常
	 *  @param errorName 异常名称
	 *  @param errorReason 异常原因
	 */
	public static void trackExceptionWithName(String errorName, String errorReason) { 
	}

	/** @brief 获取设备ID
	 *  @param 无
	 *  @return 设备ID
	 */
	public static String getDeviceID() {
		return CommonUtil.getDeviceID((Activity)_context);
	}

	/** @brief 获取设备系统版本
	 *  @param 无
	 *  @return 设备系统版本
	 */
	public static String getDeviceVersion() {
		return CommonUtil.getDeviceVersion();
	}

	/** @brief 获取设备类型
	 *  @param 无
	 *  @return 设备类型
	 */
	public static String getDeviceType() {
		return CommonUtil.getDeviceType();
	}

	/** @brief 获取应用版本号
	 *  @param 无
	 *  @return 应用版本号
	 */
	public static String getAppVersion() {
		return CommonUtil.getAppVersion((Activity)_context);
	}

	/** @brief 获取应用类型
	 *  @param 无
	 *  @return 应用类型
	 */
	public static String getAppType() {
		return CommonUtil.getAppType();
	}

	/** @brief 获取应用ID
	 *  @param 无
	 *  @return 应用ID
	 */
	public static String getAppID() {
		return CommonUtil.getAppID((Activity)_context);
	}

	/** @brief 获取包ID
	 *  @param 无
	 *  @return 包ID
	 */
	public static String getBundleID() {
		// Returns the same value as getAppID.
		return CommonUtil.getAppID((Activity)_context);
	}

	/** @brief 获取GUID
	 *  @param 无
	 *  @return GUID
	 */
	public static String getGUID() {
		// Derived from the MAC string, so it stays the same as long as getMac returns the same
		// value.
		return CommonMD5Util.getMD5(CommonUtil.getMac((Activity)_context));
	}

	/** @brief 获取Mac地址
	 *  @param 无
	 *  @return Mac地址
	 */
	public static String getMac() {
		return CommonUtil.getMac((Activity)_context);
	}

	/** @brief 获取网络连接类型
	 *  @param 无
	 *  @return 网络连接类型
	 */
	public static String getConnectType() {
		return CommonUtil.getConnectInfo((Activity)_context);
	}

	/** @brief 获取设备是否越狱
	 *  @param 无
	 *  @return "true" - 被越狱  "false" - 没有被越狱
	 */
	public static String getIsJailBroken() {
		return "false";
	}

	/** @brief 设置应用图标所显示的数字
	 *  @param num 数字
	 *  @return 无
	 */
	public static void setApplicationIconBadgeNumber(int num) {
		CommonLogUtils.w("method setApplicationIconBadgeNumber is not exist in this sdk");
	}

	/** @brief 显示对话框
	 *  @param title 消息标题
	 *  @param message 消息
	 *  @param buttonTitle 按钮标题
	 *  @return 无
	 */
	public static void showMessageBoxWithTitle(String title, String message, String buttonTitle) {
		// Re-enables forwarding in handleMessage, which stops after each CallbackNotification.
		notificationFlag = true;
		CommonUtil.showAlter((Activity)_context, title, message, buttonTitle);
	}

	/** @brief 启动应用
	 *  @param 应用包名
	 *  @return 无
	 */
	public static void launchApp(String appPackageName) {
		CommonUtil.launchApp(_context, appPackageName);
	}

	/** @brief 应用是否安装
	 *  @param 应用包名
	 *  @return 1 - 安装  0 - 未安装
	 */
	public static int isAppInstalled(String appPackageName) {
		return CommonUtil.isAppInstalled(_context, appPackageName) ? 1 : 0;
	}

	/** @brief 评分功能
	 *  @param 无
	 *  @return 无
	 *  @details 本SDK未实现。
	 */
	public static void rateApp(String message, String title, String buttonOKTitle, String buttonCancelTitle, int afterTimes) {
		CommonLogUtils.w("no getLocalTransactions method in this SDK");
	}

	/** @brief 升级功能
	 *  @param 无
	 *  @return 无
	 */
	public static void updateApp(String message, String title, String buttonText, String updateUrl) {
		CommonUtil.updateApp(_context, title, message, buttonText, updateUrl);
	}

	/** @brief 取消所有本地推送信息
	 *  @param 无
	 *  @return 无
	 */
	public static void cancleAllLocalNotification() {
		CommonLogUtils.w("no getLocalTransactions method in this SDK");
	}
	/** @brief 取消指定的本地推送信息
	 *  @param notificationIds 要取消的推送id
	 *  @return "1"
	 */
	public static String cancleLocalNotification(String notificationIds) {
		CommonLogUtils.w("no getLocalTransactions method in this SDK");
		//java未实现
		return "1";
	}
	/** @brief 每天定时通知
	 *  @param 定时通知的时、分、秒、内容、id
	 *  @return "1"
	 */
	public static String notificationEverydayWithHours(String hours, String minutes,
			String seconds, String alertBody,
			String alertActionName) {
		//java未实现
		return "1";
	}
	/** @brief 指定秒后提醒一次
	 *  @param 秒、内容、id
	 *  @return "1"
	 */

	public static String notificationOnceAfterSeconds(String seconds,
			String alertBody,
			String alertActionName) {
		//java未实现
		return "1";
	}

	//---------------------------------------------------------------------------
	// notification messages
	//---------------------------------------------------------------------------

	public static void handleMessage(Message msg) {
		CommonLogUtils.w("handleMessage : notificationFlag = " + notificationFlag);
		// Messages are forwarded only while notificationFlag is true, and it starts true. Dropped
		// messages are not queued.
		if (notificationFlag) {
			if(handler != null) {
				handler.sendMessage(msg);
			} else {
				CommonLogUtils.w("handler is null");
			}
		}
	}

	public static void processHandleUrlNotifycation(Bundle bundle) {
		String url = bundle.getString(NotificationURLKey);
	}

	public static int hasFuntion(String functionName) {
		ArrayList<String> functions = new ArrayList<String>();
		functions.add("quicklogin");
		return functions.contains(functionName.toLowerCase()) ? 1 : 0;
	}

	public static String getMetaData(String key) {
		return CommonUtil.getMetaData((Activity)_context, key);
	}

	/**
	 * Stays null until createInstance has run.
	 */
	private static Handler handler = null;
	/**
	 * Cleared after a CallbackNotification is delivered and set again by showMessageBoxWithTitle.
	 */
	private static boolean notificationFlag = true;

	public static int APPID = 0;
	public static String APPKEY = "YOUR_APP_KEY";
	/**
	 * Overwritten by each charge call before pay is invoked.
	 */
	public static String lastCpOrderId = "";
	private String debugMode;


	public static void onResume() {
		// Null until initSDK has run.
		if (mActivityAnalytics != null) {
			mActivityAnalytics.onResume();
		}
	}

	public static void onPause() {
		if (mActivityAnalytics != null) {
			mActivityAnalytics.onPause();
		}
	}

	public static void onDestroy() {
		BDGameSDK.destroy();
	}

	public static void onStop() {

	}

	public static void finish() {
		BDGameSDK.closeFloatView((Activity)_context);
	}


}
