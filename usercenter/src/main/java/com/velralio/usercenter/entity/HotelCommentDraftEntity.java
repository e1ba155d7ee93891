/*
 * Holds a hotel comment being drafted: the CreateHotelCommentV2Req body, hotel name, image paths,
 * upload flags and comment image details. Every field starts non-null. The three list setters copy
 * their argument into the existing list instead of replacing it, so list references taken from the
 * getters stay valid after a set.
 */
package com.velralio.usercenter.entity;

import com.velralio.usercenter.entity.request.CreateHotelCommentV2Req;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotelCommentDraftEntity implements Serializable{

	private static final long serialVersionUID = 1L;

	private CreateHotelCommentV2Req hotelComment = new CreateHotelCommentV2Req();
	private String hotelName = "";
	private List<String> images = new ArrayList<String>();
	private List<Boolean> isAlreadyUpload = new ArrayList<Boolean>();
	//评论图片集合
	private List<HotelCommentImgInfo> commentImgInfos = new ArrayList<HotelCommentImgInfo>();


	public CreateHotelCommentV2Req getHotelComment() {
		return hotelComment;
	}
	
	public String getHotelName() {
		return hotelName;
	}

	/**
	 * Unlike the list setters, this stores the reference as given, null included.
	 */
	public void setHotelComment(CreateHotelCommentV2Req hotelComment) {
		this.hotelComment = hotelComment;
	}
	
	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}

	public List<String> getImages() {
		return images;
	}

	/**
	 * Copies the contents, so the field never becomes null and later edits to the argument do not
	 * reach the draft. Null empties it. Passing the list from getImages leaves it as it is.
	 */
	public void setImages(List<String> images) {
		// Without this check, clear would empty the very list that addAll then reads, leaving no
		// images.
		if(images == this.images) return;
		this.images.clear();
		if(images != null){
			this.images.addAll(images);
		}
	}

	public List<Boolean> getIsAlreadyUpload() {
		return isAlreadyUpload;
	}

	/**
	 * Same copy-in rule as setImages: null empties the list, and passing the list from
	 * getIsAlreadyUpload changes nothing.
	 */
	public void setIsAlreadyUpload(List<Boolean> isAlreadyUpload) {
		if(isAlreadyUpload == this.isAlreadyUpload) return;
		this.isAlreadyUpload.clear();
		if(isAlreadyUpload != null){
			this.isAlreadyUpload.addAll(isAlreadyUpload);
		}
	}

	public List<HotelCommentImgInfo> getCommentImgInfos() {
		return commentImgInfos;
	}

	/**
	 * Same copy-in rule again; the identity check keeps a self-assignment from wiping the image
	 * details.
	 */
	public void setCommentImgInfos(List<HotelCommentImgInfo> commentImgInfos) {
		if(commentImgInfos == this.commentImgInfos) return;
		this.commentImgInfos.clear();
		if(commentImgInfos != null){
			this.commentImgInfos.addAll(commentImgInfos);
		}
	}
}
