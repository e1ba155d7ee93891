/*
 * Process-wide singleton holding a logout-prompt flag, a JSON parameter string and a bank card
 * list. It is persisted by Java serialization to a fixed cache file through Utils.saveObject.
 * getInstance restores it from that file once, or else creates a fresh object and saves it. Most
 * setters write the whole object back right away, so the file follows memory.
 */
package com.velralio.usercenter.entity;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.LogWriter;
import com.velralio.usercenter.utils.Utils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamException;
import java.io.Serializable;

public class OthersData implements Serializable, Cloneable {
	public static final String TAG = "OthersData";

	private static final long serialVersionUID = 1L;
	public boolean requestLogoutPrompt;
	/**
	 * The JSON parameters are stored as text: getJparams parses them on each call, and setJparams
	 * stores value.toString().
	 */
	public String strJparams;
	public BankCardTypeResponse bankList;

	private static OthersData instance;

	private OthersData() {
	}

	public static OthersData getInstance() {
		if (instance != null) {
			return instance;
		}
		// A null result from restoreObject is treated as "no saved copy", and a new default object
		// is written to the file at once.
		OthersData newInstance = (OthersData) Utils.restoreObject("/data/data/com.dp.android.elong/cache/OthersData");
		if (newInstance != null) {
			instance = newInstance;
		} else {
			instance = new OthersData();
			Utils.saveObject("/data/data/com.dp.android.elong/cache/OthersData", instance);
		}
		return instance;
	}

	public void reset(){
		requestLogoutPrompt = false;
		strJparams = null;
		bankList = null;
		Utils.saveObject("/data/data/com.dp.android.elong/cache/OthersData", this);
	}
	
	public BankCardTypeResponse getBankList() {
		return bankList;
	}

	public void setBankList(BankCardTypeResponse banks) {
		this.bankList = banks;
		Utils.saveObject("/data/data/com.dp.android.elong/cache/OthersData", this);
	}

	/**
	 * Returns null when nothing is stored or when the text fails to parse; a parse error is only
	 * logged.
	 */
	public JSONObject getJparams() {
		JSONObject json = null;
		if (strJparams != null) {
			try {
				json = JSONObject.parseObject(strJparams);
			} catch (JSONException e) {
				LogWriter.logException(TAG, "", e);
			}
		}
		return json;
	}

	public void setJparams(JSONObject value) {
		if (value == null) {
			strJparams = null;
			Utils.saveObject("/data/data/com.dp.android.elong/cache/OthersData", this);
		} else {
			strJparams = value.toString();
			Utils.saveObject("/data/data/com.dp.android.elong/cache/OthersData", this);
		}
	}
	
	/**
	 * Works like setJparams(value), but with isNeedSave false the change stays in memory until
	 * Save or another saving setter runs.
	 */
	public void setJparams(JSONObject value, boolean isNeedSave) {
		if (value == null) {
			strJparams = null;
			if (isNeedSave) {
				Utils.saveObject("/data/data/com.dp.android.elong/cache/OthersData", this);
			}
		} else {
			strJparams = value.toString();
			if (isNeedSave) {
				Utils.saveObject("/data/data/com.dp.android.elong/cache/OthersData", this);
			}
		}
	}

	public boolean isRequestLogoutPrompt() {
		return requestLogoutPrompt;
	}

	public void setRequestLogoutPrompt(boolean requestLogoutPrompt) {
		this.requestLogoutPrompt = requestLogoutPrompt;
		Utils.saveObject("/data/data/com.dp.android.elong/cache/OthersData", this);
	}

	/**
	 * Java deserialization calls this method: it stores a clone of the object just read as the
	 * shared instance and returns it, so later getInstance calls see the restored data.
	 */
	public OthersData readResolve() throws ObjectStreamException, CloneNotSupportedException {
		instance = (OthersData) clone();
		return instance;
	}

	private void readObject(ObjectInputStream is) throws IOException, ClassNotFoundException {
		is.defaultReadObject();
	}

	public Object Clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public void Save() {
		Utils.saveObject("/data/data/com.dp.android.elong/cache/OthersData", this);
	}

}
