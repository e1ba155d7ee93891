/*
 * Seeds the StubServer with railway, bus and hotel-refund records for a newly signed-in member. It
 * then reaches the usercenter plugin's screens from the host's "me" tab and checks what they list
 * and start. The @Before step keeps the member's CardNo, and order and the refund test write it
 * into each record as uid or CardNo. personalCentre launches the host once per test and caches it
 * in home, so later screens follow the same host activity. open and tapRow then start whatever
 * activity the last tap requested. Plugin strings and ids are looked up by name in the plugin's
 * own Resources, not the host's R.
 */
package com.velralio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velralio.go.R;
import com.velralio.mobile.plugin.platform.EPluginLoadPlatform;
import com.velralio.myelong.ActivityConfig;
import com.velralio.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * A member's railway and bus orders (made by the railway and bus plugins, held by the server
 * stand-in) and hotel refunds, in the usercenter screens as the personal centre opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
	/**
	 * Package name under which ids and strings of the usercenter plugin are looked up with
	 * getIdentifier.
	 */
	private static final String USERCENTER = "com.velralio.usercenter";

	private final Application app = RuntimeEnvironment.getApplication();
	private StubServer server;
	/**
	 * The member's CardNo from the sign-in reply; seeded records carry it.
	 */
	private String cardNo;
	/**
	 * Null until personalCentre first launches the host; reused for the rest of the test.
	 */
	private Activity home;

	@Before
	public void signedIn() throws Exception {
		server = Members.fresh();
		cardNo = Accounts.signIn(Members.newNumber(), "abc123").getString("CardNo");
	}

	@Test
	public void ordersOfEachKindAndStateUnderTheirTabsAndARowOpensItsDetail() throws Exception {
		// Three railway orders (transportType "1") in states "001", "008" and "012", and one bus
		// order ("2"), each named by its start.
		order("1", "001", "北京南");
		order("1", "008", "天津西");
		order("1", "012", "石家庄北");
		order("2", "008", "广州");

		Activity railway = open(personalCentre(), "user_persnal_center_railway_order");
		assertTrue(Program.until(() -> Program.texts(railway).contains("天津西")));
		assertTrue(Program.texts(railway).containsAll(List.of(pluginString("order_list_railway"), "北京南", "石家庄北")));
		// The railway list leaves out the bus order starting at 广州.
		assertFalse(Program.texts(railway).contains("广州"));
		// Tabs 1, 2 and 3 each list only the order in one state: "001", "008" and "012"
		// respectively.
		assertTrue(tabLists(railway, 1, "北京南"));
		assertTrue(tabLists(railway, 2, "天津西"));
		// A ticketed train shared by SMS: the train with its stations, and both times.
		ResolveInfo sms = new ResolveInfo();
		// Registering a fake SMS app for ACTION_SEND with text/plain gives the share popup a
		// target to pick.
		sms.activityInfo = new ActivityInfo();
		sms.activityInfo.packageName = "com.example.sms";
		sms.activityInfo.name = "com.example.sms.Compose";
		sms.activityInfo.applicationInfo = new ApplicationInfo();
		sms.activityInfo.applicationInfo.nonLocalizedLabel = "信息";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_SEND).addCategory(Intent.CATEGORY_DEFAULT).setType("text/plain"), sms);
		Program.click(row(Program.find(railway, "天津西")).findViewById(railway.getResources().getIdentifier("tv_order_share", "id", USERCENTER)));
		ListView targets = (ListView) shadowOf(app).getLatestPopupWindow().getContentView()
				.findViewById(railway.getResources().getIdentifier("popup_multicheck_list", "id", USERCENTER));
		// Picking item 0 of the popup starts the send intent, whose text is checked next.
		targets.performItemClick(null, 0, 0);
		// Built from the order's fields: transNo G1, start and end station, then start and end
		// times as month, day and hour:minute. For example, 2026-12-24 07:00:00 gives 12月24日
		// 07:00.
		assertEquals("[悦途]我预订了我的行程：G1(天津西-终点站),12月24日 07:00-12月24日 12:00",
				shadowOf(app).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(tabLists(railway, 3, "石家庄北"));
		// Tab 0 lists all three railway orders, in the order they were added.
		assertTrue(tabLists(railway, 0, "北京南", "天津西", "石家庄北"));
		// The label colour comes from appStatusColor, which order sets red only for state "001".
		assertEquals(Color.parseColor("#ff5555"), statusColour(Program.find(railway, "北京南")));
		assertEquals(Color.parseColor("#33aa66"), statusColour(Program.find(railway, "天津西")));

		tapRow(Program.find(railway, "天津西"));
		Activity detail = Program.start(shadowOf(app).getNextStartedActivity());
		// The tapped row starts the railway order detail screen, named by its action in
		// ActivityConfig.
		assertEquals(ActivityConfig.RailwayOrderDetailsActivity.getAction(), detail.getClass().getName());
		JSONObject train = JSON.parseObject(detail.getIntent().getStringExtra("train_info"));
		// The train_info extra carries the order's gorderId, which is "g" plus the start, with
		// orderDetailType 0.
		assertEquals("g天津西", train.getString("gorderId"));
		assertEquals(0, train.getIntValue("orderDetailType"));

		// A second list opens after a tab was chosen on the first.
		Activity bus = open(personalCentre(), "user_persnal_center_bus_order");
		assertTrue(Program.until(() -> Program.texts(bus).contains("广州")));
		assertTrue(Program.texts(bus).contains(pluginString("order_list_bus")));
		tapRow(Program.find(bus, "广州"));
		detail = Program.start(shadowOf(app).getNextStartedActivity());
		assertEquals(ActivityConfig.BusOrderDetailActivity.getAction(), detail.getClass().getName());
		JSONObject info = JSON.parseObject(detail.getIntent().getStringExtra("bus_info"));
		assertEquals("g广州", info.getString("order_id"));
		// The bus detail gets the member's CardNo as uid, showing that the order came from this
		// member's records.
		assertEquals(cardNo, info.getString("uid"));
	}

	@Test
	public void noOrdersOffersBookingOnTheHostsReserveTab() throws Exception {
		Activity bus = open(personalCentre(), "user_persnal_center_bus_order");
		String none = pluginString("order_list_empty_bus");
		// With no bus orders, the list shows the plugin's empty-list string.
		assertTrue(Program.until(() -> Program.texts(bus).contains(none)));

		Program.click(Program.find(bus, pluginString("book_ticket_bus")));
		// The book button restarts the host's tab activity instead of a usercenter screen.
		assertEquals("com.velralio.go.activity.HomeTabActivity",
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		// Idling the main looper lets the host switch tabs before its texts are read.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> texts = Program.texts(home);
		// The host now shows the bus plugin's bus_main string and no longer shows the personal
		// centre.
		assertTrue(texts.contains(standinString(ActivityConfig.BUSMainFragmentActivity.getPackageName(), "bus_main")));
		assertFalse(texts.contains(pluginString("user_center_common_info_content")));
	}

	@Test
	public void refundListShowsTheRefundsTrace() throws Exception {
		// A hotel refund with two trace entries, the newest first, held as JSON the way the server
		// returns it.
		JSONObject order = JSON.parseObject("{\"Type\":\"5\",\"HotelName\":\"湖滨酒店\",\"ArriveDate\":\"2026-12-01\","
				+ "\"LeaveDate\":\"2026-12-02\",\"PayAmount\":\"300\",\"RefundAmount\":300,\"RefundOrderOperationTraceInfo\":"
				+ "{\"RefundStatusDesc\":\"退款中\",\"RefundOperationTraceGroupList\":[{\"OperationType\":1,\"RefundOperationTraceList\":["
				+ "{\"OperationTime\":\"12-02 10:00\",\"ResultStatusCn\":\"退款已受理\",\"OperationResultDescCn\":\"酒店已确认\"},"
				+ "{\"OperationTime\":\"12-01 09:00\",\"ResultStatusCn\":\"已申请退款\",\"OperationResultDescCn\":\"已提交申请\"}]}]}}");
		order.put("CardNo", cardNo);
		// OrderDate is the current time in the default zone, formatted as "yyyy-MM-dd HH:mm:ss".
		order.put("OrderDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		server.addReference("hotelorders", order.toJSONString());

		// As the rows of the account details open it, on a phone set to Tokyo's time.
		Activity me = personalCentre();
		// The refund screen is started by class name from the personal-centre activity.
		me.startActivity(new Intent().setClassName(me, USERCENTER + ".activity.MyElongRefundOrderActivity"));
		TimeZone zone = TimeZone.getDefault();
		// The zone is switched only while the screen starts and first loads, and is restored in
		// finally so later tests keep the default.
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
		Activity refunds;
		try {
			refunds = Program.start(shadowOf(app).getNextStartedActivity());
			assertTrue(Program.until(() -> Program.texts(refunds).contains("湖滨酒店")));
			// The arrival and leave dates must show as given, not shifted by the Tokyo zone.
			assertTrue(Program.texts(refunds).containsAll(List.of("2026-12-01", "2026-12-02")));
		} finally {
			TimeZone.setDefault(zone);
		}
		List<String> texts = Program.texts(refunds);
		// "￥300.00" is RefundAmount 300 shown with two decimals.
		assertTrue(texts.containsAll(List.of("退款中", "退款已受理", "酒店已确认", "￥300.00")));
		// Collapsed, the trace shows only its newest entry, so the older status is absent.
		assertFalse(texts.contains("已申请退款"));

		// Tapping fl_pull_down expands the trace to both entries.
		Program.click(refunds.findViewById(refunds.getResources().getIdentifier("fl_pull_down", "id", USERCENTER)));
		assertTrue(Program.until(() -> Program.texts(refunds).containsAll(List.of("退款已受理", "已申请退款", "已提交申请"))));
	}

	/**
	 * A railway (1) or bus (2) order of the signed-in member in this state, known by its start
	 * (city and station), as the stand-in holds what the railway and bus plugins made; its status
	 * label is red while it waits for payment, green otherwise.
	 */
	private void order(String transportType, String status, String start) {
		JSONObject order = new JSONObject();
		order.put("uid", cardNo);
		order.put("transportType", transportType);
		order.put("orderId", "o" + start);
		order.put("gorderId", "g" + start);
		order.put("orderDate", "2026-12-01 09:00:00");
		order.put("appStatus", status);
		// Only state "001" gets the red colour; every other state gets the green one.
		order.put("appStatusColor", "001".equals(status) ? "#ff5555" : "#33aa66");
		order.put("transNo", "G1");
		order.put("orderTypeName", "网络订单");
		order.put("vehicleType", "大巴");
		order.put("startStationName", start);
		order.put("startCityName", start);
		order.put("endStationName", "终点站");
		order.put("endCityName", "终点");
		order.put("startTime", "2026-12-24 07:00:00");
		order.put("endTime", "2026-12-24 12:00:00");
		order.put("orderPrice", "100.0");
		// Stored under "transportorders", where the usercenter screens read railway and bus
		// orders.
		server.addReference("transportorders", order.toJSONString());
	}

	/**
	 * Chooses a tab of the order list: whether it comes to list just the orders of these starts.
	 */
	private static boolean tabLists(Activity list, int index, String... starts) throws Exception {
		// Tabs are picked by their child index under android.R.id.tabs.
		Program.click(((ViewGroup) list.findViewById(android.R.id.tabs)).getChildAt(index));
		return Program.until(() -> {
			List<String> texts = Program.texts(list);
			// retainAll keeps only the four start names, in screen order. Equality with starts
			// therefore needs exactly those rows in that order, and Program.until retries until it
			// holds.
			texts.retainAll(List.of("北京南", "天津西", "石家庄北", "广州"));
			return texts.equals(List.of(starts));
		});
	}

	/**
	 * The personal centre in the host's "me" tab.
	 */
	private Activity personalCentre() throws Exception {
		if (home == null) {
			// Launching once per test keeps every personal-centre lookup on the same host
			// activity.
			home = Program.launch();
		}
		// Taps the view showing the host's "me" string to bring up the personal centre.
		Program.click(Program.find(home, app.getString(R.string.me)));
		// The context of the view showing the personal-centre content is the activity that hosts
		// it.
		return (Activity) Program.find(home, pluginString("user_center_common_info_content")).getContext();
	}

	/**
	 * Taps the view showing this usercenter string and starts the screen that it starts.
	 */
	private Activity open(Activity screen, String name) throws Exception {
		Program.click(Program.find(screen, pluginString(name)));
		// The next started activity on the application shadow is the one the tap requested.
		return Program.start(shadowOf(app).getNextStartedActivity());
	}

	/**
	 * The colour of the status label in the list row that shows this text.
	 */
	private static int statusColour(TextView text) {
		View status = row(text).findViewById(text.getResources().getIdentifier("tv_order_status", "id", USERCENTER));
		// The status label's background must be a GradientDrawable; its colour is read as the
		// default of its colour state list.
		return ((GradientDrawable) status.getBackground()).getColor().getDefaultColor();
	}

	/**
	 * The list row that shows this text.
	 */
	private static View row(TextView text) {
		View row = text;
		// Climbs parent by parent until the parent is a ListView, so the text must lie inside a
		// list row.
		while (!(row.getParent() instanceof ListView)) {
			row = (View) row.getParent();
		}
		return row;
	}

	/**
	 * Taps the list row that shows this text.
	 */
	private static void tapRow(TextView text) {
		View row = row(text);
		ListView list = (ListView) row.getParent();
		int position = list.getPositionForView(row);
		// Clicks the row with its own position and item id, as a real tap would.
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
		// Idling the main looper runs the start that the click posts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String pluginString(String name) {
		return standinString(USERCENTER, name);
	}

	/**
	 * A string of a hired plugin, read through the plugin's own resources.
	 */
	private static String standinString(String pkg, String name) {
		// The worker for the package gives the plugin item whose Resources hold its strings.
		Resources res = EPluginLoadPlatform.getInstance().getWorker(pkg).getPluginItem().getResources();
		return res.getString(res.getIdentifier(name, "string", pkg));
	}
}
