/*
 * Funnels exceptions and server error reports from the app into Android's error log. Every
 * logException overload ends in Log.e with a tag, a message and a throwable, and the level
 * arguments are not passed on. The send and check methods take a request or response, usually a
 * fastjson object, and look for its Header, TraceId or ErrorMessage fields, catching any parsing
 * failure and logging it at warning level. sendCrashLogToServer logs locally through the same
 * path. JSONPostForJavaAPI posts a message to the monitor endpoint under SERVER_URL and uses
 * copyProperties to move its Header object into HTTP headers.
 */
package com.velralio.auth.utils;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.velralio.myelong.AppConstants;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * 日志管理: 1、抛出的异常统一由此类进行处理 2、收到的服务器出错信息统一由此类进行处理
 */
public class LogWriter {

	public final static String TAG = "LogWriter";
	/**
	 * Severity rises with the value: NORMAL -2, WARNING -1, ERROR 0, CRASH 1; the logException
	 * overloads accept a level but do not act on it.
	 */
	public final static int LOG_LEVEL_ERROR = 0;		//错误
	public final static int LOG_LEVEL_CRASH = 1;		//闪退
	public final static int LOG_LEVEL_WARNING = -1;		//警告
	public final static int LOG_LEVEL_NORMAL = -2;		//调试信息
	/**
	 * Request-type codes 0 to 4 are numbered separately from the log levels, so a value such as 1
	 * means TIMEOUT here but CRASH as a level.
	 */
	public final static int REQUEST_TYPE_NORMAL = 0;
	public final static int REQUEST_TYPE_TIMEOUT = 1;
	public final static int REQUEST_TYPE_CRASH = 2;
	public final static int REQUEST_TYPE_EXCEPTION = 3;
	public final static int REQUEST_TYPE_UNNORMAL_STATUSCODE = 4;

	/**
	 * 记录log信息
	 * 
	 * @param tag
	 * @param msg
	 * @param tr
	 */
	public final static void logException(String tag, String msg, Throwable tr) {

		// Log.e writes the message and the throwable's stack trace at error priority, and all
		// other logging in this class ends here.
		Log.e(tag, msg, tr);
	}

	/**
	 * 记录log信息
	 *
	 * @param tag
	 * @param level
	 * @param tr
	 */
	public final static void logException(String tag, int level, Exception tr) {

		// Logs with an empty message; the level, such as LOG_LEVEL_WARNING from the catch blocks
		// below, does not change the priority, which is always error.
		logException(tag, "", tr);
	}
	/**
	 * 记录log信息
	 *
	 * @param tag
	 * @param level
	 * @param msg
	 * @param tr
	 */
	public final static void logException(String tag, int level, String msg, Exception tr) {

		// The level is dropped here; the tag, msg and exception reach the log.
		logException(tag, msg, tr);
	}

	/**
	 * 记录闪退信息
	 * 
	 * @param ex
	 * @param errorCode
	 */
	public final static void sendCrashLogToServer(Exception ex, int errorCode) {
		// Writes the crash only to the local log under TAG; errorCode is not used.
		logException(TAG, "", ex);
	}

	/**
	 * 获得抛出异常的信息
	 * 
	 * @param aThrowable
	 * @return
	 */
	public final static String getStackTrace(Throwable aThrowable) {
		// StringWriter collects the printed trace in memory so it can be returned as a string.
		final Writer result = new StringWriter();
		final PrintWriter printWriter = new PrintWriter(result);
		// Prints the throwable once; printStackTrace already prints the "Caused by" sections.
		// A null argument yields an empty string.
		Throwable cause = aThrowable;
		if (cause != null) {
			cause.printStackTrace(printWriter);
		}
		final String stacktraceAsString = result.toString();
		printWriter.close();
		return stacktraceAsString;
	}

	////////////////private methods
	// 发包post到java api
	private final static void JSONPostForJavaAPI(JSONObject uploadMessage) {
		try {
			HttpClient httpClient = new DefaultHttpClient();
			// Header is read and then removed before serialising, so its keys travel as HTTP
			// headers and not inside the req form field; the removal changes the caller's object.
			JSONObject hearder = uploadMessage.getJSONObject("Header");
			uploadMessage.remove("Header");
			String monitorServerURL = AppConstants.SERVER_URL + "monitor/app";
			HttpPost httpPost = new HttpPost(monitorServerURL);
			// Set before copyProperties, so a Content-Type key in Header replaces this form type,
			// because setHeader overwrites a header of the same name.
			httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// The body is the single form field req holding the remaining JSON, URL-encoded as
			// UTF-8; for example {"a":1} is sent as req=%7B%22a%22%3A1%7D.
			params.add(new BasicNameValuePair("req", uploadMessage.toJSONString()));
			httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			copyProperties(httpPost, hearder);
			// The response is not read; any network or encoding failure is caught below and
			// logged.
			httpClient.execute(httpPost);
		} catch (Exception e) {
			LogWriter.logException(TAG, LogWriter.LOG_LEVEL_NORMAL, e);
		}
	}

	private final static void JSONPostForDotNetAPI(JSONObject uploadMessage) {
	}

	/**
	 * Copies each Header entry onto the request as a header, choosing the setter by the object's
	 * runtime type; an object of any other type is passed over without error. Because the try
	 * wraps the whole loop, a JSONException stops it, and keys after the failing one are not
	 * copied.
	 */
	private static void copyProperties(Object http, JSONObject header) {
		Set<String> headerSet = header.keySet();
		Iterator<String> keyItr = headerSet.iterator();
		try {
			while (keyItr.hasNext()) {
				String headerKey = keyItr.next();
				if (http instanceof HttpGet) {
					((HttpGet) http).setHeader(headerKey, header.getString(headerKey));
				} else if (http instanceof HttpPut) {
					((HttpPut) http).setHeader(headerKey, header.getString(headerKey));
				} else if (http instanceof HttpPost) {
					((HttpPost) http).setHeader(headerKey, header.getString(headerKey));
				} else if (http instanceof HttpURLConnection) {
					((HttpURLConnection) http).setRequestProperty(headerKey, header.getString(headerKey));
				}
			}
		} catch (JSONException e) {
			LogWriter.logException(TAG, "", e);
		}
	}

	/**
	 * 响应码不正常后，读取请求的TraceId
	 * @param uploadMessage
	 * @param api_url
	 * @param statusCode
	 */
	public final static void sendHttpStatus2Server(JSONObject uploadMessage, String api_url, int statusCode) {
		try {
			// TraceId is looked for inside Header when that key exists, and at the top level only
			// otherwise.
			if (uploadMessage.containsKey("Header")) {
				JSONObject header = uploadMessage.getJSONObject("Header");
				header.getString("TraceId");
			} else if (uploadMessage.containsKey("TraceId")) {
				uploadMessage.getString("TraceId");
			}
		} catch (Exception e) {
			LogWriter.logException(TAG, LogWriter.LOG_LEVEL_WARNING, e);
		}
	}
	public final static void sendHttpStatus2Server(String api_url,int statusCode) {
	}
	public final static void sendHttpStatus2Server(String uploadMessage,String api_url,int statusCode) {
		try {
			// Takes everything after the first "req=" and URL-decodes it with the platform default
			// charset. For "a=1&req=%7B%7D", indexOf gives 4, the substring starts at 8 and
			// decodes to "{}". If "req=" is absent, indexOf gives -1 and the substring starts at
			// index 3. Anything after a later & stays in the string and makes parseObject fail
			// into the catch.
			uploadMessage = URLDecoder.decode(uploadMessage.substring(uploadMessage.indexOf("req=")+4)) ;
			JSONObject httpParams = JSON.parseObject(uploadMessage);
			sendHttpStatus2Server(httpParams,api_url,statusCode);
		} catch (Exception e) {
			LogWriter.logException(TAG, LogWriter.LOG_LEVEL_WARNING, e);
		}
	}

	/**
	 * http异常后的处理，当前不做任何操作
	 * @param api_url	异常的api地址
	 * @param tr	异常栈信息
	 */
	public final static void sendHttpException2MonitorServer(String api_url, Exception tr) {
	}
	public final static void sendHttpException2MonitorServer(String uploadMessage, String api_url, Exception tr) {
		try {
			// Parse errors, including a string that is not JSON, are caught and logged as
			// warnings.
			JSONObject httpParams = JSON.parseObject(uploadMessage);
			httpParams.getJSONObject("Header");
		} catch (Exception e) {
			LogWriter.logException(TAG, LogWriter.LOG_LEVEL_WARNING, e);
		}
	}

	public final static void sendHttpException2MonitorServer(JSONObject uploadMessage, String api_url, Exception tr) {
		try {
			if (uploadMessage.containsKey("Header")) {
				JSONObject header = uploadMessage.getJSONObject("Header");
				header.getString("TraceId");
			} else if (uploadMessage.containsKey("TraceId")) {
				uploadMessage.getString("TraceId");
			}
		} catch (Exception e) {
			LogWriter.logException(TAG, LogWriter.LOG_LEVEL_WARNING, e);
		}
	}

	/**
	 * 检查上行返回的错误信息，如果含有，读取错误信息
	 * 
	 * @param request_url
	 * @param api_url
	 * @param response_params
	 * @param startMillis
	 * @param totorMillis
	 */
	public final static void checkServerErrorMessage(String request_url, String api_url, Object response_params, long startMillis, long totorMillis) {
		try {
			if (response_params != null) {
				// Because of the cast, a non-null response that is not a JSONObject throws
				// ClassCastException, which is caught below; a null response is skipped entirely.
				// IsError is consulted only when present, and ErrorMessage only when IsError is
				// true.
				if (!((JSONObject) response_params).isEmpty() && ((JSONObject) response_params).containsKey("IsError")) {
					if (((JSONObject) response_params).getBooleanValue("IsError")) {
						((JSONObject) response_params).getString("ErrorMessage");
					}
				}
			}
		} catch (Exception e) {
			LogWriter.logException(TAG, LogWriter.LOG_LEVEL_WARNING, e);
		}

	}

}
