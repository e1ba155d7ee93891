/*
 * Describes one hotel review image by its id and a list of HotelCommentImgUrlItem entries, each
 * holding an id and a URL; JSONField getters fix the keys ImageId and SpecificationImages.
 */
package com.velralio.myelong.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class HotelCommentImgInfo implements Serializable {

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
		this.ImageId = imageId;
	}

	public void setSpecificationImages(
			List<HotelCommentImgUrlItem> specificationImages) {
		this.SpecificationImages = specificationImages;
	}

}
