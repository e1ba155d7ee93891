/*
 * Holds invoice title, type, receiver, address, postcode and phone as public fields and turns them
 * into a JSONObject with capitalized keys. The postcode starts as 100000 unless it is replaced.
 */
package com.velralio.auth.entity;

import com.alibaba.fastjson.JSONObject;
import com.velralio.auth.utils.LogWriter;

import java.io.Serializable;

/**
 * 
 * 发票实体
 * 
 * 
 */
public class Invoice implements Serializable
{
    public static final String TAG = Invoice.class.getSimpleName();

    private static final long serialVersionUID = 1L;

    /**
     * 抬头
     */
    public String m_title;

    /**
     * 类型
     */
    public String m_type;

    /**
     * 收件人
     */
    public String m_receiver;

    /**
     * 地址
     */
    public String m_address;

    /**
     * 邮编
     */
    public String m_postcode = "100000";

    /**
     * 手机号码
     */
    public String m_phone;

    public Invoice()
    {

    }

    /**
     * Builds a new object on each call, and fields that are still null are put as null. If
     * anything throws, the exception is logged and null is returned, so callers must check for
     * null.
     */
    public JSONObject toJSONObject()
    {
        JSONObject jinvoice = null;
        try
        {
            jinvoice = new JSONObject();
            jinvoice.put("InvoiceTitle", m_title);
            jinvoice.put("Type", m_type);
            jinvoice.put("Receiver", m_receiver);
            jinvoice.put("Address", m_address);
            jinvoice.put("Postcode", m_postcode);
            jinvoice.put("Phone", m_phone);
        }
        catch (Exception e)
        {
            LogWriter.logException(TAG, "", e);
            jinvoice = null;
        }
        return jinvoice;
    }
}
