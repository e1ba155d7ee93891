/*
 * Reads a whole response stream, decompressing it as LZSS, GZIP or not at all, decodes it as UTF-8
 * and passes it through JSONHelper.validateJsonString. unzip returns that text together with a
 * status code. unzipJson maps a type name to an UnzipType and calls unzip. It then parses the text
 * with fastjson, or on a failure status returns JSONHelper.obtainErrorObject for that status.
 */
package com.velralio.myelong.utils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.LogWriter;
import com.velralio.framework.net.io.LZSSInputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.zip.GZIPInputStream;

public class UnzipTool
{
	private static final String TAG = "CompressUtil";
	
	public static final int EVENT_OK = -1;
	public static final int EVENT_NETWORK_ERROR = 0;
	public static final int EVENT_SERVER_ERROR = 1;
	public static final int EVENT_JSON_ERROR = 2;
	
	public static final String KEY_JSONHELPER_ERROR = "jsonHelperError";
	public static final String KEY_JSONHELPER_ERRORCODE = "errorCode";
	
	/**
	 * Each constant's desc is the string that unzipJson(InputStream, String) compares against the
	 * caller's type name.
	 */
	static public enum UnzipType
	{
		LZSS("lzss"),
		GZIP("gzip"),
		DEFAULT("");
		
		private UnzipType(String desc)
		{
			setDesc(desc);
		}

		private String desc;
		public String getDesc()
		{
			return desc;
		}

		public void setDesc(String desc)
		{
			this.desc = desc;
		}		
	}
	
	public static class UnzipData
	{
		public UnzipData(int status, String data)
		{
			this.status = status;
			this.data = data;
		}
		public int status;
		public String data;
	}
	
	/**
	 * The stream is read to its end into memory; the finally block closes the stream that was
	 * read, which for DEFAULT is the caller's own stream.
	 */
	public static UnzipData unzip(InputStream is, UnzipType type)
	{
		UnzipData data;
		InputStream unzipIs = null;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try{
			byte[] buf = new byte[1024];
			int len = 0;
			String retSrc = null;
			switch(type)
			{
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
			
			while ((len = unzipIs.read(buf)) != -1)
			{
				bos.write(buf, 0, len);
			}
			retSrc = new String(bos.toByteArray(), "utf-8");
			retSrc = JSONHelper.validateJsonString(retSrc);
			data = new UnzipData(EVENT_OK, retSrc);
		}catch (UnsupportedEncodingException e){
			LogWriter.logException(TAG, "", e);
			data = new UnzipData(EVENT_NETWORK_ERROR, null);
		}catch (IOException e){
			LogWriter.logException(TAG, "", e);
			data = new UnzipData(EVENT_NETWORK_ERROR, null);
		}catch (JSONException e){
			LogWriter.logException(TAG, "", e);
			data = new UnzipData(EVENT_JSON_ERROR, null);
		}finally{
			if (unzipIs != null){
				try {
					unzipIs.close();
				} catch (IOException e) {
					LogWriter.logException(TAG, "", e);
				}
			}
			
			if (bos != null){
				try {
					bos.close();
				}
				catch (IOException e) {
					LogWriter.logException(TAG, "", e);
				}
			}
		}
		
		return data;
	}
	
	public static JSONObject unzipJson(InputStream inputStream, String unzString)
	{		
		
		// Matching is exact and case-sensitive: "gzip" selects GZIP, while "GZIP", null or any
		// unknown name falls back to DEFAULT and the stream is read uncompressed.
		UnzipTool.UnzipType needType = UnzipTool.UnzipType.DEFAULT;
		for (UnzipTool.UnzipType type : UnzipTool.UnzipType.values())
		{
			if (type.getDesc().equals(unzString))
			{
				needType = type;
				break;
			}
		}
		
		return unzipJson(inputStream, needType);
	}
	
	public static JSONObject unzipJson(InputStream inputStream, UnzipTool.UnzipType type)
	{
		JSONObject object;
		UnzipTool.UnzipData ud = UnzipTool.unzip(inputStream, type);
		
		switch(ud.status)
		{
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
