package com.velralio.myelong.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.LogWriter;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

/**
 * Uploads a file as multipart/form-data: the params as text parts, the file as part "file".
 */
public class UploadUtil {

	private static final String TAG = "UploadUtil";
	private static UploadUtil instance;

	public static synchronized UploadUtil getInstance(Context context) {
		if (instance == null) {
			instance = new UploadUtil();
		}
		return instance;
	}

	/**
	 * Returns the server's JSON answer, or null when the upload or the answer fails.
	 */
	public JSONObject uploadFile(String filePath, String requestURL, JSONObject params) {
		String boundary = UUID.randomUUID().toString();
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(requestURL).openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			DataOutputStream out = new DataOutputStream(conn.getOutputStream());
			if (params != null) {
				for (Map.Entry<String, Object> param : params.entrySet()) {
					out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\""
							+ param.getKey() + "\"\r\n\r\n" + param.getValue() + "\r\n").getBytes("UTF-8"));
				}
			}
			File file = new File(filePath);
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
					+ file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
			InputStream in = new FileInputStream(file);
			copy(in, out);
			in.close();
			out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
			out.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			InputStream body = conn.getInputStream();
			copy(body, answer);
			body.close();
			return JSON.parseObject(answer.toString("UTF-8"));
		} catch (Exception e) {
			LogWriter.logException(TAG, "", e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static void copy(InputStream in, java.io.OutputStream out) throws java.io.IOException {
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) != -1) {
			out.write(buf, 0, n);
		}
	}
}
