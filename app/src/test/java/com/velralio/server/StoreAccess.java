package com.velralio.server;

import com.alibaba.fastjson.JSONObject;

/**
 * Test code beside the server stand-in: what only tests may do to its store. Billing answers
 * unpaid; here a test sets an order paid.
 */
public final class StoreAccess {
	private StoreAccess() {
	}

	/**
	 * Adds a card the member has paid with before (the fields of the payment library's Bankcard).
	 */
	public static void addSavedCard(StubServer server, long cardNo, JSONObject card) {
		Store store = server.store();
		synchronized (store) {
			store.find(String.valueOf(cardNo)).bankcards.add(card);
		}
	}

	/**
	 * Billing takes this order as paid from now on.
	 */
	public static void setPaid(StubServer server, String orderId) {
		Store store = server.store();
		synchronized (store) {
			store.paidOrders.add(orderId);
		}
	}
}
