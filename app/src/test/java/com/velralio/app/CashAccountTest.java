/*
 * Exercises the usercenter plugin's cash screens under Robolectric with a StubServer. The cases
 * are setting the cash password from the payment counter with an SMS code, redeeming a gift card,
 * opening an order from an expense record, verifying for a red packet, switching red packet
 * records to income, and the usable and expired red packet tabs. Each test seeds server rows with
 * addReference or a cash account, opens the screen through Mantis, and follows started screens
 * with next(). Plugin views and strings are looked up by name in the plugin's own Resources.
 */
package com.velralio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dp.android.elong.R;
import com.velralio.mobile.plugin.platform.EPluginLoadPlatform;
import com.velralio.myelong.ActivityConfig;
import com.velralio.myelong.mantis.Mantis;
import com.velralio.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The usercenter's cash account, gift cards and red packets, each screen opened as the program
 * opens it, against the server stand-in (whose billing answers unpaid).
 */
@RunWith(RobolectricTestRunner.class)
public class CashAccountTest {
	/**
	 * The plugin package, used for plugin intents and for resolving ids and strings by name.
	 */
	private static final String PKG = "com.velralio.usercenter";
	/**
	 * Prefix that turns a screen name into its full class name.
	 */
	private static final String ACTIVITY = PKG + ".activity.";
	/**
	 * Message of the dialog the payment shows when the server answers that the order is unpaid.
	 */
	private static final String UNPAID = "订单未支付：支付服务是替身，不收款";

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Set before each test, read for SMS and graph codes, and seeded with reference rows.
	 */
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = Members.fresh();
	}

	@Test
	public void cashPasswordSetAtThePaymentCounterWithTheSmsCodeIsTheOneBillingChecks() throws Exception {
		String number = Members.newNumber();
		// The card number from the login reply keys the cash account that is set at the server.
		long cardNo = Accounts.signIn(number, "secret1").getLongValue("CardNo");
		server.setCashAccount(cardNo, null, 200);
		Activity counter = counter();
		// Waits for the counter's cash account switch to become visible before tapping it.
		await(() -> counter.findViewById(R.id.payment_ca_switch_container).getVisibility() == View.VISIBLE);
		tap(counter.findViewById(R.id.ca_switch));
		Activity cash = next();
		tap(cash.findViewById(R.id.set_ca_pwd));
		Activity setPwd = next();
		// The screen's direct superclass is the plugin's set-password screen.
		assertEquals(ACTIVITY + "MyElongCashSetPwdActivity", setPwd.getClass().getSuperclass().getName());

		tap(view(setPwd, "myelong_cash_home_get_check_code"));
		await(() -> server.lastSmsCode(number) != null);
		String code = server.lastSmsCode(number);
		edit(setPwd, "myelong_cash_home_prepaid_pwd", "cash2468");
		edit(setPwd, "myelong_cash_home_prepaid_pwd_again", "cash2468");
		// Only the first digit changes: '1' becomes '2' and any other digit becomes '1'. So 123456
		// is sent as 223456 and 523456 as 123456, the code is always wrong, and the screen must
		// stay open.
		edit(setPwd, "myelong_cash_home_check_code", (code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
		tap(view(setPwd, "myelong_cash_home_submit"));
		confirm(text("cash_set_pwd_auth_error"));
		assertFalse(setPwd.isFinishing());

		edit(setPwd, "myelong_cash_home_check_code", code);
		tap(view(setPwd, "myelong_cash_home_submit"));
		confirm(text("cash_account_pwd_success"));
		ShadowActivity result = shadowOf(setPwd);
		// Success closes the screen with result code 7, which the cash screen takes back through
		// receiveResult. Its set-password row then hides and the reset row shows.
		assertEquals(7, result.getResultCode());
		shadowOf(cash).receiveResult(setPwd.getIntent(), result.getResultCode(), result.getResultIntent());
		assertEquals(View.GONE, cash.findViewById(R.id.ca_set_pwd_container).getVisibility());
		assertEquals(View.VISIBLE, cash.findViewById(R.id.ca_reset_pwd_container).getVisibility());
		((EditText) cash.findViewById(R.id.ca_pwd)).setText("cash2468");
		tap(cash.findViewById(R.id.ca_pay_button));
		await(() -> dialog(UNPAID) != null);
	}

	@Test
	public void redeemedGiftCardAddsItsValueAndShowsInTheRecords() throws Exception {
		Accounts.signIn(Members.newNumber(), "secret1");
		// A gift card worth 150 at the server, valid to 2099, with its own number and password.
		server.addReference("giftcards", "{\"GiftCardNo\":\"8800190000000001\",\"Password\":\"246810\","
				+ "\"Amount\":150,\"Name\":\"礼品卡150元\",\"EffectiveDate\":\"2099-12-31\"}");
		Activity giftCard = open("MyElongGiftCardActivity");
		// The screen fetches a graph code as it opens, and the redeem needs that code typed.
		await(() -> server.lastGraphCode() != null);

		edit(giftCard, "myelong_cash_recharge_cardNum", "8800190000000001");
		edit(giftCard, "myelong_cash_recharge_pwd", "246810");
		edit(giftCard, "myelong_cash_recharge_authCode", server.lastGraphCode());
		tap(view(giftCard, "myelong_cash_recharge_submit"));
		await(() -> dialog(text("cash_recharge_success_info")) != null);

		tap(Program.find(giftCard, text("personal_center_my_cash_mingxi_title")));
		Activity records = next();
		// The records list the redeem as +150.00, in a row that also names the kind and the card.
		await(() -> Program.texts(records).contains("+150.00"));
		assertTrue(rowTexts(Program.find(records, "+150.00")).containsAll(List.of("礼品卡充值", "礼品卡150元")));

		Activity counter = counter();
		// The counter then shows the 150 as the cash balance.
		await(() -> Program.texts(counter).contains("￥150.00"));
	}

	@Test
	public void aBusOrdersExpenseRecordOpensThatOrdersDetail() throws Exception {
		String number = Members.newNumber();
		Members.register(number, "secret1");
		// An expense record of 120 for the member, tied to bus order B1001.
		server.addReference("cashrecords", "{\"mobileNo\":\"" + number + "\",\"accountType\":\"1\",\"type\":\"2\",\"amount\":120,"
				+ "\"record\":\"汽车票\",\"orderNo\":\"B1001\",\"operateTime\":\"2026-12-02 18:45:00\",\"businessType\":11}");
		// Opened signed out: the login comes first, and the records follow the sign-in.
		Activity records = open("MyElongCashMingxiActivity");
		Activity login = next();
		Members.type(login, com.velralio.auth.R.id.login_phone, number);
		Members.type(login, com.velralio.auth.R.id.login_password, "secret1");
		tap(login.findViewById(com.velralio.auth.R.id.login_submit));
		await(login::isFinishing);
		// Only the login's result code is passed back, with no intent; the records screen then
		// loads for the signed-in member.
		shadowOf(records).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), null);
		await(() -> Program.texts(records).contains("订单号：B1001"));

		tap(Program.find(records, "订单号：B1001"));
		Activity detail = next();
		// The record opens the bus order detail screen, whose class name is the config's action.
		assertEquals(ActivityConfig.BusOrderDetailActivity.getAction(), detail.getClass().getName());
		assertTrue(Program.texts(detail).contains("Pay"));
	}

	@Test
	public void redPacketNeedingVerificationIsUsableOnceTheMemberIsVerified() throws Exception {
		String number = Members.newNumber();
		long cardNo = Accounts.signIn(number, "secret1").getLongValue("CardNo");
		// A red packet of 30 for the member's card, status 0, which the list shows as not
		// activated.
		server.addReference("bonusrecords", "{\"CardNo\":" + cardNo + ",\"BounsRecordId\":\"HB1901\","
				+ "\"BonusName\":\"新客红包\",\"BonusFaceValue\":30,\"RechargeType\":\"103098\","
				+ "\"RechargeTypeName\":\"通用\",\"Status\":0,\"ReceiveTime\":\"2026-06-01\","
				+ "\"BonusEndTime\":\"2099-12-31\"}");
		Activity packets = open("MyElongCashRechargeActivity");
		await(() -> Program.texts(packets).contains("新客红包"));
		assertTrue(rowTexts(Program.find(packets, "新客红包")).contains("未激活"));

		// The member is not verified: the list opens the verify screen.
		Activity verify = next();
		assertEquals(ACTIVITY + "MyElongHongBaoActiveActivity", verify.getClass().getSuperclass().getName());
		tap(view(verify, "get_check_code"));
		await(() -> server.lastSmsCode(number) != null);
		edit(verify, "check_code", server.lastSmsCode(number));
		tap(view(verify, "active_hongbao"));
		confirm(text("active_hongbao_verify_success"));
		// Verification ends with RESULT_OK; opened again, the list shows the packet activated.
		assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());

		Activity again = open("MyElongCashRechargeActivity");
		await(() -> Program.texts(again).contains("新客红包"));
		assertTrue(rowTexts(Program.find(again, "新客红包")).contains("已激活"));
	}

	@Test
	public void redPacketRecordsSwitchToIncomeFromTheTitle() throws Exception {
		String number = Members.newNumber();
		Accounts.signIn(number, "secret1");
		// One income record of 30 and one expense record of 12 in the red packet account.
		server.addReference("cashrecords", "{\"mobileNo\":\"" + number + "\",\"accountType\":\"3\",\"type\":\"1\",\"amount\":30,"
				+ "\"record\":\"红包返现\",\"operateTime\":\"2026-12-01 10:00:00\"}");
		server.addReference("cashrecords", "{\"mobileNo\":\"" + number + "\",\"accountType\":\"3\",\"type\":\"2\",\"amount\":12,"
				+ "\"record\":\"红包抵扣\",\"operateTime\":\"2026-12-02 10:00:00\"}");
		Activity packets = open("MyElongCashRechargeActivity");
		// Once the member's verification is known; the verify screen it may open is left.
		await(() -> Program.texts(packets).contains("验证\n账户") || Program.texts(packets).contains("红包\n攻略"));
		// Drains every queued started screen, such as the verify screen, so next() below gets the
		// detail screen.
		while (shadowOf(app).getNextStartedActivity() != null) {
		}
		tap(Program.find(packets, text("hongbao_detail_header")));
		Activity detail = next();
		await(() -> Program.texts(detail).containsAll(List.of("红包返现", "红包抵扣")));

		// The title tap opens a popup of record kinds without closing the screen.
		tap(view(detail, "mingxi_head_title"));
		assertFalse(detail.isFinishing());
		PopupWindow tabs = shadowOf(app).getLatestPopupWindow();
		assertTrue(tabs.isShowing());
		tap(tabs.getContentView().findViewById(id("tv_income_account")));
		// The expense row disappearing tells that the income list has loaded.
		await(() -> !Program.texts(detail).contains("红包抵扣"));
		assertTrue(Program.texts(detail).containsAll(List.of(text("personal_center_my_cash_detail_income_mingxi"), "红包返现")));
	}

	@Test
	public void redListFromThePersonalCentreSplitsUsableAndExpired() throws Exception {
		long cardNo = Accounts.signIn(Members.newNumber(), "secret1").getLongValue("CardNo");
		// Two transport red packets: one valid to 2099, one whose validity ended in 2016.
		server.addReference("transportbonus", "{\"CardNo\":" + cardNo + ",\"incomeDiscountId\":\"T1901\","
				+ "\"title\":\"返程火车票红包\",\"singleAmount\":8,\"businessLine\":\"1022\","
				+ "\"effectiveBeginTime\":\"2026-01-01\",\"effectiveEndTime\":\"2099-12-31\"}");
		server.addReference("transportbonus", "{\"CardNo\":" + cardNo + ",\"incomeDiscountId\":\"T1902\","
				+ "\"title\":\"春运汽车票红包\",\"singleAmount\":6,\"businessLine\":\"1014\","
				+ "\"effectiveBeginTime\":\"2016-01-01\",\"effectiveEndTime\":\"2016-03-01\"}");
		Activity home = Program.launch();
		// The me tab on the launched home screen leads to the personal centre's red packet entry.
		Program.find(home, app.getString(com.velralio.go.R.string.me)).performClick();
		tap(Program.find(home, text("user_center_common_red")));
		Activity red = next();

		// The first tab lists only the packet that is still valid.
		await(() -> Program.texts(red).contains("返程火车票红包"));
		assertFalse(Program.texts(red).contains("春运汽车票红包"));
		// The second tab lists only the expired packet, marked 已过期.
		tap(view(red, "sub2"));
		List<String> expired = Program.texts(red);
		assertTrue(expired.contains("春运汽车票红包"));
		assertFalse(expired.contains("返程火车票红包"));
		assertTrue(expired.contains("已过期"));
	}

	// ---- helpers ----

	/**
	 * A usercenter screen, opened by its class name the way the host opens plugin screens.
	 */
	private Activity open(String screen) throws Exception {
		// Mantis builds the intent for the plugin screen, and Program.start opens it.
		return Program.start(Mantis.getPluginIntent(app, PKG, ACTIVITY + screen));
	}

	/**
	 * The payment counter of the bus stand-in's order B1001, as its order screen opens it.
	 */
	private Activity counter() throws Exception {
		ActivityConfig details = ActivityConfig.BusOrderDetailActivity;
		// The order screen gets order B1001 in bus_info, and its Pay button starts the counter.
		Intent intent = Mantis.getPluginIntent(app, details.getPackageName(), details.getAction());
		Activity order = Program.start(intent.putExtra("bus_info", "{\"order_id\":\"B1001\"}"));
		tap(Program.find(order, "Pay"));
		return next();
	}

	/**
	 * The screen started next (once the server has answered, if it must).
	 */
	private Activity next() throws Exception {
		// peekNextStartedActivity waits without taking the intent off; getNextStartedActivity then
		// takes it, so each screen is returned once.
		await(() -> shadowOf(app).peekNextStartedActivity() != null);
		return Program.start(shadowOf(app).getNextStartedActivity());
	}

	/**
	 * Taps the view, or its nearest clickable parent.
	 */
	private static void tap(View view) {
		// Climbs from a text up to the clickable container that holds the click listener.
		while (!view.isClickable()) {
			view = (View) view.getParent();
		}
		Program.click(view);
	}

	private static void edit(Activity activity, String id, String text) {
		((EditText) view(activity, id)).setText(text);
	}

	private static void await(BooleanSupplier done) throws InterruptedException {
		// Fails with the message timed out when Program.until gives up.
		assertTrue("timed out", Program.until(done));
	}

	/**
	 * The shown message dialog with this message, or null.
	 */
	private static Dialog dialog(String message) {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			// getShownDialogs also holds dialogs shown earlier and since closed, so only those
			// still showing count.
			if (dialog.isShowing() && Program.textsOf(dialog).contains(message)) {
				return dialog;
			}
		}
		return null;
	}

	/**
	 * Waits for the message dialog with this message and taps its confirm button.
	 */
	private static void confirm(String message) throws InterruptedException {
		await(() -> dialog(message) != null);
		// The confirm button id is resolved in the plugin's resources.
		tap(dialog(message).findViewById(id("dialog_positive_button")));
	}

	/**
	 * The texts shown in the list row that shows this view.
	 */
	private static List<String> rowTexts(View view) {
		// Climbs to the direct child of the list view, which is the row itself.
		while (!(view.getParent() instanceof AbsListView)) {
			view = (View) view.getParent();
		}
		List<String> texts = new ArrayList<String>();
		collect(view, texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		// Invisible and gone subtrees are skipped, so hidden texts do not count.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	private static View view(Activity activity, String id) {
		return activity.findViewById(id(id));
	}

	private static int id(String name) {
		// getIdentifier returns 0 for an unknown name, and findViewById then finds nothing.
		return resources().getIdentifier(name, "id", PKG);
	}

	/**
	 * A string of the usercenter plugin.
	 */
	private static String text(String name) {
		return resources().getString(resources().getIdentifier(name, "string", PKG));
	}

	private static Resources resources() {
		// The plugin's own Resources, taken from its load worker, because ids and strings are
		// looked up in the plugin package.
		return EPluginLoadPlatform.getInstance().getWorker(PKG).getPluginItem().getResources();
	}
}
