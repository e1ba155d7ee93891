/*
 * Uploads one local file per call as a multipart/form-data POST over HttpURLConnection and returns
 * the server's JSON reply. One lazily created instance serves all callers. It has no fields, so
 * each call builds its own connection and random boundary. The body is written in a fixed order:
 * text parts, the file part header, the raw file bytes streamed through copy, then the closing
 * boundary.
 */
package com.velralio.myelong.utils;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.LogWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

/**
 * 上传文件: one file per multipart/form-data POST.
 */
public class UploadUtil {

	private static final String TAG = "UploadUtil";

	private static final int TIME_OUT = 30 * 1000;

	private static final String LINE_END = "\r\n";

	private static UploadUtil instance;

	public static synchronized UploadUtil getInstance(Context context) {
		// The method is synchronized, so two threads making the first call at once still share a
		// single instance.
		if (instance == null) {
			instance = new UploadUtil();
		}
		return instance;
	}

	/**
	 * Sends each entry of params as a text field and the file as the field "file".
	 * 
	 * @return the server's JSON answer, or null when the file is missing, the status is not 200
	 *         or the answer is not JSON
	 */
	public JSONObject uploadFile(String filePath, String requestURL, JSONObject params) {
		File file = new File(filePath);
		if (!file.isFile()) {
			return null;
		}
		String boundary = UUID.randomUUID().toString();
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(requestURL).openConnection();
			conn.setConnectTimeout(TIME_OUT);
			conn.setReadTimeout(TIME_OUT);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

			StringBuilder head = new StringBuilder();
			if (params != null) {
				for (Map.Entry<String, Object> entry : params.entrySet()) {
					head.append("--").append(boundary).append(LINE_END);
					head.append("Content-Disposition: form-data; name=\"").append(entry.getKey()).append("\"")
							.append(LINE_END).append(LINE_END);
					// Each value goes in through its string form, so a nested JSON object is sent
					// as its JSON text.
					head.append(entry.getValue()).append(LINE_END);
				}
			}
			head.append("--").append(boundary).append(LINE_END);
			head.append("Content-Disposition: form-data; name=\"file\"; filename=\"").append(file.getName())
					.append("\"").append(LINE_END);
			head.append("Content-Type: application/octet-stream").append(LINE_END).append(LINE_END);

			OutputStream out = conn.getOutputStream();
			out.write(head.toString().getBytes("UTF-8"));
			InputStream in = new FileInputStream(file);
			try {
				copy(in, out);
			} finally {
				in.close();
			}
			// The CRLF ends the file part. The boundary followed by two dashes marks the end of
			// the whole multipart body.
			out.write((LINE_END + "--" + boundary + "--" + LINE_END).getBytes("UTF-8"));
			out.close();

			// Reading the status is what completes the exchange. Any code other than 200 returns
			// null without reading the body.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			InputStream response = conn.getInputStream();
			try {
				copy(response, answer);
			} finally {
				response.close();
			}
			return JSONObject.parseObject(answer.toString("UTF-8"));
		} catch (Exception e) {
			LogWriter.logException(TAG, "", e);
			return null;
		} finally {
			if (conn != null) {
				// This runs on every path after the connection is opened, including the early null
				// return for a non-200 status.
				conn.disconnect();
			}
		}
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[4096];
		int len;
		while ((len = in.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
	}
}
