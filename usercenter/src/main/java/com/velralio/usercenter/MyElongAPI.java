/*
 * Declares each remote call of the user center as an enum constant: a server action name, a path
 * prefix from MyElongConstants, a request type and a queue level. The networking layer reads these
 * through the IHusky getters. getUrl joins the prefix to AppConstants.SERVER_URL, except that a
 * few credit-card actions go to a fixed secure host while AppConstants.isHttpsOpen is set. The
 * fields are set in the constructor but also have public setters, so a change through them alters
 * the shared constant for every caller.
 */
package com.velralio.usercenter;

import static com.velralio.usercenter.MyElongConstants.*;

import com.velralio.framework.netmid.api.IHusky;
import com.velralio.framework.netmid.api.ReqType;
import com.velralio.myelong.AppConstants;

/**
 * 个人中心API接口
 * 
 */
public enum MyElongAPI implements IHusky{
    /**
     * hotelCommentClicked uses the myelong/ prefix and createHotelCommentV2 uses hotel/, so the
     * two resolve to different paths under the same server base.
     */
    hotelCommentClicked("hotelCommentClicked", SERVER_URL_NEWMYELONG, ReqType.JAVA_GET),	
	createHotelCommentV2("createHotelCommentV2", SERVER_URL_NEWHOTEL, ReqType.JAVA_POST_BODY),

    getComplaintDetail("getComplaintDetail", SERVER_URL_NEWMYELONG, ReqType.JAVA_GET),

    getComplaintDict("getComplaintDict", SERVER_URL_NEWMYELONG, ReqType.JAVA_GET),

    addComplaint("addComplaint", SERVER_URL_NEWMYELONG, ReqType.JAVA_GET),

    getComplaintStatus("getComplaintStatus", SERVER_URL_NEWMYELONG, ReqType.JAVA_POST_URL),

    updateComplaint("updateComplaint", SERVER_URL_NEWMYELONG, ReqType.JAVA_POST_URL),
    queryCallbackStat("queryCallbackStat", SERVER_URL_GETCALLDATA, ReqType.JAVA_POST_URL),
    
    getHotelOrderList("getHotelOrderList", SERVER_URL_NEWMYELONG, ReqType.JAVA_GET),


    /**
     * These three constants send the same action with the same prefix and type, and differ only as
     * enum identities, so code holding the constant can tell a load-more request from a refresh of
     * the same list.
     */
    getHotelOrdersByClientStatusLoadMore("getHotelOrdersByClientStatus", SERVER_URL_NEWMYELONG, ReqType.JAVA_GET),
    getHotelOrdersByClientStatusFefreshData("getHotelOrdersByClientStatus", SERVER_URL_NEWMYELONG, ReqType.JAVA_GET),
    getHotelOrdersByClientStatus("getHotelOrdersByClientStatus", SERVER_URL_NEWMYELONG, ReqType.JAVA_GET),
    cancelCallback("cancelCallback", SERVER_URL_GETCALLDATA, ReqType.JAVA_POST_URL),
    rescheduleCallback("rescheduleCallback", SERVER_URL_GETCALLDATA, ReqType.JAVA_POST_URL),
    /**
     * SERVER_URL_GETCALLDATA holds the same "hotel/" prefix as SERVER_URL_NEWHOTEL, so the
     * call-data actions and the hotel actions resolve to one path.
     */
    hotelListV4("hotelListV4", SERVER_URL_GETCALLDATA, ReqType.JAVA_GET),
    getCanCommentOrders("getCanCommentOrders", SERVER_URL_NEWMYELONG, ReqType.JAVA_GET),
    unBindUserPush("unBindUserPush", SERVER_URL_USER, ReqType.JAVA_POST_URL),

    /**
     * customer, customerRefresh and customerDelete (further down) share the action name customer
     * and differ only by request type: POST with URL parameters, PUT and DELETE.
     */
    customer("customer", SERVER_URL_NEWMYELONG,
            ReqType.JAVA_POST_URL), customerRefresh("customer",
            SERVER_URL_NEWMYELONG, ReqType.JAVA_PUT), customers("customers",
            SERVER_URL_NEWMYELONG, ReqType.JAVA_GET),

    /**
     * The action name carries a slash, so the resolved path is the server base followed by
     * bus/opinion/feedback.
     */
    feedback("opinion/feedback", SERVER_URL_BUS, ReqType.JAVA_POST_URL),

    getIncomeAndExpensesRecord("getIncomeAndExpensesRecord", SERVER_URL_NEWMYELONG, ReqType.JAVA_GET),

    needGraphCheckCode("needGraphCheckCode", SERVER_URL_USER,
            ReqType.JAVA_GET),

    addAddress("addAddress", SERVER_URL_NEWMYELONG, ReqType.JAVA_POST_URL),

    deleteAddress("deleteAddress", SERVER_URL_NEWMYELONG,
            ReqType.JAVA_POST_URL),

    modifyAddress("modifyAddress", SERVER_URL_NEWMYELONG,
            ReqType.JAVA_POST_URL),

    getAppConfig("getAppConfig", SERVER_URL_MTOOLS, ReqType.JAVA_GET),

    /**
     * getAppConfig, getAppConfigUrlCash and getAppConfigPhoneRechargeUrl all call getAppConfig on
     * mtools/; separate constants keep the requests apart by identity.
     */
    getAppConfigUrlCash("getAppConfig", SERVER_URL_MTOOLS, ReqType.JAVA_GET),

    getAppConfigPhoneRechargeUrl("getAppConfig", SERVER_URL_MTOOLS,
            ReqType.JAVA_GET),

    getCouponValue("getCouponValue", SERVER_URL_NEWMYELONG,
            ReqType.JAVA_GET),

    getRechargeVCode("getRechargeVCode", SERVER_URL_NEWMYELONG,
            ReqType.JAVA_GET),

    newGiftCardRecharge("newGiftCardRecharge", SERVER_URL_NEWMYELONG,
            ReqType.JAVA_POST_URL),

    getBonusRecords("getBonusRecords", SERVER_URL_NEWMYELONG, ReqType.JAVA_GET),

    isMemberVerified("isMemberVerified", SERVER_URL_NEWMYELONG,
            ReqType.JAVA_GET),

    sendCheckCodeSms("sendCheckCodeSms", SERVER_URL_NEWMYELONG,
            ReqType.JAVA_GET),

    setCashAccountPwd("setCashAccountPwd", SERVER_URL_NEWMYELONG,
            ReqType.JAVA_POST_URL),

    verifySmsCheckCode("verifySmsCheckCode", SERVER_URL_NEWMYELONG,
            ReqType.JAVA_GET),

    verifyCreditCardForNew("verifyCreditCardForNew", SERVER_URL_NEWMYELONG,
            ReqType.JAVA_GET),

    /**
     * The constant's name differs from what it sends: getBankList requests the action
     * creditCardType.
     */
    getBankList("creditCardType", SERVER_URL_NEWMYELONG, ReqType.JAVA_GET),

    creditCardHistoryForSafe("creditCardHistoryForSafe", SERVER_URL_NEWMYELONG,
            ReqType.JAVA_GET),

    deleteCreditCardForSafe("deleteCreditCardForSafe", SERVER_URL_NEWMYELONG,
            ReqType.JAVA_POST_URL),

    publishGrouponHotelComment("publishGrouponHotelComment", SERVER_URL_NEWMYELONG,
            ReqType.JAVA_POST_URL),

    checkEligibleForBonus("checkEligibleForBonus", SERVER_URL_NEWMYELONG,
            ReqType.JAVA_GET),

    getDynamicLoginCode("getDynamicLoginCode", SERVER_URL_USER,
            ReqType.JAVA_GET),

    loginByDynamicCode("loginByDynamicCode", SERVER_URL_USER,
            ReqType.JAVA_POST_URL),

    getAreaCode("getAreaCode", SERVER_URL_MTOOLS, ReqType.JAVA_GET),

    areaList("areaList", SERVER_URL_NEWMYELONG, ReqType.JAVA_POST_URL),

    login("login", SERVER_URL_USER, ReqType.JAVA_POST_URL),

    checkVerifyCode("checkVerifyCode", SERVER_URL_USER, ReqType.JAVA_POST_URL),

    checkVerifyCodeForRegister("checkVerifyCode", SERVER_URL_USER, ReqType.JAVA_POST_URL),

    userInfo("userInfo", SERVER_URL_USER, ReqType.JAVA_GET),

    editProfile("editProfile", SERVER_URL_USER, ReqType.JAVA_POST_URL),

    deleteHotelFavorite("deleteHotelFavorite", SERVER_URL_NEWMYELONG,
            ReqType.JAVA_POST_URL),

    /**
     * Groupon favorites use the actions grouponFavorite and grouponFavorites, and removal goes as
     * DELETE rather than the POST used by deleteHotelFavorite.
     */
    deleteGrouponFavorite("grouponFavorite", SERVER_URL_NEWMYELONG,
            ReqType.JAVA_DELETE),

    getHotelFavorites("getHotelFavorites", SERVER_URL_NEWMYELONG,
            ReqType.JAVA_GET),

    getGrouponFavorites("grouponFavorites", SERVER_URL_NEWMYELONG,
            ReqType.JAVA_GET),

    getCheckCode("getCheckCode", SERVER_URL_USER, ReqType.JAVA_POST_URL),

    customerDelete("customer", SERVER_URL_NEWMYELONG, ReqType.JAVA_DELETE),

    sendPasswordBySms("sendPasswordBySms", SERVER_URL_USER,
            ReqType.JAVA_POST_URL),

    getModifyPwdSMSCode("getModifyPwdSMSCode", SERVER_URL_USER,
            ReqType.JAVA_POST_URL),

    modifyPwdArbitray("modifyPwdArbitray", SERVER_URL_USER,
            ReqType.JAVA_POST_URL),

    verifyCheckCode("verifyCheckCode", SERVER_URL_USER, ReqType.JAVA_POST_URL),

    getChangeBindingMobileCheckCode("getChangeBindingMobileCheckCode",
            SERVER_URL_USER, ReqType.JAVA_GET),

    verifyChangeBindingMobileCheckCode("verifyChangeBindingMobileCheckCode",
            SERVER_URL_USER, ReqType.JAVA_POST_URL),

    regist("regist", SERVER_URL_USER, ReqType.JAVA_POST_URL),

    registNew("registNew", SERVER_URL_USER, ReqType.JAVA_POST_URL),

    getDynamicLRegisterCode("getDynamicLRegisterCode", SERVER_URL_USER,
            ReqType.JAVA_GET),

    cashAmountByBizType("cashAmountByBizType", SERVER_URL_NEWMYELONG,
            ReqType.JAVA_GET),

    customerInbound("customerInbound", SERVER_URL_NEWHOTEL, ReqType.JAVA_POST_URL),

    getServerStat("getServerStat", SERVER_URL_NEWHOTEL, ReqType.JAVA_POST_URL),

    requestCallback("requestCallback", SERVER_URL_NEWHOTEL, ReqType.JAVA_POST_URL),

    createHotelComment("createHotelComment", SERVER_URL_NEWHOTEL, ReqType.JAVA_POST_URL),

    getCashOutAndVisualization("getCashOutAndVisualization",
            SERVER_URL_NEWMYELONG, ReqType.JAVA_POST_URL),

    getVersionInfo("getVersionInfo", SERVER_URL_MTOOLS, ReqType.JAVA_GET),

    getMemberVerifyCode("getMemberVerifyCode", SERVER_URL_NEWMYELONG, ReqType.JAVA_GET),

    verifyMember("verifyMember", SERVER_URL_NEWMYELONG, ReqType.JAVA_GET),

    getMyMemberCards("getMyMemberCards", SERVER_URL_NEWHOTEL, ReqType.JAVA_GET),

    getAboutHotelOrderNum("getAboutHotelOrderNum", SERVER_URL_NEWMYELONG, ReqType.JAVA_GET),

    getHotelOrdersByType("getHotelOrdersByType", SERVER_URL_NEWMYELONG, ReqType.JAVA_GET),

    getInvoiceTitles("getInvoiceTitles", SERVER_URL_NEWMYELONG, ReqType.JAVA_GET),

    getMemBrowseHistory("getMemBrowseHistory", SERVER_URL_NEWMYELONG, ReqType.JAVA_GET),

    getNoMemBrowseHistory("getNoMemBrowseHistory", SERVER_URL_NEWMYELONG, ReqType.JAVA_GET),

    deleteMemBrowseHistory("deleteMemBrowseHistory", SERVER_URL_NEWMYELONG, ReqType.JAVA_POST_URL),

    defInvoiceTitleAddress("defInvoiceTitleAddress", SERVER_URL_NEWMYELONG, ReqType.JAVA_POST_URL),

    deleteInvoiceTitle("deleteInvoiceTitle", SERVER_URL_NEWMYELONG, ReqType.JAVA_POST_URL),

    addInvoiceTitle("addInvoiceTitle", SERVER_URL_NEWMYELONG, ReqType.JAVA_POST_URL),

    updateInvoiceTitle("updateInvoiceTitle", SERVER_URL_NEWMYELONG, ReqType.JAVA_POST_URL),

    addressList("addressList", SERVER_URL_NEWMYELONG, ReqType.JAVA_POST_URL),

    canCommentHotelInfos("canCommentHotelInfos", SERVER_URL_NEWMYELONG, ReqType.JAVA_GET),

    deleteUserComment("deleteUserComment", SERVER_URL_NEWHOTEL, ReqType.JAVA_GET),

    getUserComment("getUserComment", SERVER_URL_NEWHOTEL, ReqType.JAVA_GET),


    getComplaintList("getComplaintList", SERVER_URL_NEWMYELONG, ReqType.JAVA_GET),

    getCouponCode4UCenter("getCouponCode4UCenter", SERVER_URL_NEWMYELONG, ReqType.JAVA_GET),

    globalcountry("globalcountry", SERVER_URL_NEWMYELONG, ReqType.JAVA_GET),

    /**
     * Passes queue level 2 explicitly, the same value the three-argument constructor supplies, so
     * every constant in this enum has level 2. Its action name creditCard is one of those getUrl
     * sends to the secure host.
     */
    myelong_AddCreditCard("creditCard",
            SERVER_URL_NEWMYELONG, ReqType.JAVA_POST_URL,
            2),

    myelong_ModCreditCardForSafe("modCreditCardForSafe",
            SERVER_URL_NEWMYELONG, ReqType.JAVA_POST_URL, 2),

    verifyCreditCard("verifyCreditCard",
            SERVER_URL_NEWMYELONG, ReqType.JAVA_GET, 2),

    getUnTripOrders("getUnTripOrders", SERVER_URL_NEWMYELONG, ReqType.JAVA_GET),

    verifyPassenger("verifyPassenger", SERVER_URL_OMSTRAIN, ReqType.JAVA_GET),
    getOrderList("transportOrderList", SERVER_URL_OMSTRAIN, ReqType.JAVA_GET),
    getBonusList("getTransportBonusList", SERVER_URL_OMSTRAIN, ReqType.JAVA_GET),
    JSONTASK_WX_ISBINDING("isBinding", SERVER_URL_USER, ReqType.JAVA_GET),
    JSONTASK_WX_LOGINANDBIND("loginBindOpenAccount", SERVER_URL_USER, ReqType.JAVA_GET),
    JSONTASK_WX_REGISTERANDBIND("registBindOpenAccount", SERVER_URL_USER, ReqType.JAVA_GET),

    /**
     * These constants reuse the actions needGraphCheckCode, getDynamicLRegisterCode, registNew and
     * getAreaCode, all as GET; the earlier registNew entry is a POST and the earlier getAreaCode
     * entry uses the mtools/ prefix instead of user/.
     */
    JSONTASK_GETCHECKCODE("needGraphCheckCode", SERVER_URL_USER, ReqType.JAVA_GET), JSONTASK_GETVERIFYCODE(
            "getDynamicLRegisterCode", SERVER_URL_USER, ReqType.JAVA_GET), JSONTASK_REGISTERBYDYNAMICCODE(
            "registNew", SERVER_URL_USER, ReqType.JAVA_GET), JSONTASK_GETAREACODELIST(
            "getAreaCode", SERVER_URL_USER, ReqType.JAVA_GET);
	
	/**
	 * Server action name; getUrl tests this, not the constant's own name, to choose the host.
	 */
	private String name;
	/**
	 * Only a path prefix such as "myelong/"; getUrl adds the host in front.
	 */
	private String url;
	private ReqType type;
	/**
	 * Queue level handed to the networking layer through getQueneLev.
	 */
	private int queneLev;
	
	/**
	 * Delegates with queue level 2, the level used by every constant that does not give one.
	 */
	MyElongAPI(String name, String url, ReqType type) {
		this(name, url, type, 2);
	}
	
	/**
	 * Stores the arguments through the setters, so each field holds exactly the value passed.
	 */
	MyElongAPI(String name, String url, ReqType type, int queneLev) {
		setName(name);
		setUrl(url);
		setType(type);
		setQueneLev(queneLev);
	}
	
	@Override
    public String getName() {
		return name;
	}

	/**
	 * Public setter on a shared enum constant: a change affects every later use of that constant
	 * in the process.
	 */
	public void setName(String name) {
		this.name = name;
	}

	@Override
    public String getUrl() {
		// Only the actions creditCardHistoryForSafe, modCreditCardForSafe and creditCard take the
		// secure host, and only while isHttpsOpen is true. Example: creditCardHistoryForSafe with
		// prefix myelong/ yields the secure host followed by myelong/.
		if(AppConstants.isHttpsOpen && getName()=="creditCardHistoryForSafe"){		
			return "https://oauth.travel.example" + url;
		}else if(AppConstants.isHttpsOpen && getName()=="modCreditCardForSafe"){	
			return "https://oauth.travel.example" + url;
		}else if(AppConstants.isHttpsOpen && getName()=="creditCard"){	
			return "https://oauth.travel.example" + url;
		}else if(AppConstants.isHttpsOpen && getName()=="modCreditCardForSafe"){	
			return "https://oauth.travel.example" + url;
		}else{
			// Every other action, and every action while isHttpsOpen is false, gets
			// AppConstants.SERVER_URL in front; for login that is SERVER_URL followed by user/.
			return AppConstants.SERVER_URL + url;
		}
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
    public ReqType getType() {
		return type;
	}

	public void setType(ReqType type) {
		this.type = type;
	}

	@Override
    public int getQueneLev() {
		return queneLev;
	}

	public void setQueneLev(int queneLev) {
		this.queneLev = queneLev;
	}

	@Override
    public String toString() {
		// Uses the raw path prefix rather than getUrl, so the text for login reads login, then
		// user/, then the type, then queneLev:2.
		return name + " " + url + " " + type + " queneLev:" + getQueneLev();
	}	
}
