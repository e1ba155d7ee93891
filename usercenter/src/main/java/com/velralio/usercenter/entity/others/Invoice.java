/*
 * Carries invoice details in public fields and maps them into a fastjson JSONObject whose keys
 * differ from the field names, so m_title becomes "InvoiceTitle". The postcode starts as "100000".
 */
package com.velralio.usercenter.entity.others;

import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.LogWriter;

import java.io.Serializable;

public class Invoice implements Serializable {

	private static final long serialVersionUID = 1L;
	public final static String TAG = "Invoice";

	/** 发票抬头 */
	public String m_title;
	/** 发票类型 */
	public String m_type;
	/** 接收人 */
	public String m_receiver;
	/** 联系地址 */
	public String m_address;
	/** 邮政编码（默认100000） */
	public String m_postcode = "100000";
	/** 联系电话 */
	public String m_phone;

	/**
	 * Unset fields are put with null values; on any exception it logs and returns null, so callers
	 * must handle a null result.
	 */
	public JSONObject toJSONObject() {
		JSONObject json = null;
		try {
			json = new JSONObject();
			json.put("InvoiceTitle", m_title);
			json.put("Type", m_type);
			json.put("Receiver", m_receiver);
			json.put("Address", m_address);
			json.put("Postcode", m_postcode);
			json.put("Phone", m_phone);
		} catch (Exception e) {
			LogWriter.logException(TAG, "", e);
			json = null;
		}
		return json;
	}

}
