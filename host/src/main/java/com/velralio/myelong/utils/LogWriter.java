/*
 * Logging helpers that write exceptions to the Android log at error level, plus hooks for
 * reporting HTTP status, HTTP exceptions and server error replies. The logException overloads all
 * go to Log.e and ignore the level argument where one is given. The report methods that have a
 * body parse or look up fields such as Header, TraceId and ErrorMessage inside try blocks and log
 * any failure as a warning. JSONPostForJavaAPI builds and sends a request, moving the Header
 * object of its JSON into HTTP headers through copyProperties.
 */
package com.velralio.myelong.utils;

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

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * execution flow monitor
 */
public class LogWriter {
	public final static String TAG = "LogWriter";
	/**
	 * Request kinds 0 to 4; sendCrashLogToServer takes one as its type argument and only logs the
	 * exception.
	 */
	public final static int REQUEST_TYPE_NORMAL = 0;
	public final static int REQUEST_TYPE_TIMEOUT = 1;
	public final static int REQUEST_TYPE_CRASH = 2;
	public final static int REQUEST_TYPE_EXCEPTION = 3;
	public final static int REQUEST_TYPE_UNNORMAL_STATUSCODE = 4;
	
	/**
	 * Levels run from -2 (normal) to 1 (crash); the logException overloads accept them but do not
	 * write them.
	 */
	public final static int LOG_LEVEL_NORMAL = -2;
	public final static int LOG_LEVEL_WARNING = -1;
	public final static int LOG_LEVEL_ERROR = 0;
	public final static int LOG_LEVEL_CRASH = 1;
	
	//just print the exception to console
	
	public final static void logException(String TAG, String desc, Throwable t) {
		Log.e(TAG, desc, t);
	}
	
	/**
	 * Logs with an empty message, so only the exception's stack trace carries information.
	 */
	public final static void logException(String TAG, int level, Exception t) {
		Log.e(TAG, "", t);
	}
	
	/**
	 * level is not written; desc and the exception are logged.
	 */
	public final static void logException(String TAG, int level, String desc, Exception t) {
		Log.e(TAG, desc, t);
	}
	
	public final static void sendCrashLogToServer(Exception ex, int type) {
		logException(TAG, "", ex);
	}
	
	/**
	 * printStackTrace already prints the cause chain, so the throwable is printed once.
	 */
	public final static String getStackTrace(final Throwable throwable) {
		// A null throwable leaves the writer empty, and the method returns an empty string.
		final Writer sw = new StringWriter();
		final PrintWriter pw = new PrintWriter(sw);
		Throwable cause = throwable;
		if(cause != null) {
			cause.printStackTrace(pw);
		}
		final String stacktraceAsString = sw.toString();
		pw.close();
		return stacktraceAsString;
	}
	
	private static final void JSONPostForJavaAPI(JSONObject param) {
		try {
			HttpClient client = new DefaultHttpClient();
			// Header must be read before the remove below, which takes it out of param; if param
			// has no Header this is null, copyProperties throws, the catch logs it and no request
			// is sent.
			JSONObject hearder = param.getJSONObject("Header");
			
			param.remove("Header");
			
			String monitorServerURL = AppConstants.SERVER_URL + "monitor/app";
			HttpPost request = new HttpPost(monitorServerURL);
			
			request.setHeader("Content-Type", "application/x-www-form-urlencoded");
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// The rest of the JSON goes as a single form field named req, URL-encoded as UTF-8.
			params.add(new BasicNameValuePair("req", param.toJSONString()));
			request.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			copyProperties(request, hearder);
			client.execute(request);
		}catch(Exception e) {
			logException(TAG, LOG_LEVEL_NORMAL, e);
		}
	}
	
	private static final void JSONPostForDotNetAPI(JSONObject param) {
	}
	
	/**
	 * copies every header entry onto the given request
	 */
	private static void copyProperties(Object http, JSONObject header) {
		// Each Header entry becomes one HTTP header on the target; a target of any other type is
		// passed over without error.
		Iterator<String> keys = header.keySet().iterator();
		// The try wraps the whole loop, so a JSONException on one key stops the copying of every
		// key after it.
		try {
			while (keys.hasNext()) {
				String key = keys.next();
				if (http instanceof HttpGet) {
					((HttpGet) http).setHeader(key, header.getString(key));
				} else if (http instanceof HttpPut) {
					((HttpPut) http).setHeader(key, header.getString(key));
				} else if (http instanceof HttpPost) {
					((HttpPost) http).setHeader(key, header.getString(key));
				} else if (http instanceof HttpURLConnection) {
					((HttpURLConnection) http).setRequestProperty(key, header.getString(key));
				}
			}
		} catch (JSONException e) {
			logException(TAG, "", e);
		}
	}
	
	public final static void sendHttpStatus2Server(String url, int statusCode) {
		
	}
	
	public final static void sendHttpStatus2Server(String http, String url,int statusCode)
	{
		try {
			// Takes the text after the first "req=", URL-decodes it and parses it as JSON; with no
			// "req=" indexOf gives -1, so substring starts at -1 + 4 = 3 and the parse sees the
			// string minus its first three characters.
			JSONObject json = JSON.parseObject(URLDecoder.decode(http.substring(http.indexOf("req=") + 
					"req=".length())));
			sendHttpStatus2Server(json,url,statusCode);
		}catch(Exception e) {
			logException(TAG, LOG_LEVEL_WARNING, e);
		}
	}

	public final static void sendHttpStatus2Server(JSONObject params,String url,int statusCode) {
		try {
			// TraceId is looked up in the Header object when one is present, otherwise at the top
			// level; if neither is present nothing is read.
			if (params.containsKey("Header")) {
				params.getJSONObject("Header").getString("TraceId");
			}else if (params.containsKey("TraceId")) {
				params.getString("TraceId");
			}
		}catch(Exception e) {
			logException(TAG, LOG_LEVEL_WARNING, e);
		}
	}

	public static final void sendHttpException2MonitorServer(
			String url,
			Exception e) {
	}

	public static final void sendHttpException2MonitorServer(
			String json,String url,
			Exception e) {
		try {
			// A malformed json string throws here and is logged as a warning.
			JSONObject params = JSON.parseObject(json);
			params.getJSONObject("Header");
		}catch(Exception ex)
		{
			logException(TAG, LOG_LEVEL_WARNING, ex);
		}
		
	}
	
	public static final void sendHttpException2MonitorServer(
			JSONObject params,
			String url,
			Exception e) {

		try {
			if (params.containsKey("Header")) {
				params.getJSONObject("Header").getString("TraceId");
			}else if (params.containsKey("TraceId")) {
				params.getString("TraceId");
			}
		}catch(Exception ex) {
			logException(TAG, LOG_LEVEL_WARNING, ex);
		}
	}

	/**
	 * Check from server response whether it has an error
	 * @param traceID
	 * @param url
	 * @param result
	 * @param startTime
	 * @param costTime
	 */
	public static final void checkServerErrorMessage(String traceID,
			String url,
			Object result, 
			long startTime,
			long costTime) {
		try {
			// result must be a JSONObject, since any other type throws ClassCastException, which
			// is logged as a warning; only a non-empty object whose IsError is true reaches the
			// ErrorMessage lookup.
			if(result != null 
					&& !((JSONObject)result).isEmpty() 
					&& ((JSONObject)result).containsKey("IsError")
					&& ((JSONObject)result).getBooleanValue("IsError")) {
				((JSONObject)result).getString("ErrorMessage");
			}
		}catch(Exception e) {
			logException(TAG, LOG_LEVEL_WARNING, e);
		}
	}
	
}
