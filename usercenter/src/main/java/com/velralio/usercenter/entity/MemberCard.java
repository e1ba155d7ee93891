/*
 * Serializable plain holder of one card's type code, link, description and image, filled and read
 * directly through public fields.
 */
package com.velralio.usercenter.entity;

import java.io.Serializable;

public class MemberCard implements Serializable {

	private static final long serialVersionUID = 1L;

	public int type;
	public String url;
	public String desc;
	public String img;
	
}
