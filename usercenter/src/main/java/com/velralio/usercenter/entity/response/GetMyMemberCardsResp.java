/*
 * Member card response: the card list, an isDisplayButton flag and the error trio of IsError,
 * ErrorCode and ErrorMessage.
 */
package com.velralio.usercenter.entity.response;

import com.velralio.usercenter.entity.MemberCard;

import java.io.Serializable;
import java.util.List;

// 获得我的会员卡信息
public class GetMyMemberCardsResp implements Serializable {

	private static final long serialVersionUID = 1L;

	public List<MemberCard> memberCardList;

	public boolean isDisplayButton;

	public boolean IsError;

	public String ErrorCode;

	public String ErrorMessage;

}
