package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * CustomerModel对象.
 */
public class CustomerReq extends RequestOption {

	/**
	 * CardNo.
	 */
	public long CardNo;

	/**
	 * Email.
	 */
	public String Email;

	/**
	 * Id.
	 */
	public long Id;

	/**
	 * IdNumber.
	 */
	public String IdNumber;

	/**
	 * IdType.
	 */
	public int IdType;

	/**
	 * IdTypeName.
	 */
	public String IdTypeName;

	/**
	 * Name.
	 */
	public String Name;

	/**
	 * OperatorIP.
	 */
	public String OperatorIP;

	/**
	 * OperatorName.
	 */
	public String OperatorName;

	/**
	 * PhoneNo.
	 */
	public String PhoneNo;

	/**
	 * Sex.
	 */
	public String Sex;

}
