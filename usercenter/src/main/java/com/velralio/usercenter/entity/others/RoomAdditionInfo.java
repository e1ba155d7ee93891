/*
 * Holds one key, description and content entry for a room attribute; RoomGroupInfo's lookups match
 * on Key and return Content. Decoding goes through the annotated setters, while other code reads
 * the public fields directly.
 */
package com.velralio.usercenter.entity.others;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 
 * RoomAdditionInfo(额外信息)
 */

public class RoomAdditionInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 属性键
	 */
	public String Key;
	
	@JSONField(name = "Key")
	public void setKey(String mKey) {
		Key = mKey;
	}
	/**
	 * 属性描述
	 */
	public String Desp;
	
	@JSONField(name = "Desp")
	public void setDesp(String mDesp) {
		Desp = mDesp;
	}
	/**
	 * 属性内容
	 */
	public String Content;
	
	@JSONField(name = "Content")
	public void setContent(String content) {
		Content = content;
	}
	
}
