/*
 * Watches the SMS content provider and, on each change, reads the newest unread message sent from
 * any number in addressNos. It extracts the first run of exactly six digits from that message's
 * body and hands it to the listener. The selection is built with one placeholder per number plus
 * one for read, so its params array has addressNos.length + 1 entries.
 */
package com.velralio.myelong.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.dp.android.elong.crash.LogWriter;
import com.velralio.myelong.interfaces.OnSMSReceiveListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @说明     获取短信内容     
 */
public class SmsObserver extends ContentObserver{  
	public static final String TAG = "SmsObserver";
    public static final Uri SMS_INBOX = Uri.parse("content://sms/");  
      
    /**
     * Length of the code to extract; getDynamicPassword builds its pattern from this value.
     */
    public static final int DIGITS = 6;  
    
    public String addressNo = "106900000002";
    public String[] addressNos = new String[] {"10690000001", "106900000002", 
    		"106900000003", "106900000004", "106900000000005", "1069000000000006", 
    		"106900000000007", "10690000000000008", "106900000009", "10690000010", 
    		"10690000000000011", "1069000000012", "1069000000013"};
    
    private OnSMSReceiveListener callback;
    
    private Activity activity;
    /**
     * The handler decides which thread onChange runs on, and the activity supplies the
     * ContentResolver for queries.
     */
    public SmsObserver(Activity activity,Handler handler, OnSMSReceiveListener callback, String addressNo) {  
        super(handler);  
        this.callback = callback;  
        this.activity = activity;
        this.addressNo = addressNo;
    }  
    public void onChange(boolean selfChange) {  
        Cursor cur = null;
        try {
        	ContentResolver cr = activity.getContentResolver();  
            String[] projection = new String[] { "_id", "address", "read",  
                    "body" };
            
            // With n numbers the clause becomes "( address = ? OR ... OR address = ?) AND read = ?
            // " and the last param is "0", so only unread messages match.
            String where = "(";
            String[] params = new String[addressNos.length + 1];
            int i = 0;
            for(;i < addressNos.length; i++) {
            	if (i == 0) {
            		where += " address = ?";
            	}else {
            		where += " OR address = ?";
            	}
            	
                params[i] = addressNos[i];
            }
            where += ") AND read = ? ";
            params[params.length -1] = "0";
            
            // Sorting by _id descending puts the newest matching message first, and only that row
            // is read.
            cur = cr.query(SMS_INBOX, projection, where, params, "_id desc");  
            if (cur == null) {  
                return;  
            }  
            if (cur != null && cur.getCount() > 0) {  
            	ContentValues values = new ContentValues();  
            	values.put("read", "1");  
                cur.moveToNext();

                int smsbodyColumn = cur.getColumnIndex("body");
                String smsBody = cur.getString(smsbodyColumn);  

                //获取动态密码并回调
                callback.getSms(getDynamicPassword(smsBody));  
            }
        }catch(Exception e) {
        	LogWriter.logException(TAG, "", e);
        }finally {
        	// The cursor is closed both after a normal read and after an exception.
        	if (cur != null) cur.close();
        }
        
        
    }  
  
    public static String getDynamicPassword(String content) {  
        // The lookarounds reject digits on either side, so in "code 1234567, 654321" the
        // seven-digit run is skipped and 654321 is returned; with no match the result is an empty
        // string.
        Pattern continuousNumberPattern = Pattern.compile("(?<![0-9])([0-9]{" + DIGITS + "})(?![0-9])");  
        Matcher m = continuousNumberPattern.matcher(content);  
        String dynamicPassword = "";  
        if (m.find()) {  
            dynamicPassword = m.group();  
        }  
        return dynamicPassword;  
    }  
}
