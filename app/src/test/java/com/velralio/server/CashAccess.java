package com.velralio.server;

/**
 * Test code beside the server stand-in: a member's cash account as its store holds it.
 */
public final class CashAccess {
	private CashAccess() {
	}

	/**
	 * The payment password of the member's cash account, or null.
	 */
	public static String password(StubServer server, long cardNo) {
		Store store = server.store();
		synchronized (store) {
			return store.find(String.valueOf(cardNo)).cashPassword;
		}
	}

	public static double balance(StubServer server, long cardNo) {
		Store store = server.store();
		synchronized (store) {
			return store.find(String.valueOf(cardNo)).cashBalance;
		}
	}
}
