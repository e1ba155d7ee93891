/*
 * Holds a comment image's id and URL. @JSONField sits on the getters only, naming the keys Id and
 * ImageUrl, while the setters are plain.
 */
package com.velralio.usercenter.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class HotelCommentImgUrlItem implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private String Id;
	private String ImageUrl;
	
    @JSONField(name = "Id")
	public String getId() {
		return Id;
	}

    @JSONField(name = "ImageUrl")
	public String getImageUrl() {
		return ImageUrl;
	}

	public void setId(String id) {
		Id = id;
	}

	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}
}
