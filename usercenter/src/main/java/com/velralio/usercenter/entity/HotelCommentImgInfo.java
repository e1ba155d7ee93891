/*
 * Holds one image id with a list of HotelCommentImgUrlItem entries as a plain Serializable bean,
 * read and written by fastjson through its getters and setters.
 */
package com.velralio.usercenter.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * Keys are fixed as "ImageId" and "SpecificationImages" on the getters.
 */
public class HotelCommentImgInfo implements Serializable {
	/**
	 * A fixed version id keeps Java-serialized copies readable while the field set stays
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;
	
	private String ImageId;
	private List<HotelCommentImgUrlItem> SpecificationImages;
	
    @JSONField(name = "ImageId")
	public String getImageId() {
		return ImageId;
	}

    @JSONField(name = "SpecificationImages")
	public List<HotelCommentImgUrlItem> getSpecificationImages() {
		return SpecificationImages;
	}

	public void setImageId(String imageId) {
		ImageId = imageId;
	}

	/**
	 * Stores the caller's list reference as is, so later edits to that list show through the
	 * getter.
	 */
	public void setSpecificationImages(List<HotelCommentImgUrlItem> specificationImages) {
		SpecificationImages = specificationImages;
	}
	
}
