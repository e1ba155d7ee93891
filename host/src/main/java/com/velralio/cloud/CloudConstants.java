/*
 * Defines shared constants: string business identifiers in package-name form, integer codes for
 * the same businesses, and a separate set of type codes from 1 to 7. A string constant and an int
 * constant with the same suffix belong together, as BIZ_TYPE_HOTEL and BIZ_INT_TYPE_HOTEL = 1.
 */
package com.velralio.cloud;

public class CloudConstants {
    public static final String BIZ_TYPE_HOME = "com.velralio.android.home";
    public static final String BIZ_TYPE_HOTEL = "com.velralio.android.hotel";
    public static final String BIZ_TYPE_GROUP = "com.velralio.android.group";
    public static final String BIZ_TYPE_FLIGHT = "com.velralio.android.flight";
    /**
     * The train identifier ends in railway rather than train, so matching on the constant's name
     * suffix would miss it.
     */
    public static final String BIZ_TYPE_TRAIN = "com.velralio.android.railway";
    public static final String BIZ_TYPE_CAR = "com.velralio.android.car";
    public static final String BIZ_TYPE_APARTMENT = "com.velralio.android.apartment";
    public static final String BIZ_TYPE_PACKINGLIST = "com.velralio.android.packinglist";
    public static final String BIZ_TYPE_TRAVELLING = "com.velralio.android.travelling";
    public static final String BIZ_TYPE_LOCAL = "com.velralio.android.local";
    public static final String BIZ_TYPE_BUS = "com.velralio.android.bus";
    public static final String BIZ_TYPE_MYELONG = "com.velralio.android.myelong";
    public static final String BIZ_TYPE_GLOBALHOTEL = "com.velralio.android.globalhotel";
    public static final String BIZ_TYPE_CUSTOMER = "com.velralio.android.customer";

    /**
     * Codes run from 0 to 14 with 7 unused, and their order differs from the strings above: GROUP
     * is 3 and FLIGHT is 2.
     */
    public static final int BIZ_INT_TYPE_HOME = 0;
    public static final int BIZ_INT_TYPE_HOTEL = 1;
    public static final int BIZ_INT_TYPE_FLIGHT = 2;
    public static final int BIZ_INT_TYPE_GROUP = 3;
    public static final int BIZ_INT_TYPE_APARTMENT = 4;
    public static final int BIZ_INT_TYPE_TRAIN = 5;
    public static final int BIZ_INT_TYPE_CAR = 6;
    public static final int BIZ_INT_TYPE_PACKINGLIST = 8;
    public static final int BIZ_INT_TYPE_TRAVELLING = 9;
    public static final int BIZ_INT_TYPE_LOCAL = 10;
    public static final int BIZ_INT_TYPE_BUS = 11;
    public static final int BIZ_INT_TYPE_MYELONG = 12;
    public static final int BIZ_INT_TYPE_GLOBALHOTEL = 13;
    public static final int BIZ_INT_TYPE_CUSTOMER = 14;

    /**
     * These codes overlap the business codes numerically, with 1 being both TYPE_SWITCH and
     * BIZ_INT_TYPE_HOTEL, so a number only has meaning once its group is known.
     */
    public static final int TYPE_SWITCH = 1;
    public static final int TYPE_FORCE_UPDATE = 2;
    public static final int TYPE_UPDATE = 3;
    public static final int TYPE_UICHANGE = 4;
    public static final int TYPE_GOH5 = 5;
    public static final int TYPE_GONATIVE = 6;
    public static final int TYPE_IPLIST = 7;
}
