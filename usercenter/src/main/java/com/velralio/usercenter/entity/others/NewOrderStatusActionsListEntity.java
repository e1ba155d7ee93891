/*
 * Pairs a list of order-status actions with a tip text; Actions stays null until set, while Tip
 * starts as an empty string.
 */
package com.velralio.usercenter.entity.others;

import java.util.List;

public class NewOrderStatusActionsListEntity {
	private List<NewOrderStatusActionEntity> Actions;
	private String Tip = "";

	public List<NewOrderStatusActionEntity> getActions() {
		return Actions;
	}

	public void setActions(List<NewOrderStatusActionEntity> actions) {
		Actions = actions;
	}

	public String getTip() {
		return Tip;
	}

	public void setTip(String tip) {
		Tip = tip;
	}

}
