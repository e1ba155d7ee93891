/*
 * Holds invoice mailing details in public fields and converts them to a JSONObject whose keys are
 * capitalized names such as InvoiceTitle and Postcode.
 */
package com.velralio.myelong.entity;

import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.LogWriter;

import java.io.Serializable;

/**
 * 发票实体
 */
public class Invoice implements Serializable
{
	public static final String TAG = "Invoice";
	private static final long serialVersionUID = 1L;
	/**
	 * 邮编
	 */
	public String m_postcode = "100000";
	/**
	 * 发票抬头
	 */
	public String m_title;
	/**
	 * 邮件类型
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
	 * 手机号
	 */
	public String m_phone;

	/**
	 * Unset fields are put as null values; on any exception the error is logged and null is
	 * returned, so callers must handle a null result.
	 */
	public JSONObject toJSONObject()
	{
		JSONObject result = null;
		try {
			result = new JSONObject();
			result.put("InvoiceTitle", m_title);
			result.put("Type", m_type);
			result.put("Receiver", m_receiver);
			result.put("Address", m_address);
			result.put("Postcode", m_postcode);
			result.put("Phone", m_phone);
		} catch (Exception e) {
			LogWriter.logException(TAG, "", e);
			result = null;
		}
		return result;
	}
}
