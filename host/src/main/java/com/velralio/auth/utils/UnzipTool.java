/*
 * Reads a whole response stream, decompressing it as LZSS, GZIP or not at all. It decodes the
 * bytes as UTF-8 and passes them through JSONHelper before returning them with a status code.
 * unzipJson picks the type from a text tag, calls unzip, then either parses the text into a
 * JSONObject or hands the status to JSONHelper.
 */
package com.velralio.auth.utils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.velralio.framework.net.io.LZSSInputStream;
import com.velralio.myelong.utils.JSONHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.zip.GZIPInputStream;

/**
 * 解压缩相关代码
 */
public class UnzipTool {
	
	/**
	 * Status codes carried in UnzipData; EVENT_OK is -1 and the other codes start at 0.
	 */
	public static final int EVENT_OK = -1;
	public static final int EVENT_NETWORK_ERROR = 0;
	public static final int EVENT_SERVER_ERROR = 1;
	public static final int EVENT_JSON_ERROR = 2;

	private static final String TAG = "CompressUtil";
	public static final String KEY_JSONHELPER_ERROR = "jsonHelperError";
	public static final String KEY_JSONHELPER_ERRORCODE = "errorCode";

	
	public static class UnzipData {
		/** 表示字符串的解压状态 */
		public int status;
		/** 解压出来的字符串 */
		public String data;
		public UnzipData(int status, String data) {
			this.status = status;
			this.data = data;
		}
	}
	
	/**
	 * Each type carries the tag text unzipJson matches; DEFAULT has an empty tag and reads the
	 * stream unchanged.
	 */
	public static enum UnzipType {
		LZSS("lzss"), GZIP("gzip"), DEFAULT("");
		private UnzipType(String desc) {
			setDesc(desc);
		}
		private String desc;
		public String getDesc() {
			return desc;
		}
		public void setDesc(String desc) {
			this.desc = desc;
		}
	}
	
	/**
	 * Reads the stream in 1 KB chunks until end of stream, so the whole body is held in memory. An
	 * IOException or encoding error gives EVENT_NETWORK_ERROR, and a JSONException gives
	 * EVENT_JSON_ERROR, both with null data. The finally block closes the decoding stream, which
	 * for DEFAULT is the caller's own stream.
	 */
	public static UnzipData unzip(InputStream is, UnzipType type) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		InputStream unzipIs = null;
		try {
			switch (type) {
			case LZSS:
				unzipIs = new LZSSInputStream(is);
				break;
			case GZIP:
				unzipIs = new GZIPInputStream(is);
				break;
			default:
				unzipIs = is;
				break;
			}
			byte[] buffer = new byte[1024];
			while (true) {
				int readBytes = unzipIs.read(buffer);
				if (readBytes == -1) {
					break;
				}
				bos.write(buffer, 0, readBytes);
			}
			String retSrc = new String(bos.toByteArray(), "utf-8");
			retSrc = JSONHelper.validateJsonString(retSrc);
			return new UnzipData(UnzipTool.EVENT_OK, retSrc);
		} catch (UnsupportedEncodingException e) {
			LogWriter.logException(TAG, "", e);
		} catch (IOException e) {
			LogWriter.logException(TAG, "", e);
		} catch (JSONException e) {
			LogWriter.logException(TAG, "", e);
			return new UnzipData(UnzipTool.EVENT_JSON_ERROR, null);
		} finally {
			if (unzipIs != null) {
				try {
					unzipIs.close();
				} catch (IOException e) {
					LogWriter.logException(TAG, "", e);
				}
			}
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e) {
					LogWriter.logException(TAG, "", e);
				}
			}
		}
		return new UnzipData(UnzipTool.EVENT_NETWORK_ERROR, null);
	}
	
	public static JSONObject unzipJson(InputStream inputStream, String unzString) {
		UnzipType needType = UnzipType.DEFAULT;
		// Matching is exact and case sensitive: "gzip" selects GZIP, while "GZIP", an unknown tag
		// or null falls back to DEFAULT.
		for (UnzipType type : UnzipType.values()) {
			if (type.getDesc().equals(unzString)) {
				needType = type;
				break;
			}
		}
		return unzipJson(inputStream, needType);
	}
	
	public static JSONObject unzipJson(InputStream inputStream, UnzipType type) {
		JSONObject object;
		UnzipData ud = unzip(inputStream, type);
		// Only EVENT_OK data is parsed; any other status is passed to
		// JSONHelper.obtainErrorObject.
		switch (ud.status) {
		case UnzipTool.EVENT_OK:
			object = JSONObject.parseObject(ud.data);
			break;
		default:
			object = JSONHelper.obtainErrorObject(ud.status);
			break;
		}
		return object;
	}
	
}
