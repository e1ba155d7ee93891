/*
 * Event carrying a single int type that is set once by the constructor.
 */
package com.velralio.usercenter.event;

import com.velralio.framework.usercenter.event.BaseEvent;

public class RefreshEvent extends BaseEvent {
	
	private int type;
	
	public RefreshEvent (int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

}
