/*
 * Pairs an id with an image URL for the SpecificationImages list of HotelCommentImgInfo; JSONField
 * getters keep the capitalized keys Id and ImageUrl.
 */
package com.velralio.myelong.entity;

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
		this.Id = id;
	}

	public void setImageUrl(String imageUrl) {
		this.ImageUrl = imageUrl;
	}

}
