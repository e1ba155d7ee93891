package com.velralio.payment.utils;

/**
 * The payment library asks the host about the signed-in user through the client the host hands
 * to PaymentConfig.setUserClient. Without a client the user counts as signed out.
 */
public class UserClientUtil {

	public interface UserClient {
		boolean isLogin();

		String getSessionToken();

		String getPassword();

		long getCardNo();

		boolean isHasSetPwdForCashAccount();

		void setHasSetPwdForCashAccount(boolean set);
	}

	private static UserClient client;

	public static void setClient(UserClient userClient) {
		client = userClient;
	}

	public static boolean isLogin() {
		return client != null && client.isLogin();
	}

	public static String getSessionToken() {
		return client != null ? client.getSessionToken() : null;
	}

	public static long getCardNo() {
		return client != null ? client.getCardNo() : 0;
	}

	public static boolean isHasSetPwdForCashAccount() {
		return client != null && client.isHasSetPwdForCashAccount();
	}
}
