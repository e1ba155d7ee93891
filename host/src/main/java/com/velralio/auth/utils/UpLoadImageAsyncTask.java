/*
 * Uploads the image paths in Bimp.cdrr one at a time to the uploadHotelCommentImgV2 endpoint on a
 * background thread, and records each success at the same index in Bimp.isAlreadyUpload. The
 * callback gets beforeUpload and afterUpload on the main thread around the work. It gets
 * backSingleLoadResult, with each successful server reply, from the worker thread, so that method
 * must not touch views directly.
 */
package com.velralio.auth.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.alibaba.fastjson.JSONObject;
import com.velralio.auth.entity.HotelCommentImgInfo;
import com.velralio.myelong.AppConstants;
import com.velralio.myelong.utils.UploadUtil;

import java.util.ArrayList;
import java.util.List;

public class UpLoadImageAsyncTask extends AsyncTask<JSONObject, Void, Boolean> {

	private UpLoadImageAsynTaskCallBack imageCallback;
	private Context context;
	private String tagFrom;
	private List<HotelCommentImgInfo> imgInfos;

	public interface UpLoadImageAsynTaskCallBack {
		void beforeUpload();
		void backSingleLoadResult(JSONObject jsonObject);
		void afterUpload(boolean isSuccess);
	}
	public UpLoadImageAsyncTask(Context context,
			String tagFrom, UpLoadImageAsynTaskCallBack imageCallback) {
		super();
		this.imageCallback = imageCallback;
		this.context = context;
		this.tagFrom = tagFrom;
		this.imgInfos = new ArrayList<>();
	}

	@Override
	protected void onPreExecute() {
		imageCallback.beforeUpload();
		super.onPreExecute();
	}
	@Override
	protected Boolean doInBackground(JSONObject... params) {
		// Starts true, so if every entry is already marked uploaded the task reports success
		// without sending anything.
		boolean isSuccess = true;
		int index = 0;
		int count = Bimp.cdrr.size();
		String s = Bimp.cdrr.get(index);

		String requestURL = AppConstants.SERVER_URL_MTOOLS
				+ "uploadHotelCommentImgV2";
		try {
			UploadUtil uploadUtil = UploadUtil.getInstance(context);
			// Entries already marked in isAlreadyUpload are skipped, so a rerun sends only what is
			// not yet uploaded. The loop stops at the first failure, and params[0] goes with every
			// file.
			do {
				String path = Bimp.cdrr.get(index);
				if (!Bimp.isAlreadyUpload.get(index)) {
					JSONObject result = uploadUtil.uploadFile(path, requestURL, params[0]);
					if (result != null) {
						// A missing IsError counts as success.
						isSuccess = result.getBooleanValue("IsError") ? false : true;
						// Only entries that are still false reach this line, so it marks
						// successes; a failure leaves the entry due for the next run.
						Bimp.isAlreadyUpload.set(index, isSuccess ? true : false);
						if (isSuccess) {
							imageCallback.backSingleLoadResult(result);
						}
					} else {
						isSuccess = false;
					}
				}
				index++;
			} while (isSuccess && index < count);
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess = false;
		}
		return isSuccess;
	}

	@Override
	protected void onPostExecute(Boolean isSuccess) {
		imageCallback.afterUpload(isSuccess);
		super.onPostExecute(isSuccess);
	}


}
