/*
 * Sends the pictures listed in Bimp.cdrr one at a time on a background thread, each posted to the
 * server URL with "uploadComplaintPic" appended and the first JSONObject argument.
 * Bimp.isAlreadyUpload, at the same index, marks images already sent so they are skipped. The
 * callback gets beforeUpload first, backSingleLoadResult for each response without IsError, and
 * afterUpload with the overall result. The run stops at the first failure.
 */
package com.velralio.usercenter.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.alibaba.fastjson.JSONObject;
import com.velralio.myelong.AppConstants;
import com.velralio.usercenter.entity.HotelCommentImgInfo;
import com.velralio.myelong.utils.Bimp;
import com.velralio.myelong.utils.UploadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Same flow as UpLoadImageAsyncTask, but sends the images to the complaint picture endpoint.
 */
public class UpLoadRefundImageAsyncTask extends
		AsyncTask<JSONObject, Void, Boolean> {
	private UpLoadImageAsynTaskCallBack imageCallback;
	private Context context;
	private String tagFrom;

	private List<HotelCommentImgInfo> imgInfos;

	public UpLoadRefundImageAsyncTask(Context context, String tagFrom,
			UpLoadImageAsynTaskCallBack imageCallback) {
		this.imageCallback = imageCallback;
		this.context = context;
		this.tagFrom = tagFrom;
		this.imgInfos = new ArrayList<HotelCommentImgInfo>();
	}

	@Override
	protected void onPreExecute() {
		imageCallback.beforeUpload();
		super.onPreExecute();
	}

	@Override
	protected Boolean doInBackground(JSONObject... params) {
		// Starting at true means that if every image is already flagged as uploaded, nothing is
		// sent and the task reports success.
		boolean isSuccess = true;
		int i = 0;
		int imgCount = Bimp.cdrr.size();
		String dataTagFormer = Bimp.cdrr.get(i);
		StringBuffer requestURL = new StringBuffer();
		requestURL.append(AppConstants.SERVER_URL_NEWMYELONG).append(
				"uploadComplaintPic");
		UploadUtil uploadUtil;
		try {
			uploadUtil = UploadUtil.getInstance(context);
			while (true) {
				String picPath = null;
				picPath = Bimp.cdrr.get(i);
				// 添加判断是否已经上传过该图片，目的：图片上传失败后，图片变成暗色，再次点击上传时，不用再上传已经成功上传的图片
				boolean hasUpLoaded = Bimp.isAlreadyUpload.get(i);
				// Bimp.isAlreadyUpload needs at least as many entries as Bimp.cdrr, since it is
				// read at the same index.
				if (hasUpLoaded == false) {
					JSONObject object = uploadUtil.uploadFile(picPath,
							requestURL.toString(), params[0]);
					if (object != null) {
						if (object.getBooleanValue("IsError")) {
							isSuccess = false;
						} else {
							isSuccess = true;
						}

						// The flag is kept per image, so a later run sends only the images that
						// failed.
						Bimp.isAlreadyUpload.set(i, isSuccess);
						if (isSuccess) {
							imageCallback.backSingleLoadResult(object);
						}
					} else {
						// A null response counts as failure but leaves the image's flag unchanged.
						isSuccess = false;
					}
				}
				i++;
				// Skipped images leave isSuccess unchanged, so it holds the result of the last
				// upload tried.
				if (!isSuccess || i >= imgCount) {
					break;
				}
			}
		} catch (Exception e) {
			// Any exception, from UploadUtil or from reading either list, makes the whole run
			// report false.
			e.printStackTrace();
			isSuccess = false;
		}
        return isSuccess;
    }

	@Override
	protected void onPostExecute(Boolean isUploadSuccess) {
		imageCallback.afterUpload(isUploadSuccess);
		super.onPostExecute(isUploadSuccess);
	}

	public interface UpLoadImageAsynTaskCallBack {
		/**
		 * 准备上传时的回调
		 */
		public void beforeUpload();

		/**
		 * 上传结束后回调
		 */
		public void afterUpload(boolean isUploadResult);

		/**
		 * 每张图片上传结束后返回对应结果
		 */
		public void backSingleLoadResult(JSONObject object);
	}
}
