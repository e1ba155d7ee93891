/*
 * Enumerates the remote endpoints the app calls. Each constant pairs an endpoint name with a base
 * server URL, a ReqType request type and a queue level. Constants are handed to the networking
 * layer as IHusky, which reads them through getName, getUrl, getType and getQueneLev. Several
 * constants share one endpoint name and differ only in request type, or only in being a separate
 * constant. Enum constants are process-wide singletons, so the setters change the value that every
 * later user of that constant sees.
 */
package com.velralio.auth;

import com.velralio.myelong.utils.Utils;
import com.velralio.framework.netmid.api.IHusky;
import com.velralio.framework.netmid.api.ReqType;
import com.velralio.myelong.AppConstants;

public enum MyElongAPI implements IHusky {
	hotelListV4("hotelListV4", AppConstants.SERVER_URL_NEWHOTEL,
            ReqType.JAVA_GET),

	getCanCommentOrders("getCanCommentOrders", AppConstants.SERVER_URL_NEWMYELONG,
			ReqType.JAVA_GET),

	canCommentHotelInfos("canCommentHotelInfos", AppConstants.SERVER_URL_NEWMYELONG,
    ReqType.JAVA_GET),

    unBindUserPush("unBindUserPush", AppConstants.SERVER_URL_USER,
			ReqType.JAVA_POST_URL),
    customer("customer", AppConstants.SERVER_URL_NEWMYELONG,
            ReqType.JAVA_POST_URL),

    feedback("feedback", AppConstants.SERVER_URL_MTOOLS, ReqType.JAVA_POST_URL),

    getIncomeAndExpensesRecord("getIncomeAndExpensesRecord", AppConstants.SERVER_URL_NEWMYELONG, ReqType.JAVA_GET),

    needGraphCheckCode("needGraphCheckCode", AppConstants.SERVER_URL_USER, ReqType.JAVA_GET),
    addAddress("addAddress", AppConstants.SERVER_URL_NEWMYELONG,
            ReqType.JAVA_POST_URL),
    deleteAddress("deleteAddress", AppConstants.SERVER_URL_NEWMYELONG,
            ReqType.JAVA_POST_URL),
    modifyAddress("modifyAddress", AppConstants.SERVER_URL_NEWMYELONG,
            ReqType.JAVA_POST_URL),
    getAppConfig("getAppConfig", AppConstants.SERVER_URL_MTOOLS,
            ReqType.JAVA_GET),

    /**
     * getAppConfigUrlCash and getAppConfigPhoneRechargeUrl send the same name, URL and type as
     * getAppConfig. Only the constant itself differs, so comparing a request's IHusky against
     * these constants tells the three apart.
     */
    getAppConfigUrlCash("getAppConfig",
            AppConstants.SERVER_URL_MTOOLS, ReqType.JAVA_GET),
    getAppConfigPhoneRechargeUrl("getAppConfig",
            AppConstants.SERVER_URL_MTOOLS, ReqType.JAVA_GET),
    getCouponValue("getCouponValue", AppConstants.SERVER_URL_NEWMYELONG,
            ReqType.JAVA_GET),
    getRechargeVCode("getRechargeVCode", AppConstants.SERVER_URL_NEWMYELONG,
            ReqType.JAVA_GET),
    newGiftCardRecharge("newGiftCardRecharge", AppConstants.SERVER_URL_NEWMYELONG,
            ReqType.JAVA_POST_URL),

    getBonusRecords("getBonusRecords", AppConstants.SERVER_URL_NEWMYELONG,
            ReqType.JAVA_GET),

    isMemberVerified("isMemberVerified", AppConstants.SERVER_URL_NEWMYELONG,
            ReqType.JAVA_GET),
    sendCheckCodeSms("sendCheckCodeSms", AppConstants.SERVER_URL_NEWMYELONG,
            ReqType.JAVA_GET),
    setCashAccountPwd("setCashAccountPwd", AppConstants.SERVER_URL_NEWMYELONG,
            ReqType.JAVA_POST_URL),
    verifySmsCheckCode("verifySmsCheckCode", AppConstants.SERVER_URL_NEWMYELONG,
            ReqType.JAVA_GET),
    /**
     * Unlike its neighbours, this base URL is passed through Utils.replaceHttpToHttps once, when
     * the enum class is initialised, instead of being used as AppConstants holds it.
     */
    creditCardHistoryForSafe("creditCardHistoryForSafe", Utils.replaceHttpToHttps(AppConstants.SERVER_URL_NEWMYELONG), ReqType.JAVA_GET),
    deleteCreditCardForSafe("deleteCreditCardForSafe", AppConstants.SERVER_URL_NEWMYELONG, ReqType.JAVA_POST_URL),
    publishGrouponHotelComment("publishGrouponHotelComment", AppConstants.SERVER_URL_NEWMYELONG,
            ReqType.JAVA_POST_URL),
    checkEligibleForBonus("checkEligibleForBonus", AppConstants.SERVER_URL_NEWMYELONG,
            ReqType.JAVA_GET),
    getDynamicLoginCode("getDynamicLoginCode", AppConstants.SERVER_URL_USER, ReqType.JAVA_GET),

    loginByDynamicCode("loginByDynamicCode", AppConstants.SERVER_URL_USER, ReqType.JAVA_POST_URL),
    getAreaCode("getAreaCode", AppConstants.SERVER_URL_MTOOLS,
            ReqType.JAVA_GET),


    login("login", AppConstants.SERVER_URL_USER, ReqType.JAVA_POST_URL),
    checkVerifyCode("checkVerifyCode", AppConstants.SERVER_URL_USER, ReqType.JAVA_POST_URL),
    /**
     * Same endpoint name, URL and type as checkVerifyCode, kept as a distinct constant.
     */
    checkVerifyCodeForRegister("checkVerifyCode", AppConstants.SERVER_URL_USER, ReqType.JAVA_POST_URL),
    userInfo("userInfo", AppConstants.SERVER_URL_USER
            , ReqType.JAVA_GET),
    editProfile("editProfile", AppConstants.SERVER_URL_USER
            , ReqType.JAVA_POST_URL),
    deleteHotelFavorite("deleteHotelFavorite", AppConstants.SERVER_URL_NEWMYELONG
            , ReqType.JAVA_POST_URL),
    /**
     * The endpoint name is singular grouponFavorite with JAVA_DELETE, while getGrouponFavorites
     * below uses plural grouponFavorites with JAVA_GET.
     */
    deleteGrouponFavorite("grouponFavorite", AppConstants.SERVER_URL_NEWMYELONG
            , ReqType.JAVA_DELETE),
    getHotelFavorites("getHotelFavorites", AppConstants.SERVER_URL_NEWMYELONG
            , ReqType.JAVA_GET),
    getGrouponFavorites("grouponFavorites", AppConstants.SERVER_URL_NEWMYELONG
            , ReqType.JAVA_GET),
    getCheckCode("getCheckCode", AppConstants.SERVER_URL_USER
            , ReqType.JAVA_POST_URL),
    /**
     * Same endpoint name and URL as customer, but sent as JAVA_DELETE where customer uses
     * JAVA_POST_URL.
     */
    customerDelete("customer", AppConstants.SERVER_URL_NEWMYELONG, ReqType.JAVA_DELETE),
    sendPasswordBySms("sendPasswordBySms", AppConstants.SERVER_URL_USER
            , ReqType.JAVA_POST_URL),
    getModifyPwdSMSCode("getModifyPwdSMSCode", AppConstants.SERVER_URL_USER
            , ReqType.JAVA_POST_URL),
    modifyPwdArbitray("modifyPwdArbitray", AppConstants.SERVER_URL_USER
            , ReqType.JAVA_POST_URL),
    verifyCheckCode("verifyCheckCode", AppConstants.SERVER_URL_USER
            , ReqType.JAVA_POST_URL),
    getChangeBindingMobileCheckCode("getChangeBindingMobileCheckCode", AppConstants.SERVER_URL_USER
            , ReqType.JAVA_GET),
    verifyChangeBindingMobileCheckCode("verifyChangeBindingMobileCheckCode", AppConstants.SERVER_URL_USER
            , ReqType.JAVA_POST_URL),
    regist("regist", AppConstants.SERVER_URL_USER
            , ReqType.JAVA_POST_URL),
    registNew("registNew", AppConstants.SERVER_URL_USER
            , ReqType.JAVA_POST_URL),
    getDynamicLRegisterCode("getDynamicLRegisterCode", AppConstants.SERVER_URL_USER
            , ReqType.JAVA_GET),
    useablecredits("useablecredits", AppConstants.SERVER_URL_NEWMYELONG
            , ReqType.JAVA_GET),
    cashAmountByBizType("cashAmountByBizType", AppConstants.SERVER_URL_NEWMYELONG
            , ReqType.JAVA_GET),

    customerInbound("customerInbound", AppConstants.SERVER_URL_GETCALLDATA, ReqType.JAVA_POST_URL),
    getServerStat("getServerStat", AppConstants.SERVER_URL_GETCALLDATA, ReqType.JAVA_POST_URL),
    requestCallback("requestCallback", AppConstants.SERVER_URL_GETCALLDATA, ReqType.JAVA_POST_URL),
    createHotelComment("createHotelComment", AppConstants.SERVER_URL_NEWHOTEL, ReqType.JAVA_POST_URL),

    getVersionInfo("getVersionInfo", AppConstants.SERVER_URL_MTOOLS, ReqType.JAVA_GET),

    getMemberVerifyCode("getMemberVerifyCode", AppConstants.SERVER_URL_NEWMYELONG, ReqType.JAVA_GET),
	verifyMember("verifyMember", AppConstants.SERVER_URL_NEWMYELONG, ReqType.JAVA_GET),
    getUnTripOrders("getUnTripOrders", AppConstants.SERVER_URL_NEWMYELONG, ReqType.JAVA_GET),
    /**
     * WEIXIN
     */
    JSONTASK_WX_ISBINDING("isBinding", AppConstants.SERVER_URL_USER, ReqType.JAVA_GET),
    /**
     * This is one of the three constants in the enum that use JAVA_POST_BODY, alongside the next
     * one and JSONTASK_REGISTERBYDYNAMICCODE.
     */
    JSONTASK_WX_LOGINANDBIND("loginBindOpenAccount", AppConstants.SERVER_URL_USER, ReqType.JAVA_POST_BODY),
    JSONTASK_WX_REGISTERANDBIND("registBindOpenAccount", AppConstants.SERVER_URL_USER, ReqType.JAVA_POST_BODY),
    /**
     * The remaining JSONTASK_ constants repeat endpoint names defined above (needGraphCheckCode,
     * getDynamicLRegisterCode, registNew, getAreaCode) with the same server URL. Only
     * JSONTASK_REGISTERBYDYNAMICCODE changes the type, using JAVA_POST_BODY where registNew uses
     * JAVA_POST_URL.
     */
    JSONTASK_GETCHECKCODE("needGraphCheckCode", AppConstants.SERVER_URL_USER, ReqType.JAVA_GET),
    JSONTASK_GETVERIFYCODE("getDynamicLRegisterCode", AppConstants.SERVER_URL_USER, ReqType.JAVA_GET),
    JSONTASK_REGISTERBYDYNAMICCODE("registNew", AppConstants.SERVER_URL_USER, ReqType.JAVA_POST_BODY),
    JSONTASK_GETAREACODELIST("getAreaCode", AppConstants.SERVER_URL_MTOOLS, ReqType.JAVA_GET);

    /**
	 * 接口名
	 */
	private String name;

	/**
	 * 接口url
	 */
	private String url;

	/**
	 * 接口请求类型
	 */
	private ReqType type;

    /**
     * The queue level reported through getQueneLev. Every constant here is built with the
     * three-argument constructor, so each one holds 2.
     */
    private int queneLev;

	/**
	 * Delegates to the full constructor with a default queue level of 2.
	 */
	MyElongAPI(String name, String url, ReqType type) {
		this(name, url, type, 2);
	}

    /**
     * Assigns through the public setters, so the values start as passed but can be overwritten
     * later for the whole process.
     */
    MyElongAPI(String name, String url, ReqType type, int queneLev) {
		this.setName(name);
		this.setUrl(url);
		this.setType(type);
        this.setQueneLev(queneLev);
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getUrl() {
		return url;
	}

	/**
	 * setUrl is part of IHusky, so any code holding the interface can rewrite a constant's URL.
	 * The change persists for every later request that uses that constant.
	 */
	@Override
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
        // Joins name, URL, type and queue level with spaces, for example "login <url> <type>
        // queneLev:2". String.valueOf turns a null name into "null".
        return new StringBuilder(String.valueOf(name)).append(" ").append(url).append(" ").append(type).append(" queneLev:").append(getQueneLev()).toString();
    }
}
