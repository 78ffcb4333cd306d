package com.baidu.gamesdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.UUID;

/**
 * Stand-in for the Baidu game SDK, written from Sdk's calls alone: the real SDK is a sign-in and
 * billing service that no registry serves. Sign-in is local and at once (a new uid and token), the
 * float view offers 切换账号 and 注销, and pay always answers unpaid (-31): there is no payment
 * service here. Only a test's own call to setNextLoginResult or setNextPayResult changes an answer.
 */
public class BDGameSDK {
	private static final String TAG = "BDGameSDK";
	private static final String FLOAT_VIEW = "BDGameSDK.floatView";

	private static String loginUid;
	private static String loginAccessToken;
	private static IResponse<Void> sessionInvalidListener;
	private static IResponse<Void> changeAccountListener;
	private static int nextLoginResult = 0;
	private static int nextPayResult = -31;

	/** For tests only: the next login answers this code. */
	public static void setNextLoginResult(int resultCode) {
		nextLoginResult = resultCode;
	}

	/** For tests only: the next pay answers this code. */
	public static void setNextPayResult(int resultCode) {
		nextPayResult = resultCode;
	}

	public static void getAnnouncementInfo(Activity activity) {
		Log.i(TAG, "getAnnouncementInfo: no announcement service here");
	}

	public static void login(IResponse<Void> response) {
		int resultCode = nextLoginResult;
		nextLoginResult = 0;
		if (resultCode == 0) {
			signIn();
		}
		response.onResponse(resultCode, resultCode == 0 ? "login" : "login failed", null);
	}

	private static void signIn() {
		loginUid = UUID.randomUUID().toString();
		loginAccessToken = UUID.randomUUID().toString();
	}

	public static boolean isLogined() {
		return loginUid != null;
	}

	public static String getLoginUid() {
		return loginUid;
	}

	public static String getLoginAccessToken() {
		return loginAccessToken;
	}

	public static void setSessionInvalidListener(IResponse<Void> listener) {
		sessionInvalidListener = listener;
	}

	public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
		changeAccountListener = listener;
	}

	public static void showFloatView(final Activity activity) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (activity.getWindow().getDecorView().findViewWithTag(FLOAT_VIEW) != null) {
					return;
				}
				LinearLayout floatView = new LinearLayout(activity);
				floatView.setTag(FLOAT_VIEW);
				Button changeAccount = new Button(activity);
				changeAccount.setText("切换账号");
				changeAccount.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						signIn();
						if (changeAccountListener != null) {
							changeAccountListener.onResponse(0, "change account", null);
						}
					}
				});
				Button logout = new Button(activity);
				logout.setText("注销");
				logout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						loginUid = null;
						loginAccessToken = null;
						if (sessionInvalidListener != null) {
							sessionInvalidListener.onResponse(0, "logout", null);
						}
					}
				});
				floatView.addView(changeAccount);
				floatView.addView(logout);
				activity.addContentView(floatView, new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			}
		});
	}

	public static void closeFloatView(final Activity activity) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				View floatView = activity.getWindow().getDecorView().findViewWithTag(FLOAT_VIEW);
				if (floatView != null) {
					((ViewGroup) floatView.getParent()).removeView(floatView);
				}
			}
		});
	}

	/** Answers after pay has returned, on the main thread, as a payment screen would. */
	public static void pay(final PayOrderInfo order, String notifyUrl, final IResponse<PayOrderInfo> response) {
		final int resultCode = nextPayResult;
		nextPayResult = -31;
		Log.i(TAG, "pay " + order);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				response.onResponse(resultCode, resultCode == -31 ? "no payment service here: unpaid" : "result set by a test", order);
			}
		});
	}

	public static void destroy() {
		loginUid = null;
		loginAccessToken = null;
		sessionInvalidListener = null;
		changeAccountListener = null;
	}
}
