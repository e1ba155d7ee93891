/*
 * Gathers flight constants as static fields: sex codes in letter and int forms; passenger, trip,
 * cabin and fare-price type codes; EXTRA_* keys; and the Chinese labels and time slots of a
 * flight-list filter. There is no state or logic, and every value is a compile-time constant, so a
 * change takes effect only in classes that are recompiled.
 */
package com.velralio.usercenter.entity.others;

public class IFlightConstant {

	public final static String SEX_MALE = "M";
	public final static String SEX_FEMALE = "F";
	public static final int SEX_INT_MALE = 0;
	public static final int SEX_INT_FEMALE = 1;

	public final static int PASSENGERTYPE_ADT = 0;

	public final static int TRIPTYPE_ONEWAY = 0;
	public final static int TRIPTYPE_RETURN = 1;
	public final static int TRIPTYPE_ROUTE = 2;

	public final static int CABINTYPE_ECONOMY_CLASS = 0;
	public final static int CABINTYPE_BUSINESS_CLASS = 1;
	public final static int CABINTYPE_FIRST_CLASS = 2;
	public final static int CABINTYPE_PREMIUM_ECONOMY_CLASS = 3;

	/**
	 * Pairs with PASSENGERTYPE_ADT, so the two passenger types are 0 and 1.
	 */
	public final static int PASSENGERTYPE_CHD = 1;

	public final static int FAREPIRCETYPE_SALE = 0;
	public final static int FAREPIRCETYPE_PROMOTION = 14;
	public final static int FAREPIRCETYPE_TOTALTAX = 4;

	public final static String EXTRA_FLIGHTPLACEORDERINFO = "internationalFlightPlaceOrderInfo";

	public final static String EXTRA_REQUESTIFLIGHTDETAIL = "request_iflightlist_detail";

	public final static String EXTRA_CREATORDERRESPONSE = "response_createorder";

	public final static String EXTRA_ITINERARY = "itinerary";

	public final static String EXTRA_TITLETEXT = "title_text";

	public final static String FILTER_NODENAME_DEPTIME = "起飞时间";

	public final static String FILTER_NODENAME_DIRECT = "直达";

	public final static String FILTER_NODENAME_DEPAIRPORT = "起飞机场";

	public final static String FILTER_NODENAME_ARRAIRPORT = "到达机场";

	public final static String FILTER_NODENAME_AIRCORP = "航空公司";

	public final static String FILTER_CHILDNAME_NOLIMIT = "不限";

	/**
	 * The no-limit slot spans the whole day and uses the same format as the four six-hour slots
	 * below.
	 */
	public final static String FILTER_TIMESLOT_NOLIMIT = "00:00—24:00";

	public final static String FILTER_CHILDNAME_TIME1 = "00:00—06:00";

	public final static String FILTER_CHILDNAME_TIME2 = "06:00—12:00";

	public final static String FILTER_CHILDNAME_TIME3 = "12:00—18:00";

	public final static String FILTER_CHILDNAME_TIME4 = "18:00—24:00";

	public final static String FILTER_CHILDNAME_YES = "是";

	/**
	 * Every time-slot label joins start and end with this same dash, so splitting "06:00—12:00" on
	 * it yields "06:00" and "12:00".
	 */
	public final static String TIMESLOT_SEPRATOR = "—";

	public final static int CRITICALPOINT_TICKETCOUNT = 9;
}
