/*
 * Maps named screens and classes to the package that owns them and to their fully qualified class
 * name, which is kept as the action. Each constant takes the package first and the class second,
 * and the getters return both unchanged.
 */
package com.velralio.myelong;

/**
 * activity action 配置文件
 * 
 */
public enum ActivityConfig {
	// 高铁模块
	RailwaySearchActicvity("com.velralio.android.railway",
			"com.velralio.android.railway.activity.RailwaySearchActivity"),
	RailwaySearchListActivity("com.velralio.android.railway",
			"com.velralio.android.railway.activity.RailwaySearchListActivity"),
	Railway12306LoginActivity("com.velralio.android.railway",
			"com.velralio.android.railway.activity.Railway12306LoginActivity"),
	RailwayDatesPickerActivity("com.velralio.android.railway",
			"com.velralio.android.railway.activity.RailwayDatesPickerActivity"),
	CitySelectActivity("com.velralio.android.railway",
			"com.velralio.android.railway.activity.CitySelectActivity"),
	RailwaySeatsLayoutActivity("com.velralio.android.railway",
			"com.velralio.android.railway.activity.RailwaySeatsLayoutActivity"),
	RailwayOrderDetailsActivity("com.velralio.android.railway",
			"com.velralio.android.railway.activity.RailwayOrderDetailsActivity"),

	// 游记分享
	JourneyActivity("com.velralio.android.journey",
			"com.velralio.android.journey.activity.JourneyActivity"),

	// 个人中心
	MyElongOrderListActivity("com.velralio.usercenter",
			"com.velralio.usercenter.activity.MyElongOrderListActivity"),
	// 汽车票模块
	BUSMainFragmentActivity("com.velralio.android.bus",
			"com.velralio.android.bus.activity.fragment.MainFragmentActivity"),
	/**
	 * The bus constants point into com.velralio.android.bus under different subpackages (activity,
	 * activity.fragment, payment and view), so the action string cannot be built from the constant
	 * name.
	 */
	BUSOrderListActivity("com.velralio.android.bus",
			"com.velralio.android.bus.activity.OrderListActivity"),

	BusOrderDetailActivity("com.velralio.android.bus",
			"com.velralio.android.bus.activity.OrderDetailActivity"),

	/**
	 * The action here names a class under the payment subpackage rather than an activity.
	 */
	BusPaymentCounterImpl("com.velralio.android.bus",
			"com.velralio.android.bus.payment.BusPaymentCounterImpl"),

	AddressSearchActivity("com.velralio.android.bus",
			"com.velralio.android.bus.activity.AddressSearchActivity"),
	// 个人中心首页
	MyElongActivity("com.velralio.usercenter",
			"com.velralio.usercenter.activity.MyElongUserPersonalCenterActivity"),
	// 现金账户
	MyElongCashHomeActivity("com.velralio.usercenter",
			"com.velralio.myelong.activity.MyElongCashHomeActivity"),
	/**
	 * The package stays com.velralio.usercenter while these classes live under com.velralio.myelong. The
	 * two strings are independent, and the class is not derived from the package.
	 */
	MyElongHotelCommentFillinActivity("com.velralio.usercenter",
			"com.velralio.myelong.activity.MyElongHotelCommentFillinActivity"),
	// 现金账户：什么是预付
	MyElongCashWhatPrepaidActivity("com.velralio.usercenter",
			"com.velralio.myelong.activity.MyElongCashWhatPrepaidActivity"),
	// 添加发票配送地址
	MyElongInvoiceAddressAddActivity(
			"com.velralio.usercenter",
			"com.velralio.myelong.activity.MyElongInvoiceAddressAddActivity"),
	// 发票配送地址列表
	MyElongInvoiceAddressListActivity("com.velralio.usercenter",
			"com.velralio.myelong.activity.MyElongInvoiceAddressListActivity"),
	// 添加发票抬头
	MyElongInvoiceTitleAddActivity("com.velralio.usercenter",
			"com.velralio.myelong.activity.MyElongInvoiceTitleAddActivity"),
	// 发票抬头列表
	MyElongInvoiceTitleListActivity("com.velralio.usercenter",
			"com.velralio.myelong.activity.MyElongInvoiceTitleListActivity"),
	/**
	 * Unlike the invoice entries above it, this constant and the next keep their class under
	 * com.velralio.usercenter.activity, matching their package.
	 */
	MyElongPersonEventActivity("com.velralio.usercenter",
			"com.velralio.usercenter.activity.MyElongPersonEventActivity"),
	// 现金红包账户设置密码
	MyElongCashSetPwdActivity("com.velralio.usercenter",
			"com.velralio.usercenter.activity.MyElongCashSetPwdActivity"),
	// 汽车票日期
	DatesPickerActivity("com.velralio.android.bus",
			"com.velralio.android.bus.view.DatesPickerActivity");

	private String action;
	private String packageName;

	/**
	 * The parameters run package first, then class; swapping the arguments in a new constant would
	 * silently exchange the results of the two getters.
	 */
	ActivityConfig(String packageStr, String actionStr) {
		this.action = actionStr;
		this.packageName = packageStr;
	}

	/**
	 * The owning package, for example com.velralio.android.railway for every railway constant.
	 */
	public String getPackageName() {
		return packageName;
	}

	/**
	 * The fully qualified class name, for example
	 * com.velralio.android.bus.activity.OrderListActivity for BUSOrderListActivity.
	 */
	public String getAction() {
		return action;
	}
}
