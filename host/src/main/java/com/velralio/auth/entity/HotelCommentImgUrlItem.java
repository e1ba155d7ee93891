/*
 * Pairs an Id with an ImageUrl for one image entry, with getters that carry JSONField names for
 * the same capitalized keys; both fields start null.
 */
package com.velralio.auth.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class HotelCommentImgUrlItem implements Serializable{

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
