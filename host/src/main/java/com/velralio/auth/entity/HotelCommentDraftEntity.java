/*
 * Stores a hotel comment draft: the comment request, the hotel name and three lists for image
 * paths, upload flags and uploaded image info. Each list is created once and owned by this object.
 * Its setter replaces the list's contents in place rather than the list itself, while its getter
 * hands out that same live list.
 */
package com.velralio.auth.entity;

import com.velralio.auth.entity.request.CreateHotelCommentV2Req;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotelCommentDraftEntity implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Starts as a new request, but setHotelComment stores whatever reference it gets, including
     * null.
     */
    private CreateHotelCommentV2Req hotelComment = new CreateHotelCommentV2Req();

    private String hotelName = "";

    private List<String> images = new ArrayList<String>();

    private List<Boolean> isAlreadyUpload = new ArrayList<Boolean>();
    
    private List<HotelCommentImgInfo> commentImgInfos = new ArrayList<HotelCommentImgInfo>();

    /**
     * 获取酒店评论
     * 
     * @return CreateHotelCommentV2Req
     */
    public CreateHotelCommentV2Req getHotelComment()
    {
        return hotelComment;
    }

	public String getHotelName() {
		return hotelName;
	}

	public void setHotelComment(CreateHotelCommentV2Req hotelComment) {
		this.hotelComment = hotelComment;
	}

	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}

	/**
	 * @return the images
	 */
	public List<String> getImages() {
		return images;
	}

	/**
	 * @param images the images to set
	 */
	public void setImages(List<String> images) {
		// Without this identity check, passing in the list from getImages would clear it first and
		// then copy from itself, leaving it empty; passing null just empties the list.
		if(images == this.images) return;
		this.images.clear();
		if(images != null) {
			this.images.addAll(images);
		}
	}

	/**
	 * 获取评论图片是否已经提交
	 * 
	 * @return 是否已提交
	 */
	public List<Boolean> getIsAlreadyUpload() {
		return isAlreadyUpload;
	}

	/**
	 * 设置评论图片是否已经提交
	 * 
	 * @param isAlreadyUpload 是否已提交
	 */
	public void setIsAlreadyUpload(List<Boolean> isAlreadyUpload) {
		// Same rule as setImages: the list object never changes, only its contents do.
		if(isAlreadyUpload == this.isAlreadyUpload) return;
		this.isAlreadyUpload.clear();
		if(isAlreadyUpload != null) {
			this.isAlreadyUpload.addAll(isAlreadyUpload);
		}
	}

	/**
	 * @return the commentImgInfos
	 */
	public List<HotelCommentImgInfo> getCommentImgInfos() {
		return commentImgInfos;
	}

	/**
	 * @param commentImgInfos the commentImgInfos to set
	 */
	public void setCommentImgInfos(List<HotelCommentImgInfo> commentImgInfos) {
		if(commentImgInfos == this.commentImgInfos) return;
		this.commentImgInfos.clear();
		if(commentImgInfos != null) {
			this.commentImgInfos.addAll(commentImgInfos);
		}
	}
}
