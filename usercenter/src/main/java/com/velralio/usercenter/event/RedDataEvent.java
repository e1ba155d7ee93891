/*
 * Event holding two lists of bonus entries, mCanUseList and mOutDateList, for the receiver to
 * read.
 */
package com.velralio.usercenter.event;

import com.velralio.framework.usercenter.event.BaseEvent;
import com.velralio.usercenter.entity.response.BonusListJson;

import java.util.ArrayList;

public class RedDataEvent extends BaseEvent {
	
	/**
	 * Both lists start empty and are public, so the sender fills them directly after construction;
	 * the receiver reads them as they are.
	 */
	public ArrayList<BonusListJson.BonusJson> mCanUseList = new ArrayList<BonusListJson.BonusJson>();
	public ArrayList<BonusListJson.BonusJson> mOutDateList = new ArrayList<BonusListJson.BonusJson>();

}
