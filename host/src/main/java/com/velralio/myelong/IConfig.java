/*
 * Holds the app's settings as interface constants: feature switches, timeouts and intervals, page
 * sizes, map zoom levels and offsets, hotel and group-buy price bands, search filter bit flags and
 * image limits. Every field is implicitly public static final. The primitive and String fields are
 * compile-time constants that the compiler copies into each class reading them, so a changed value
 * needs those classes rebuilt. The int array tables are only final references, built once when the
 * interface is initialised, and MyApplication reads the upload image limits to size its image
 * memory cache.
 */
package com.velralio.myelong;

public interface IConfig {
	public final static String APP_VERSION = "200";
	public final static boolean AUTO_TEST_ON = false;
	/**
	 * 是否开启调试模式
	 */
	public final static boolean DEBUG_ON = true;
	public final static int NETWORK_TIMEOUT = 15000;
	public final static boolean JSON_DATACACHE_ENABLED = true;
	public final static boolean IMAGE_CACHE2SDCARD_ENABLED = false;
	public final static boolean CACHE_ACTIVITY_ENABLED = true;
	public final static boolean FULLSCREEN_ENABLED = false;
	public final static boolean CLICKABLE_MONKEY_FLIGHT = true;
	public final static boolean CLICKABLE_MONKEY_HOTEL = true;
	public final static boolean CLICKABLE_MONKEY_TRAIN = true;
	public final static boolean CLICKABLE_MONKEY_TUANGOU = true;
	public final static boolean CLICKABLE_MONKEY_PHONE = true;
	public final static boolean CLICKABLE_MONKEY_ADS = true;
	public final static boolean CLICKABLE_MONKEY_ADD = true;
	public final static boolean CLICKABLE_MONKEY_MYELONG = true;
	public final static int MAX_IMAGEDOWNLOAD_POOLSIZE = 10;
	public final static int SCREEN_RELEASE_TIME = 500;
	public final static int SPLASHTIME = 3000;
	// 下载图片延时
	public final static int DOWNLOAD_IMAGE_DELAY = 500;
	public final static int MENU_ITEMS_PERLINE = 4;
	public final static String TRAIN_CHANNELID = "train";
	public final static int RAILWAY_LIST_LIMIT = 25;
	public final static int LOCATING_TIMEOUT = 40000;
	/**
	 * Evaluates in int arithmetic to 20 * 60 * 1000 = 1,200,000, twenty minutes when read as
	 * milliseconds like the other products of 1000 here.
	 */
	public final static int REQUEST_LOCATION_MINTIME = 20 * 60 * 1000;
	public final static int VENUE_CHECKIN_DISTANCELIMIT = 500;
	public final static boolean HOTELCOMMENT_PUBLISH_IGNORECHECKVALIDITY = false;
	public final static int HOTELORDER_ROOM_OF_GUESTNUM = 1;
	public final static int HOTELORDER_FIRST_TIME_IDX = 0;
	public final static int HOTELORDER_CURDAY_TIME_STEP = 2;
	public final static String DEFAULT_TIMEZONE = "GMT+08:00";
	public final static boolean MANAGE_ACTIVITYSTACK_MANUALLY = true;
	public final static int GROUPON_BUYLIMIT = 99;
	public final static int REQUEST_LOCATION_MINDISTANCE = 500;
	public final static int FRIENDS_MAP_ZOOMLEVEL = 4;
	public final static int EVENTS_MAP_ZOOMLEVEL = 11;
	public final static int DEFAULT_MAP_ZOOMLEVEL = 14;
	/**
	 * 中国地图上点位置偏差修正
	 */
	public final static double MAP_OFFSETX = 0.0065;
	public final static double MAP_OFFSETY = 0.006;
	public final static int MAX_ENABLED_REVIEWPHOTOS = 4;
	public final static int HOTEL_COMMENTS_PAGESIZE = 20;
	public final static int COMMENTABLEHOTELS_PAGESIZE = 25;
	public final static boolean USE_HOKEY_HOME = true;
	/** 机票搜索默认查询的日期天数 */
	public final static int FLIGHTS_LEAVE_ARRIVE_DAYS = 1;
	/** 往返机票搜索时间间隔最少不能小于2小时 */
	public final static long FLIGHT_TIMELIMIT_REOUNDWAY = 7200000;
	/** 机票搜索时刻距离当前时刻最少不能小于2小时 */
	public final static long FLIGHT_TIMELIMIT_FROMNOW = 7200000;
	public final static int FLIGHT_SEARCH_VALIDYEARS = 1;
	public final static int HOTEL_SEARCH_VALIDDAYS = 210;
	public final static int HOTEL_MAX_BOOKABLEDAYS_FROMNOW = 180;
	public final static int HOTEL_CHECKIN_CHECKOUT_DAYS = 1;
	public final static int GLOBAL_HOTEL_DEFAULT_ADULTS_NUM = 2;
	public final static int GLOBAL_HOTEL_DEFAULT_CHILDREN_NUM = 0;
	/**
	 * Declared float though it holds a whole count, so int arithmetic mixed with it widens to
	 * float.
	 */
	public final static float HOTEL_ZOOMCONTROLS_DISPLAYEDTIME = 8000;
	public final static int HOTEL_MAX_CHECKIN_ROOMS = 10;
	/**
	 * -1 marks no limit; HOTELSEARCH_PRICE_MAX and the outer entries of GROUPONHOTEL_PRICE_MAX
	 * reuse it, so an open upper bound is found by comparing with this constant.
	 */
	public final static int HOTELSEARCH_NOLIMIT = -1;
	public final static int HOTELSEARCH_MINPRICE_DEFAULT = 0;
	public final static int HOTELSEARCH_RADIUS_STEP = 1000;
	public final static int HOTELSEARCH_RADIUS_DEFAULT = 5000;
	public final static int HOTELSEARCH_RADIUS_SMARTRECOMMEND = 3000;
	public final static int HOTELSEARCH_RADIUS_MAX = 10;
	public final static int HOTELSEARCH_RADIUS_DEF = 10;
	public final static String HOTELSEARCH_PRICE_UNIT = "￥";
	public final static int GLOBAL_HOTEL_PAGE_SIZE = 15;
	/**
	 * Index-aligned with HOTEL_PRICE_MAX: index i is the band HOTEL_PRICE_MIN[i] to
	 * HOTEL_PRICE_MAX[i], so index 2 is 150 to 300 and index 4 is 600 paired with 0; both arrays
	 * hold five entries and must stay equal in length.
	 */
	public final static int[] HOTEL_PRICE_MIN = { 0, 0, 150,
			300, 600 };
	/**
	 * First and last entries are 0 here, while the group-buy table below has HOTELSEARCH_NOLIMIT
	 * (-1) in those places, so code reading one table cannot read the other unchanged.
	 */
	public final static int[] HOTEL_PRICE_MAX = { 0, 150,
			300, 600, 0 };
	/**
	 * These numbered constants and the GROUP HEAD/FOOT ones repeat the 150, 300 and 600 boundaries
	 * of the arrays as separate literals, so moving a boundary means editing each copy.
	 */
	public final static int HOTELSEARCH_PRICE_MIN1 = 0;
	public final static int HOTELSEARCH_PRICE_MIN2 = 150;
	public final static int HOTELSEARCH_PRICE_MIN3 = 300;
	public final static int HOTELSEARCH_PRICE_MIN4 = 600;
	public final static int HOTELSEARCH_PRICE_MAX1 = 150;
	public final static int HOTELSEARCH_PRICE_MAX2 = 300;
	public final static int HOTELSEARCH_PRICE_MAX3 = 600;
	public final static int HOTELSEARCH_PRICE_MIN = 0;
	public final static int HOTELSEARCH_PRICE_MAX = HOTELSEARCH_NOLIMIT;
	public final static int HOTELSEARCH_PRICE_GROUP_ONE_HEAD = 150;
	public final static int HOTELSEARCH_PRICE_GROUP_TWO_HEAD = 300;
	public final static int HOTELSEARCH_PRICE_GROUP_THREE_HEAD = 600;
	public final static int HOTELSEARCH_PRICE_GROUP_TWO_FOOT = 150;
	public final static int HOTELSEARCH_PRICE_GROUP_THREE_FOOT = 300;
	public final static int HOTELSEARCH_PRICE_GROUP_FOUR_FOOT = 600;
	public final static int HOTELSEARCH_ITEMS_LIMIT = 50;
	/**
	 * Values 0 to 4 in GROUPONHOTEL_PRICES match the indices of the five-entry group-buy price
	 * tables; the -1 here equals HOTELSEARCH_NOLIMIT.
	 */
	public final static int[] GROUPONHOTEL_STARLEVELS = new int[] { -1, 5, 4, 3, 0 };
	public final static int[] GROUPONHOTEL_PRICES = new int[] { 0, 1, 2, 3, 4 };
	public final static int[] GROUPONHOTEL_PRICE_MIN = { 0,
			0, 150, 300, 600 };
	/**
	 * Pairs with GROUPONHOTEL_PRICE_MIN by index: index 0 is 0 to no limit, index 3 is 300 to 600,
	 * index 4 is 600 to no limit.
	 */
	public final static int[] GROUPONHOTEL_PRICE_MAX = { HOTELSEARCH_NOLIMIT,
			150, 300, 600, HOTELSEARCH_NOLIMIT };
	public final static int GROUPONHOTELSEARCH_PRICE_MIN1 = 0;
	public final static int GROUPONHOTELSEARCH_PRICE_MIN2 = 150;
	public final static int GROUPONHOTELSEARCH_PRICE_MIN3 = 300;
	public final static int GROUPONHOTELSEARCH_PRICE_MIN4 = 600;
	public final static int GROUPONHOTELSEARCH_PRICE_MAX1 = 150;
	public final static int GROUPONHOTELSEARCH_PRICE_MAX2 = 300;
	public final static int GROUPONHOTELSEARCH_PRICE_MAX3 = 600;
	public final static int GROUPONHOTELSEARCH_PRICE_MIN = 0;
	public final static int GROUPONHOTELSEARCH_PRICE_MAX = HOTELSEARCH_NOLIMIT;
	/**
	 * 1024 * 1000 = 1,024,000, slightly under 1024 * 1024 = 1,048,576.
	 */
	public final static int HOTELSEARCH_KEYWORD_CACHE_FILE_SIZE = 1024 * 1000;
	public final static float HOTEL_IMAGE_MAXZOOMLEVEL = 1.0f;
	public final static float ACTIVE_SEEKBAR_TEXTSIZE = 15.0f;
	public final static float ACTIVE_SEEKBAR_TEXTSIZE_12 = 12.0f;
	public final static float ACTIVE_SEEKBAR_TEXTSIZE_20 = 20.0f;
	/**
	 * Android colour int in ARGB order; the leading FF byte makes it fully opaque.
	 */
	public final static int ACTIVE_SEEKBAR_TEXTCOLOR = 0xFF0078B0;
	public final static float HOTEL_IMAGE_ZOOMFACTOR = 0.2f;
	/**
	 * Same string as COMPRESS_GZIP, so equals comparisons against either match.
	 */
	public final static String DEFAULT_COMPRESS = "gzip";
	public final static String COMPRESS_LZSS = "lzss";
	public final static String COMPRESS_GZIP = "gzip";
	public final static boolean COMPRESS_NETWORK_DATA = true;
	public final static boolean LIST_LAZYFILL_ENABLED = true;
	public final static int LIST_LAZYFILL_ITEMS = 10;
	public final static int HOTELSEARCH_SEEKBAR_EFFECT_STEP = 100;
	public final static int HOTELSEARCH_MINSEEKBAR_MAX_MINPRICE = 5000;
	public final static int HOTEL_MIN_HIGHESTPRICE = 1;
	/**
	 * 1000 * 60 * 2 = 120,000.
	 */
	public final static int FEEDBACK_SUBMIT_LIMITTIME = 1000 * 60 * 2;
	public final static int MAX_PROFILEICON_WIDTH = 100;
	public final static int MAX_PROFILEICON_HEIGHT = 100;
	/**
	 * 0x534 has bits 2, 4, 5, 8 and 10 set; FULLHOUSE (bit 7), HONGBAO (bit 12) and YUFU_WUZHE
	 * (bit 13) are single bits outside it, so OR-ing one in adds it without clearing the others.
	 */
	public final static int HOTELSEARCH_MUTILPLEFILTER_DEFAULT = 0x00000534;
	public final static int HOTELSEARCH_MUTILPLEFILTER_FULLHOUSE = 0x00000080;
	public final static int HOTELSEARCH_MUTILPLEFILTER_HONGBAO = 0x00001000;
	public final static int HOTELSEARCH_MUTILPLEFILTER_YUFU_WUZHE = 0x00002000;
	public final static int MYELONG_CUSTOMER_MAXPAGESIZE = 300;
	public final static int SELECT_CUSTOMER_LIMIT = 100;
	public static final int ORDERMANAGER_FLIGHT_PAGESIZE = 25;
	public static final int ORDERMANAGER_HOTEL_PAGESIZE = 25;
	// 团购常量定义区开始
	public static final int GROUPONLIST_PAGESIZE = 25;
	public static final int ORDERMANAGER_GROUPON_PAGESIZE = 10;
	/**
	 * 48 * 60 * 60 * 1000 = 172,800,000, computed in int and then widened to long.
	 */
	public static final long GROUPON_CITY_DISTRICTDATA_UPDATEPERIOD = 48 * 60 * 60 * 1000;
	/**
	 * Computed wholly in int before widening: 24 * 60 * 60 * 1000 = 86,400,000, times 14 =
	 * 1,209,600,000, below Integer.MAX_VALUE; a multiplier of 25 or more would overflow unless one
	 * factor is a long literal.
	 */
	public static final long CITY_DISTRICTDATA_UPDATEPERIOD = 24 * 60 * 60 * 1000 * 14;
	public static final int GROUPON_DESCRIPTION_DEFAULTLINES = 3;
	public static final int GROUPON_DESCRIPTION_MAXLINES = 150;
	public static final double GROUPON_DEFAULT_EXPRESSFEE = 10.0D;
	// 团购常量定义区结束
	public static final int VENUE_MAX_DISPLAYEDPHOTOS_IN_DETAILS = 5;
	public static final int VENUE_MAX_DISPLAYEDCHECKINS_IN_DETAILS = 5;
	public static final int VENUE_MAX_DISPLAYEDREVIEWS_IN_DETAILS = 3;
	public static final int WRITE_LOG_TO_WHERE = 2;
	/**
	 * count.ly 分析框架使能
	 */
	public static final boolean COUNTLY_ON =  true;
	public static final boolean ELONG_TIME_LOG = false;
	public static final boolean WEIXIN_USABLE = true;
	public static final boolean MULTI_CURRENCY_SUPPORTED = true;
	public static final boolean CLEAR_AUTOLOGIN_ONLOGOUT = true;
	public final static int CREDITCARD_MAX_EXPIREYEARS = 20;
	/**
	 * MyApplication also passes these as the memory cache's maximum decoded size, so changing them
	 * resizes cached images too.
	 */
	public final static int MAX_UPLOADIMAGE_WIDTH = 480;
	public final static int MAX_UPLOADIMAGE_HEIGHT = 480;
	public final static int MAX_DOUBLE_LENGTH = 7;
	public final static boolean IMAGE_SAVE_ENABLED = true;
	public final static boolean HOTELSEARCH_FILTER_EXCLUDELIST = false;
	public final static boolean GLOBAL_REFRESHMENU_ENABLED = true;
	public final static int KEYBOARD_BRINGOUT_DEALY=1000;
	public final static String HOTEL_IMGS_SDDIR = "aelong";

}
