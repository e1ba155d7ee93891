/*
 * Holds the action name used to upload hotel comment images.
 */
package com.velralio.usercenter;

public interface MyElongJSONConstants {
	/**上传酒店点评图片*/
	public static final String ACTION_UPLOADHOTELCOMMENTIMGV2 = "uploadHotelCommentImgV2";
}
