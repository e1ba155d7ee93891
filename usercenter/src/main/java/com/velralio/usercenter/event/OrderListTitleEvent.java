/*
 * Event carrying one int transport type, fixed when the event is built and only readable
 * afterwards.
 */
package com.velralio.usercenter.event;

import com.velralio.framework.usercenter.event.BaseEvent;

public class OrderListTitleEvent extends BaseEvent {
	
	private int transporttype;

	public OrderListTitleEvent(int transporttype) {
		super();
		this.transporttype = transporttype;
	}

	public int getTransporttype() {
		return transporttype;
	}

	
	
}
