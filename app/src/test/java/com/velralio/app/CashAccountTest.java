package com.velralio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.velralio.mobile.plugin.platform.EPluginLoadPlatform;
import com.velralio.myelong.mantis.Mantis;
import com.velralio.payment.PaymentConfig;
import com.velralio.server.CashAccess;
import com.velralio.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The usercenter's cash account, gift cards and red packets, each screen opened as the program
 * opens it, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CashAccountTest {
	private static final String PKG = "com.velralio.usercenter";
	private static final String ACTIVITY = PKG + ".activity.";

	private final Application app = RuntimeEnvironment.getApplication();
	private StubServer server;

	@Before
	public void plugins() throws Exception {
		server = Backend.get();
		assertTrue(Program.awaitPlugins().isSuccess());
	}

	@Test
	public void cashPasswordIsSetFromThePaymentCounterWithTheSmsCodeOnly() throws Exception {
		long cardNo = Accounts.signIn("13800001901", "secret1").getLongValue("CardNo");
		Intent intent = PaymentConfig.getCAPwdResetClient().getCAPwdIntent(Program.launch());
		Activity setPwd = Program.start(intent.putExtra("isFromPayment", true));

		tap(view(setPwd, "myelong_cash_home_get_check_code"));
		await(() -> server.lastSmsCode("13800001901") != null);
		String code = server.lastSmsCode("13800001901");
		edit(setPwd, "myelong_cash_home_prepaid_pwd", "cash2468");
		edit(setPwd, "myelong_cash_home_prepaid_pwd_again", "cash2468");
		edit(setPwd, "myelong_cash_home_check_code", (code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
		tap(view(setPwd, "myelong_cash_home_submit"));
		confirm(text("cash_set_pwd_auth_error"));
		assertNull(CashAccess.password(server, cardNo));

		edit(setPwd, "myelong_cash_home_check_code", code);
		tap(view(setPwd, "myelong_cash_home_submit"));
		confirm(text("cash_account_pwd_success"));
		assertTrue(setPwd.isFinishing());
		assertEquals(7, shadowOf(setPwd).getResultCode());
		assertEquals("cash2468", shadowOf(setPwd).getResultIntent().getStringExtra("payment_reset_pwd_recorder"));
		assertEquals("cash2468", CashAccess.password(server, cardNo));
	}

	@Test
	public void redeemedGiftCardAddsItsValueAndShowsInTheRecords() throws Exception {
		long cardNo = Accounts.signIn("13800001902", "secret1").getLongValue("CardNo");
		server.addReference("giftcards", "{\"GiftCardNo\":\"8800190000000001\",\"Password\":\"246810\",\"Amount\":150,"
				+ "\"Name\":\"礼品卡150元\",\"EffectiveDate\":\"2099-12-31\"}");
		Activity giftCard = open("MyElongGiftCardActivity");
		await(() -> server.lastGraphCode() != null);

		edit(giftCard, "myelong_cash_recharge_cardNum", "8800190000000001");
		edit(giftCard, "myelong_cash_recharge_pwd", "246810");
		edit(giftCard, "myelong_cash_recharge_authCode", server.lastGraphCode());
		tap(view(giftCard, "myelong_cash_recharge_submit"));
		await(() -> dialog(text("cash_recharge_success_info")) != null);
		assertEquals(150, CashAccess.balance(server, cardNo), 0);

		tap(Program.find(giftCard, text("personal_center_my_cash_mingxi_title")));
		Activity records = Program.start(shadowOf(app).getNextStartedActivity());
		await(() -> Program.texts(records).contains("+150.00"));
		assertTrue(rowTexts(Program.find(records, "+150.00")).containsAll(List.of("礼品卡充值", "礼品卡150元")));
	}

	@Test
	public void redPacketNeedingVerificationIsUsableOnceTheMemberIsVerified() throws Exception {
		long cardNo = Accounts.signIn("13800001903", "secret1").getLongValue("CardNo");
		server.addReference("bonusrecords", "{\"CardNo\":" + cardNo + ",\"BounsRecordId\":\"HB1901\",\"BonusName\":\"新客红包\","
				+ "\"BonusFaceValue\":30,\"RechargeType\":\"103098\",\"RechargeTypeName\":\"通用\",\"Status\":0,"
				+ "\"ReceiveTime\":\"2026-06-01\",\"BonusEndTime\":\"2099-12-31\"}");
		Activity packets = open("MyElongCashRechargeActivity");
		await(() -> Program.texts(packets).contains("新客红包"));
		assertTrue(rowTexts(Program.find(packets, "新客红包")).contains("未激活"));

		// The member is not verified: the list opens the verify screen.
		await(() -> shadowOf(app).peekNextStartedActivity() != null);
		Activity verify = Program.start(shadowOf(app).getNextStartedActivity());
		assertEquals(ACTIVITY + "MyElongHongBaoActiveActivity", verify.getClass().getSuperclass().getName());
		tap(view(verify, "get_check_code"));
		await(() -> server.lastSmsCode("13800001903") != null);
		edit(verify, "check_code", server.lastSmsCode("13800001903"));
		tap(view(verify, "active_hongbao"));
		confirm(text("active_hongbao_verify_success"));
		assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());

		Activity again = open("MyElongCashRechargeActivity");
		await(() -> Program.texts(again).contains("新客红包"));
		assertTrue(rowTexts(Program.find(again, "新客红包")).contains("已激活"));
	}

	@Test
	public void redListFromThePersonalCentreSplitsUsableAndExpired() throws Exception {
		long cardNo = Accounts.signIn("13800001904", "secret1").getLongValue("CardNo");
		server.addReference("transportbonus", "{\"CardNo\":" + cardNo + ",\"incomeDiscountId\":\"T1901\",\"title\":\"返程火车票红包\","
				+ "\"singleAmount\":8,\"businessLine\":\"1022\",\"effectiveBeginTime\":\"2026-01-01\",\"effectiveEndTime\":\"2099-12-31\"}");
		server.addReference("transportbonus", "{\"CardNo\":" + cardNo + ",\"incomeDiscountId\":\"T1902\",\"title\":\"春运汽车票红包\","
				+ "\"singleAmount\":6,\"businessLine\":\"1014\",\"effectiveBeginTime\":\"2016-01-01\",\"effectiveEndTime\":\"2016-03-01\"}");
		Activity home = Program.launch();
		Program.find(home, app.getString(com.velralio.go.R.string.me)).performClick();
		tap(Program.find(home, text("user_center_common_red")));
		Activity red = Program.start(shadowOf(app).getNextStartedActivity());

		await(() -> Program.texts(red).contains("返程火车票红包"));
		List<String> usable = Program.texts(red);
		assertFalse(usable.contains("春运汽车票红包"));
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
		return Program.start(Mantis.getPluginIntent(app, PKG, ACTIVITY + screen));
	}

	/**
	 * Taps the view (or its nearest clickable parent) a second after the last tap (the screens
	 * drop taps within half a second of each other), and lets the main looper run.
	 */
	private static void tap(View view) {
		while (!view.isClickable()) {
			view = (View) view.getParent();
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void edit(Activity activity, String id, String text) {
		((EditText) view(activity, id)).setText(text);
	}

	/**
	 * Runs the main looper (the server's answers arrive there) until done, for at most 10 seconds.
	 */
	private static void await(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
	}

	/**
	 * The shown message dialog with this message, or null.
	 */
	private static Dialog dialog(String message) {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			TextView text = dialog.findViewById(id("dialog_message"));
			if (dialog.isShowing() && text != null && message.equals(text.getText().toString())) {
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
		tap(dialog(message).findViewById(id("dialog_positive_button")));
	}

	/**
	 * The texts shown in the list row that shows this view.
	 */
	private static List<String> rowTexts(View view) {
		while (!(view.getParent() instanceof AbsListView)) {
			view = (View) view.getParent();
		}
		List<String> texts = new ArrayList<String>();
		collect(view, texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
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
		return resources().getIdentifier(name, "id", PKG);
	}

	/**
	 * A string of the usercenter plugin.
	 */
	private static String text(String name) {
		return resources().getString(resources().getIdentifier(name, "string", PKG));
	}

	private static Resources resources() {
		return EPluginLoadPlatform.getInstance().getWorker(PKG).getPluginItem().getResources();
	}
}
