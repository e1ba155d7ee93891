/*
 * Serializable passenger record with name, certificate number and certificate type, the type
 * defaulting to "1".
 */
package com.velralio.usercenter.entity.others;

import java.io.Serializable;

public class PassengerItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public String passengerName;
	public String certNo;
	public String certType = "1";
}
