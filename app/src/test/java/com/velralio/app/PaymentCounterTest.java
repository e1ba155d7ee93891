/*
 * Runs a bus order's payment counter under Robolectric, one scenario per test. Each test signs in
 * a member and seeds the StubServer (cash account, payorders data, saved card, paid flag), then
 * opens the order screen and taps Pay. It follows each screen that is started for a result with
 * next(). The await helper runs the main looper until the screen shows the expected text or
 * dialog. Robolectric does not hand a finished screen's result to the screen that started it, so
 * the tests pass it back themselves with receiveResult.
 */
package com.velralio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.R;
import com.velralio.auth.ui.CustomRelativeLayout;
import com.velralio.myelong.ActivityConfig;
import com.velralio.myelong.mantis.Mantis;
import com.velralio.payment.paymethod.alipay.AlipayActivity;
import com.velralio.payment.paymethod.cashpay.CashPayActivity;
import com.velralio.payment.utils.PaymentUtil;
import com.velralio.server.StoreAccess;
import com.velralio.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Paying a bus order at the payment counter, from the bus stand-in's order screen, against the
 * server stand-in's billing (which answers unpaid unless the test sets the order paid).
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentCounterTest {
	/**
	 * Compared for exact equality through List.contains, so the dialog must show this text word
	 * for word.
	 */
	private static final String UNPAID = "订单未支付：支付服务是替身，不收款";

	private StubServer server;

	@Before
	public void setUp() throws Exception {
		// Must run before anything touches the plugins, because it drops the previous
		// application's sticky event and class caches; a timeout returns null and fails here with
		// a NullPointerException rather than an assertion message.
		assertTrue(Program.awaitPlugins().isSuccess());
		// Held for the whole test: tests seed state through it and events() reads the analytics it
		// has received.
		server = Backend.get();
	}

	@Test
	public void counterListsTheOrdersMethodsAndTheCashAccount() throws Exception {
		// The returned card number is the key under which the server keeps this member's cash
		// account.
		long cardNo = signIn("13800000001");
		// With a balance of 50, the counter shows the account as ￥50.00 in the checks below.
		server.setCashAccount(cardNo, "135790", 50);

		Activity counter = counterOf(orderScreen("B1001"));
		// Waits for a payment method and the cash balance together, so the assertions never read a
		// half-filled screen.
		await(() -> Program.texts(counter).contains("微信支付") && Program.texts(counter).contains("￥50.00"));
		List<String> texts = Program.texts(counter);
		// Exact strings: the order amount has a space after ￥, while the cash balance below has
		// none.
		assertTrue(texts.containsAll(List.of("￥ 120.00", "信用卡支付", "储蓄卡支付", "支付宝支付", "微信支付")));
		assertTrue(texts.containsAll(List.of("￥50.00", "现金账户不能与微信、支付宝同时使用")));
	}

	@Test
	public void cashPayChecksThePasswordThenPaysUnpaidUntilTheTestSetsThePaid() throws Exception {
		long cardNo = signIn("13800000002");
		server.setCashAccount(cardNo, "135790", 200);
		// Seeds B2001 with an amount of 80 and one payment product that has supportCA set, which
		// the counter reads when it opens.
		server.addReference("payorders", "{\"orderId\":\"B2001\",\"orderAmount\":80,\"paymentTags\":[{\"paymentTypes\":"
				+ "[{\"paymentProducts\":[{\"productId\":1101,\"productCode\":\"0000\",\"categoryId\":1,\"supportCA\":true}]}]}]}");
		// The counter is opened straight from its plugin intent rather than through the order
		// screen, so its extras carry this order's id, price and token.
		ActivityConfig impl = ActivityConfig.BusPaymentCounterImpl;
		Intent intent = Mantis.getPluginIntent(RuntimeEnvironment.getApplication(), impl.getPackageName(), impl.getAction())
				.putExtra("orderId", "B2001").putExtra("weiXinProductName", "bus ticket").putExtra("totalPrice", 80d)
				.putExtra("notifyUrl", "bus/payNotify").putExtra("tradeToken", "T-B2001");
		Activity counter = Program.start(intent);
		// The cash switch's container becomes visible only after the counter has processed the
		// server's answer, so tapping earlier would miss it.
		await(() -> counter.findViewById(R.id.payment_ca_switch_container).getVisibility() == View.VISIBLE);

		click(counter.findViewById(R.id.ca_switch));
		Activity cash = next(counter);
		assertEquals(CashPayActivity.class, cash.getClass());
		((EditText) cash.findViewById(R.id.ca_pwd)).setText("000000");
		// 000000 differs from the password 135790 set above, so the server refuses it and the
		// dialog says so.
		click(cash.findViewById(R.id.ca_pay_button));
		await(() -> dialogShows("支付密码不正确"));

		((EditText) cash.findViewById(R.id.ca_pwd)).setText("135790");
		click(cash.findViewById(R.id.ca_pay_button));
		// The correct password gets through, but the order is still unpaid, so the screen reports
		// it and stays open.
		await(() -> dialogShows(UNPAID));
		assertFalse(cash.isFinishing());

		// Only once the order is marked paid does the same tap finish the cash screen.
		StoreAccess.setPaid(server, "B2001");
		click(cash.findViewById(R.id.ca_pay_button));
		await(cash::isFinishing);
		ShadowActivity shadowCash = shadowOf(cash);
		assertEquals(Activity.RESULT_OK, shadowCash.getResultCode());
		// Hands the cash screen's result code and intent to the counter by hand; the counter then
		// finishes with RESULT_OK as well.
		shadowOf(counter).receiveResult(cash.getIntent(), shadowCash.getResultCode(), shadowCash.getResultIntent());
		assertTrue(counter.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(counter).getResultCode());
	}

	@Test
	public void alipayShowsUnpaid() throws Exception {
		signIn("13800000003");
		Activity counter = counterOf(orderScreen("B1001"));
		await(() -> Program.texts(counter).contains("支付宝支付"));

		// The tap goes to the whole row, found by climbing up from the label, rather than to the
		// text view itself.
		click(row(Program.find(counter, "支付宝支付")));
		Activity alipay = next(counter);
		assertEquals(AlipayActivity.class, alipay.getClass());
		// The expected text is read from the app's resources, so a change in its wording does not
		// break the test.
		await(() -> dialogShows(alipay.getString(R.string.payment_alipay_status_system_error)));
	}

	@Test
	public void theCountersOpeningAndAnAlipayTapReachTheServersAnalytics() throws Exception {
		signIn("13800000006");
		// Records that arrived before this test, from sign-in or earlier tests, are skipped by
		// passing this count to events().
		int before = server.analytics().size();
		Activity counter = counterOf(orderScreen("B1001"));
		await(() -> Program.texts(counter).contains("支付宝支付"));
		click(row(Program.find(counter, "支付宝支付")));

		// The show event is matched by prefix, because its event name is not fixed here; the click
		// event must match exactly.
		await(() -> events(before).stream().anyMatch(event -> event.startsWith("show paymentConfirmedPage "))
				&& events(before).contains("click paymentConfirmedPage alipay"));
	}

	/**
	 * The analytics events received since the first, each as its key, page name and event name.
	 */
	private List<String> events(int from) {
		// For example, key click, page paymentConfirmedPage and event name alipay become "click
		// paymentConfirmedPage alipay".
		List<String> events = new ArrayList<String>();
		List<JSONObject> records = server.analytics();
		for (JSONObject record : records.subList(from, records.size())) {
			// Records without an events array are skipped; every event inside one must carry a
			// segmentation object.
			if (record.getString("events") == null) {
				continue;
			}
			for (Object event : JSON.parseArray(record.getString("events"))) {
				JSONObject segmentation = ((JSONObject) event).getJSONObject("segmentation");
				events.add(((JSONObject) event).getString("key") + " " + segmentation.getString("pageName") + " "
						+ segmentation.getString("eventName"));
			}
		}
		return events;
	}

	@Test
	public void aSavedCardWithWrongLastFourDigitsIsRefused() throws Exception {
		long cardNo = signIn("13800000004");
		JSONObject card = new JSONObject();
		// The number is stored encrypted with PaymentUtil; the counter shows it in groups of four
		// with a trailing space, which find must match exactly.
		card.put("bankcardNo", PaymentUtil.encryptAndEncoding("4392260012345678"));
		card.put("bankcardHolder", "张三");
		card.put("bankcardType", 0);
		card.put("cardCategoryId", 1);
		card.put("cardHistoryId", 7);
		card.put("validResult", 1);
		StoreAccess.addSavedCard(server, cardNo, card);

		Activity counter = counterOf(orderScreen("B1001"));
		await(() -> Program.texts(counter).contains("支付宝支付"));
		click(row(Program.find(counter, "4392 2600 1234 5678 ")));
		// The last-four field is added to the counter only after the saved card is chosen, so it
		// is absent until then.
		await(() -> counter.findViewById(R.id.payemnt_card_last_four_number) != null);

		((CustomRelativeLayout) counter.findViewById(R.id.payemnt_card_last_four_number)).getEditText().setText("0000");
		click(counter.findViewById(R.id.payment_counter_next));
		await(() -> dialogShows(counter.getString(R.string.payment_creditcardlastnumberfail)));
	}

	@Test
	public void aNewCardNumberFailingTheCheckDigitIsRefusedAndAGoodOneNamesItsBank() throws Exception {
		signIn("13800000005");
		Activity counter = counterOf(orderScreen("B1001"));
		await(() -> Program.texts(counter).contains("信用卡支付"));
		click(row(Program.find(counter, "信用卡支付")));
		Activity add = next(counter);
		EditText number = (EditText) add.findViewById(R.id.payment_add_new_bankcard_edit_number);

		// By the Luhn sum this number's digits total 74, which is not a multiple of 10; the next
		// number's digits total 70.
		number.setText("4367421234567890");
		click(add.findViewById(R.id.payment_add_new_bankcard_nextBtn));
		await(() -> dialogShows("卡号有误，请核对后重新输入"));
		assertFalse(add.isFinishing());

		number.setText("6225751234567893");
		click(add.findViewById(R.id.payment_add_new_bankcard_nextBtn));
		await(add::isFinishing);
		// Passes the add screen's result back by hand; the counter then lists the new card with
		// its bank's name and the credit card label.
		shadowOf(counter).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
		assertTrue(Program.texts(counter).containsAll(List.of("招商银行", counter.getString(R.string.payment_credit_card))));
	}

	/**
	 * A member, signed in; the card number.
	 */
	private static long signIn(String mobileNo) throws Exception {
		// Every member in these tests uses the same password; the card number is read from the
		// sign-in answer's CardNo field.
		return Accounts.signIn(mobileNo, "secret1").getLongValue("CardNo");
	}

	/**
	 * The bus stand-in's order screen, opened as the member centre's order list opens it.
	 */
	private static Activity orderScreen(String orderId) throws Exception {
		ActivityConfig details = ActivityConfig.BusOrderDetailActivity;
		Intent intent = Mantis.getPluginIntent(RuntimeEnvironment.getApplication(), details.getPackageName(), details.getAction());
		// The order id travels inside a JSON string in the bus_info extra.
		intent.putExtra("bus_info", "{\"order_id\":\"" + orderId + "\"}");
		return Program.start(intent);
	}

	private static Activity counterOf(Activity orderScreen) throws Exception {
		// Matches a text view showing exactly "Pay".
		click(Program.find(orderScreen, "Pay"));
		return next(orderScreen);
	}

	/**
	 * The list row that shows this text.
	 */
	private static View row(View view) {
		// Stops at the direct child of the list; if the view is not inside an AbsListView, the
		// climb ends in an exception.
		while (!(view.getParent() instanceof AbsListView)) {
			view = (View) view.getParent();
		}
		return view;
	}

	/**
	 * The screen that this one starts next (once the server has answered, if it must).
	 */
	private static Activity next(Activity activity) throws Exception {
		// Peeks first so the intent stays queued until getNextStartedActivityForResult takes it;
		// the screen may start the next one only after a server answer.
		await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		return Program.start(shadowOf(activity).getNextStartedActivityForResult().intent);
	}

	/**
	 * Clicks after the screens' half-second click lock has passed.
	 */
	private static void click(View view) {
		// Advances the looper clock by one second so the half-second lock has passed; unlike
		// Program.click, it does not idle after the tap, so callers await the outcome.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		view.performClick();
	}

	/**
	 * Runs the main looper (the server's answers arrive there) until done, for at most 10 seconds.
	 */
	private static void await(BooleanSupplier done) throws InterruptedException {
		// The deadline is wall-clock time, while each round advances the looper's own clock by 100
		// ms and sleeps 20 ms so background threads can post their answers.
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
	}

	/**
	 * Whether the last dialog shown is showing this text.
	 */
	private static boolean dialogShows(String text) {
		// The latest dialog may already be dismissed, so only one still showing counts.
		Dialog dialog = ShadowDialog.getLatestDialog();
		List<String> texts = new ArrayList<String>();
		if (dialog != null && dialog.isShowing()) {
			collect(dialog.getWindow().getDecorView(), texts);
		}
		return texts.contains(text);
	}

	private static void collect(View view, List<String> texts) {
		// Unlike Program.collect, this keeps hidden and empty text views too, and the match at the
		// end is exact rather than by substring.
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
