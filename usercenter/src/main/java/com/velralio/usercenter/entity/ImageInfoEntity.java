/*
 * Holds one image's size, Chinese name, type, upload path and image path as private fields behind
 * getters and setters. It implements ElongTravelEntity alongside Serializable.
 */
package com.velralio.usercenter.entity;

import com.velralio.infrastructure.entity.ElongTravelEntity;

import java.io.Serializable;

/**
 * 
 * 图片信息 
 * 
 */
public class ImageInfoEntity implements Serializable, ElongTravelEntity {
    
	private static final long serialVersionUID = 1L;
	private int imageSize;
	private String imageNameCn;
	private int imageType;
	private String uploadImagePath;
	private String imagePath;
	
	public int getImageSize() {
		return imageSize;
	}
	public void setImageSize(int imageSize) {
		this.imageSize = imageSize;
	}
	public String getImageNameCn() {
		return imageNameCn;
	}
	public void setImageNameCn(String imageNameCn) {
		this.imageNameCn = imageNameCn;
	}
	 
	
	public int getImageType() {
		return imageType;
	}
	public void setImageType(int imageType) {
		this.imageType = imageType;
	}
	public String getUploadImagePath() {
		return uploadImagePath;
	}
	public void setUploadImagePath(String uploadImagePath) {
		this.uploadImagePath = uploadImagePath;
	}
	public String getImagePath() {
		return imagePath;
	}
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	/**
	 * Built by string concatenation, so null names or paths show as "null" rather than throwing.
	 */
	@Override
	public String toString() {
		return "ImageInfoEntity [imageSize=" + imageSize + ", imageNameCn="
				+ imageNameCn + ", imageType=" + imageType
				+ ", uploadImagePath=" + uploadImagePath + ", imagePath="
				+ imagePath + "]";
	}

	
	 
}
