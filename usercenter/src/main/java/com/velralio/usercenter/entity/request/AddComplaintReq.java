/*
 * Complaint submission body made of public fields, nearly all Strings. cancelOrderType and type
 * are ints whose codes are not defined in this class, and both are 0 when left unset.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 提交投诉
 */
public class AddComplaintReq extends RequestOption
{
    /**
     * Fixed serialization id; keep it unchanged unless the field layout changes incompatibly.
     */
    private static final long    serialVersionUID = 1L;

    /**
     * 卡号
     */
    public String                CardNo;

    /**
     * 预订人手机号码
     */
    public String                mobile;

    /**
     * 订单号
     */
    public String                orderId;

    /**
     * 投诉内容
     */
    public String                complaintDescription;

    /**
     * 取消订单理由
     */
    public int                   cancelOrderType;

    /**
     * 投诉IP
     */
    public String                opip;

    /**
     * 产品大类
     */
    public String                productCategory;

    /**
     * 分类子类
     */
    public String                categoryCode;

    /**
     * 原因小类
     */
    public String                contentCode;

    /**
     * 投诉出处
     */
    public String                complaintFrom;

    /**
     * 投诉类型
     */
    public int                   type;

    /**
     * 当前操作人员工号
     */
    public String                operator;

    /**
     * 88用户用此字段上传体验圈的图片的key
     */
    public String                attachments;
}
