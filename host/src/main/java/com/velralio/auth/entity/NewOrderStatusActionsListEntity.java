/*
 * Holds a list of order status actions and a tip; the tip starts empty, while the action list
 * starts null until it is set.
 */
package com.velralio.auth.entity;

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
