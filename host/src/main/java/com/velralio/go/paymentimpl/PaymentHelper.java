/*
 * Configures the network and payment libraries in a single call to initPayment. It gives NetConfig
 * a session client and sets PaymentConfig options. It then plugs in adapters for the WeChat pay
 * activity, the cash-password reset screen, crash logging and the user's account state. The
 * adapters forward to User, LogWriter and Mantis on each call, so they reflect the user's state at
 * that moment rather than at setup. updateServerURL later replaces only the payment API URL set
 * here.
 */
package com.velralio.go.paymentimpl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.dp.android.elong.crash.LogWriter;
import com.velralio.framework.netmid.NetConfig;
import com.velralio.framework.netmid.process.ISessionClient;
import com.velralio.go.application.Globals;
import com.velralio.go.wxapi.WXPayEntryActivity;
import com.velralio.myelong.ActivityConfig;
import com.velralio.myelong.AppConstants;
import com.velralio.myelong.mantis.Mantis;
import com.velralio.myelong.usermanager.User;
import com.velralio.myelong.utils.Utils;
import com.velralio.payment.PaymentConfig;
import com.velralio.payment.utils.CAPwdResetClientUtil;
import com.velralio.payment.utils.PaymentLogWriter;
import com.velralio.payment.utils.UserClientUtil;

public class PaymentHelper {
	public static void initPayment(Context context) {
		NetConfig.init(context);
		NetConfig.setApiKey("YOUR_API_KEY");
		// Each method reads the User singleton when called, so a later login or logout is seen
		// without running initPayment again.
		NetConfig.setSessionClient(new ISessionClient() {

			@Override
			public String getSession() {
				return User.getInstance().getSessionToken();
			}

			@Override
			public String getDeviceId() {
				return Utils.getDeviceID(Globals.getContext());
			}

			@Override
			public String getApiVersion() {
				// A fixed version string, not one read from the package.
				return "9.7.0";
			}
		});
		// Registers WXPayEntryActivity as the activity the payment library uses for WeChat pay.
		PaymentConfig.setWxPayActivity(WXPayEntryActivity.class);
		PaymentConfig.setDebugHttpActivity(null);
		PaymentConfig.setDebugOn(true);
		PaymentConfig.setWxAppKey("YOUR_WX_APP_ID");
		PaymentConfig.setWxUseable(true);
		PaymentConfig.useHttpsForPayment(AppConstants.isHttpsOpen);
		PaymentConfig.setPaymentChannel(9115);
		PaymentConfig.setAutoTestOn(false);
		// The starting API URL, which updateServerURL can replace later.
		PaymentConfig.setAPIUrl(AppConstants.SERVER_URL);
		PaymentConfig
				.setCAPwdResetClient(new CAPwdResetClientUtil.CAPwdResetClient() {

					@Override
					public Intent getCAPwdIntent(Activity context) {
						Intent intent = null;
						try {
							// Resolves the plugin's cash-password screen. If the package is not
							// found, the method returns null.
							intent = Mantis.getPluginIntent(context,
									ActivityConfig.MyElongCashSetPwdActivity
											.getPackageName(),
									ActivityConfig.MyElongCashSetPwdActivity
											.getAction());
						} catch (PackageManager.NameNotFoundException e) {
							// plugin missing: no intent is returned
						}
						return intent;
					}
				});
		// Routes the payment library's crash and exception reports into the app's LogWriter.
		PaymentConfig.setLogWriter(new PaymentLogWriter.LogWriterClient() {

			@Override
			public void sendCrashLogToServer(Exception ex, int enumLocation) {
				LogWriter.sendCrashLogToServer(ex, enumLocation);

			}

			@Override
			public void logException(String tag, String threadName, Exception ex) {
				LogWriter.logException(tag, threadName, ex);

			}
		});
		// Both reads and writes go to the User singleton, so the payment library can mark the
		// cash-account password as set on the shared user.
		PaymentConfig.setUserClient(new UserClientUtil.UserClient() {
			@Override
			public void setHasSetPwdForCashAccount(boolean set) {
				User.getInstance().setHasSetPwdForCashAccount(set);
			}

			@Override
			public boolean isLogin() {
				return User.getInstance().isLogin();
			}

			@Override
			public boolean isHasSetPwdForCashAccount() {
				return User.getInstance().isHasSetPwdForCashAccount();
			}

			@Override
			public String getSessionToken() {
				return User.getInstance().getSessionToken();
			}

			@Override
			public String getPassword() {
				return User.getInstance().getPassword();
			}

			@Override
			public long getCardNo() {
				return User.getInstance().getCardNo();
			}
		});
	}

	/**
	 * Changes only PaymentConfig's URL. The NetConfig setup from initPayment is left as it was.
	 */
	public static void updateServerURL(String url) {
		PaymentConfig.setAPIUrl(url);
	}
}
