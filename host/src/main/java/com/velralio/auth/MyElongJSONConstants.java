/*
 * Holds the action name used for the version-two hotel comment image upload request.
 */
package com.velralio.auth;

public interface MyElongJSONConstants {
	
	public static final String ACTION_UPLOADHOTELCOMMENTIMGV2 = "uploadHotelCommentImgV2";
}
