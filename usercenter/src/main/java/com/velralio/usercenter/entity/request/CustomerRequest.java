/*
 * Traveller record body with name, contact, birth date, nationality, identity document and member
 * credentials, plus a list of extra certificates. Id identifies the traveller.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;
import com.velralio.usercenter.entity.CustomerCertificate;

import java.util.Date;
import java.util.List;

public class CustomerRequest extends RequestOption {
	private static final long serialVersionUID = 1L;
	// {"CardNo":"100000001","name":"t","FirstName":"t","LastName":"tt","Sex":"M","PhoneNo":"12565554441",
	// "Email":"user@mail.example","IdType":"1","IdTypeName":"身份证","IdNumber":"1111111","BirthDay"
	// :"0000-00-00T00:00:00","CountryName":"中国","Country":"JANH0001380","CertificatePeriod":"2037-01-01T00:00:00",
	// "OperatorName":"","OperatorIP":"","id":"","CustomerCertificate":[],"GuestType":"0",
	// "AccessToken":"<ACCESS_TOKEN>","Pwd":"888888","CustomerType":"0"}

	public long CardNo;
	public String Pwd;
	public String name;
	public String FirstName;
	public String LastName;
	public String Sex;// M、F
	public String PhoneNo;// 电话号码
	public String Email;
	public int IdType;
	/**
	 * "护照", "军官证", "回乡证" "身份证", "港澳通行证" "台胞证" "其他证件" "出生证明" "通行证" "国外国民身份证"
	 * "港澳居往内地通行证" 学生证, 居住证, 执照
	 */
	public String IdTypeName;
	public String IdNumber;// 证件号码
	/**
	 * BirthDay is a Date, while CertificatePeriod is a plain String, so the two date-like values
	 * are typed differently.
	 */
	public Date BirthDay;
	public String CountryName;
	/**
	 * 国家
	 */
	public String Country;
	public String CertificatePeriod;
	/**
	 * GuestType starts at 0 explicitly, which matches the int default, so a request that never
	 * sets it carries the 0 case.
	 */
	public int GuestType = 0;// 0：普通人, 1：婴儿
	/**
	 * isDeleteFirst is false unless set.
	 */
	public boolean isDeleteFirst;

	public String AccessToken;
	// 出行人ID
	public long Id;
	/**
	 * CustomerType is a byte, so only values from -128 to 127 fit; it also starts at 0.
	 */
	public byte CustomerType = 0;// 0 : 成人 1 : 儿童

	public String OperatorName;
	public String OperatorIP;

	/**
	 * The list shares its name with its element type and is not initialised, so it stays null
	 * unless assigned.
	 */
	public List<CustomerCertificate> CustomerCertificate;
}
