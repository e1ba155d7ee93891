/*
 * Holds constants for the user center: path prefixes that MyElongAPI appends to the server base,
 * key names for comment drafts, bundles and a web view, the limit on comment pictures and a
 * promotion page address.
 */
package com.velralio.usercenter;

public class MyElongConstants {
	/**
	 * Key name only; the index itself is stored under "idx".
	 */
	public static final String BUNDLEKEY_INDEX = "idx";
	/** 草稿字符串 */
	public static final String ATTR_COMMENTDATA = "commentData";
	/** 是否有草稿标志 */
	public static final String ATTR_ISHASDRAFT = "isHasDraft";
	
	/**点评最多上传9张照片*/
	public static final int MaxCommentPictureCount = 9;
	
	/** 主服务器地址(hotel) */
	public static final String SERVER_URL_NEWHOTEL = "hotel/";
	/** 主机地址(国际酒店) */
	public static final String SERVER_URL_NEWGLOBALHOTEL = "globalHotelv2/";
	/** 主机地址(个人中心) */
	public static final String SERVER_URL_NEWMYELONG = "myelong/";
	/** 主机地址(mtools) */
	public static final String SERVER_URL_MTOOLS = "mtools/";

	/** 主服务器地址(user) */
	public static final String SERVER_URL_USER = "user/";

	/** 主服务器地址(bus) */
	public static final String SERVER_URL_BUS= "bus/";

	/** 主服务器地址(GetCallData) */
	public static final String SERVER_URL_GETCALLDATA = "hotel/";

    /**
     * 主服务器地址(omsTrain)
     */
    public static final String SERVER_URL_OMSTRAIN = "omsTrain/";
	
	public static final String HONGBAO_WEBVIEW_URL ="http://promotion.travel.example/app/2015/hongbao/hongbao.html";
	/**
	 * Key names for a web view's address and its title.
	 */
	public final static String WEBVIEW_URL_KEY = "url";
	public final static String WEBVIEW_TITLE_KEY = "title";
}
