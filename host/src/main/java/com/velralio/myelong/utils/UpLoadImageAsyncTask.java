/*
 * AsyncTask that uploads the image paths in Bimp.cdrr one by one to the uploadHotelCommentImgV2
 * endpoint, sending params[0] with each file. Bimp.isAlreadyUpload holds a flag per index, so
 * entries uploaded before are skipped and a later run resumes from the first failure. beforeUpload
 * and afterUpload run on the UI thread around the work. backSingleLoadResult is called on the
 * background thread after each accepted upload.
 */
package com.velralio.myelong.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.alibaba.fastjson.JSONObject;
import com.velralio.myelong.AppConstants;
import com.velralio.myelong.entity.HotelCommentImgInfo;

import java.util.ArrayList;
import java.util.List;

public class UpLoadImageAsyncTask extends AsyncTask<JSONObject, Void, Boolean> {
	
	public interface UpLoadImageAsynTaskCallBack{
		
		public void backSingleLoadResult(JSONObject result);
		
		public void beforeUpload();
		
		public void afterUpload(boolean result);
	}
	
	private Context context;

	private UpLoadImageAsynTaskCallBack imageCallback;
	
	private List<HotelCommentImgInfo> imgInfos;

	private String tagFrom;

	public UpLoadImageAsyncTask(Context context,String tagFrom ,UpLoadImageAsynTaskCallBack imageCallback) {
		this.imageCallback = imageCallback;
		this.context = context;
		this.tagFrom = tagFrom;
		imgInfos = new ArrayList<HotelCommentImgInfo>();
	}

	@Override
	protected void onPreExecute() {
		imageCallback.beforeUpload();
		super.onPreExecute();
	}

	@Override
	protected Boolean doInBackground(JSONObject... params) {
		boolean isSuccess = true;
		int index = 0;
		// Bimp.cdrr must be non-empty and Bimp.isAlreadyUpload must have an entry per index; the
		// get(0) below runs outside the try, so an empty list throws out of doInBackground.
		int count = Bimp.cdrr.size();
		String firstPath = Bimp.cdrr.get(index);
		
		String requestURL = new StringBuilder(String.valueOf(AppConstants.SERVER_URL_MTOOLS)).append("uploadHotelCommentImgV2").toString();
		
		try {
			UploadUtil uploadUtil = UploadUtil.getInstance(context);
			do {
				String path = Bimp.cdrr.get(index);
				//use the upload sign to check is exist upload success
				if(!Bimp.isAlreadyUpload.get(index))
				{
					JSONObject result = uploadUtil.uploadFile(path, requestURL,params[0]);

					if (result != null) {
						// A response with IsError true counts as failure and stores a false flag;
						// a null response also fails but leaves the flag untouched, and the loop
						// stops at the first failure.
						isSuccess = result.getBooleanValue("IsError") == true ? false : true;
						Bimp.isAlreadyUpload.set(index,isSuccess);
						if (isSuccess) {
							imageCallback.backSingleLoadResult(result);
						}
					} else {
						isSuccess = false;
					}					
				}
				++index;
			} while (isSuccess && index < count);
		} catch (Exception e) {
			// An exception ends the loop, and the task reports failure.
			isSuccess = false;
			e.printStackTrace();
		}

		return isSuccess;
	}

	@Override
	protected void onPostExecute(Boolean isUploaded) {
		imageCallback.afterUpload(isUploaded);
		super.onPostExecute(isUploaded);
	}



}
