/*
 * Watches the SMS content provider and, on each change, reads the newest unread message from any
 * sender in addressNos, then passes the first standalone six-digit number in its body to the
 * listener. onChange builds the query's OR clause and argument array from that list, and the
 * static extractor scans the body with a regular expression.
 */
package com.velralio.auth.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.velralio.auth.interfaces.OnSMSReceiveListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsObserver extends ContentObserver {
	// 短信内容解析
		public static final String TAG = "SmsObserver";
		private Activity activity;
		private OnSMSReceiveListener callback;
		public final static Uri SMS_INBOX = Uri.parse("content://sms/");
		public String addressNo = "106900008378";
		public final static int DIGITS = 6;
		
		public  String[] addressNos = {"10690042785","106900008378","106980001616","106903291616","106901298816638","1065980530032095","106980000885785","10698000161601616",
			 "106902282095","10690520785","10655020009931616","1069800016162","1069800016161"};
		public SmsObserver(Activity activity,Handler handler, OnSMSReceiveListener callback,String addressNo) {
			super(handler);
			this.callback = callback;
			this.activity = activity;
			this.addressNo = addressNo;
		}

		// 当短信收件箱发生变化时会被调用
		@Override
		public void onChange(boolean selfChange) {
			Cursor cur = null;
			try {
				
				ContentResolver cr = activity.getContentResolver();
				String[] projection = new String[] { "_id", "address", "read",
						"body" }; // 要查询的列名
				String where = "("; // 查询条件
				// One extra slot holds the read flag, filled last so placeholders and arguments
				// line up, for example 13 addresses give 14 arguments.
				String[] params = new String[addressNos.length+1]; // 查询参数

				for (int i = 0; i < addressNos.length; i++) {
					if (i == 0) {
						where += " address = ?";
					} else {
						where += " OR address = ?";
					}
					params[i] = addressNos[i];
				}
				where += ") AND read = ? ";
				params[params.length - 1] = "0"; // read参数为0表示未读
				// Sorting by _id descending puts the newest matching message first.
				cur = cr.query(SMS_INBOX, projection, where, params, "_id desc");
				if (cur == null) {
					return;
				}
				while (cur != null && cur.getCount() > 0) {
					ContentValues values = new ContentValues();
					values.put("read", "1");
					// The cursor starts before the first row, so one move reaches the newest
					// message; the break makes the loop body run at most once.
					cur.moveToNext();
					int smsbodyColumn = cur.getColumnIndex("body");
					String smsBody = cur.getString(smsbodyColumn);
					callback.getSms(getDynamicPassword(smsBody));
					break;
				}
			} catch (Exception e) {
				LogWriter.logException(TAG, "", e);
			}finally{
				if(cur != null)
					cur.close();
			}
		}
		
		// 正则截取动态密码
		public static String getDynamicPassword(String content) {
			Pattern continuousNumberPattern = Pattern
					.compile("(?<![0-9])([0-9]{" + DIGITS + "})(?![0-9])");
			Matcher m = continuousNumberPattern.matcher(content);
			String dynamicPassword = "";
			if (m.find()) {
				dynamicPassword = m.group();
			}
			return dynamicPassword;

		}
}
