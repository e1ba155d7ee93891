/*
 * Response for reward money from the middle layer: a list of BonusJson entries plus the IsError,
 * ErrorCode and ErrorMessage trio. Both classes are Serializable. Each public field holds one
 * value of an entry, and the dates are kept as strings rather than parsed.
 */
package com.velralio.usercenter.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述:中间层获取奖励金，所有相关字段
 */

public class BonusListJson implements Serializable {

    public List<BonusJson> list;

    public boolean IsError;

    public String ErrorCode;

    public String ErrorMessage;


    public static class BonusJson implements Serializable{
        /**
         *优惠券阶段
         */
        public int effectiveStatus;

        /**
         * 优惠券有效剩余天数
         */
        public int effectiveRemainDay;

        /**
         * 优惠券有效结束时间
         */
        public String effectiveEndTime;
        /**
         * 优惠券有效开始时间
         */
        public String effectiveBeginTime;
        /**
         *优惠券单张金额
         */
        public int singleAmount;
        /**
         * 优惠券业务线
         */
        public String businessLine;
        /**
         * 优惠券类型 title
         */
        public String title;

        /**
         * 优惠券有效期文案说明
         */
        public String effectiveBeginEndTimeExplain;

        /**
         * 剩余天数说明
         */
        public String effectiveRemainDayExplain;

        /**
         * 奖励金编号
         */
        public String incomeDiscountId;

        /**
         * The nested class needs its own version id, since the outer class declares none; changing
         * it makes older serialized entries fail to deserialize.
         */
        private static final long serialVersionUID = 1957442244163829260L;

    }

}
