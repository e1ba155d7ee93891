/*
 * Response for the cash return order detail page: a count and a list of WithdrawInfo entries, one
 * per bank card withdrawal, with the IsError, ErrorCode and ErrorMessage trio. Each WithdrawInfo
 * links to a CashOutDescribe holding dated detail lines and to a CashOutFlow holding a current
 * node number and the list of flow nodes. Every nested type is Serializable with its own version
 * id.
 */
package com.velralio.usercenter.entity.response;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 功能：现金反现订单详情页，返回的所有数据集
 */
public class GetCashOutAndVisualizationResp implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     *个数
     */
    public int totalCount;
    /**
     * 提现信息列表
     */
    public List<WithdrawInfo> withdrawInfoList;

    public boolean IsError;

    public String ErrorCode;

    public String ErrorMessage;

    /**
     * 针对每家银行卡返回的提现数据集合（包含详情，流程）
     */
    public static class WithdrawInfo implements Serializable{

        private static final long serialVersionUID = 1L;
        /**
         * 打开标志位
         */
        public boolean isOpen = false;

        /**
         * isClicked, like isOpen above, starts false for each new instance, and nothing in this
         * class changes either flag.
         */
        public boolean isClicked = false;

        /**
         * 银行名称
         */
        public String bankName;
        public String paymentId;
        /**
         * 银行卡账户名称
         */
        public String bankAccountName;
        /**
         * 操作时间
         */
        public String operateTime;
        /**
         * 金额
         */
        public BigDecimal amount;
        /**
         * 流程详情
         */
        public CashOutDescribe cashOutDescribe;
        /**
         * 流程信息
         */
        public CashOutFlow cashOutFlow;

        /**
         * 银行卡账号
         */
        public String bankAccountNo;

    }


    /**
     * 反现流程
     */
    public static class CashOutFlow implements Serializable{

        private static final long serialVersionUID = 1L;
        /**
         * currentNode is an int, so it reads 0 when the value was never set.
         */
        public int currentNode;
        public List<FlowNode> flow;

    }

    /**
     * 提款流程所用节点的数据
     */
    public static class FlowNode implements Serializable{
        private static final long serialVersionUID = 1L;
        public String name;
        public int node;
        public int groupid;

    }

    /**
     * 反现详情返回的列表 包含(1.日期 2.描述文案)
     */
    public static class CashOutDescribe  implements Serializable {

        private static final long serialVersionUID =1L;

        public List<DetailNode> detailList;

    }

    public static class DetailNode implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Each detail line pairs its text with a time kept as a string, not as a parsed date.
         */
        public String detail;
        public String time;

    }

}
