/*
 * Carries one customer's account, contact and identity-document details, plus a list of
 * CustomerCertificate entries, for JSON exchange through fastjson and for Java serialization. Each
 * of the twenty-one public fields has a getter and setter pair. Both members of every pair carry
 * @JSONField with the same key, so reading and writing use one name. Keys match the field names,
 * which are capitalised except "name". Setters store what they are given, with no checks, trimming
 * or copying.
 */
package com.velralio.usercenter.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class Customer implements Serializable{
	/**
	 * Fixed at 1 so serialized instances stay readable across compatible changes to the fields;
	 * changing it makes previously serialized customers fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Id, CardNo, IdType and GuestType are primitives, so they read 0 whenever input leaves them
	 * out, and a real 0 looks the same as an absent value.
	 */
	public long Id;
	public String name;	
	public long CardNo;
	public String Email;
	public String IdNumber;
	public String PhoneNo;
    public String IdTypeName;
    /**
     * IdType and IdTypeName are set independently; nothing here keeps the number and its name in
     * step.
     */
    public int IdType;
    public String CertificatePeriod;
    public String LastName;
    public String FirstName;
    public String Pwd;
    public String Sex;
    public int GuestType;
    public String AccessToken;
    public String OperatorName;
    public String OperatorIP;
    public String BirthDay;
    public String Country; 
    public String CountryName;
    /**
     * Stored and returned by reference: the getter hands back the same list, so callers that add
     * or remove certificates change this customer directly.
     */
    public List<CustomerCertificate> CustomerCertificate;
    
    /**
     * The getter and setter must carry the same key; if only one changed, the property would be
     * written under one name and read under another.
     */
    @JSONField(name = "OperatorName")
	public String getOperatorName() {
		return OperatorName;
	}
	@JSONField(name = "OperatorName")
	public void setOperatorName(String operatorName) {
		OperatorName = operatorName;
	}
	
	@JSONField(name = "OperatorIP")
	public String getOperatorIP() {
		return OperatorIP;
	}
	@JSONField(name = "OperatorIP")
	public void setOperatorIP(String operatorIP) {
		OperatorIP = operatorIP;
	}
	
	@JSONField(name = "Id")
	public long getId() {
		return Id;
	}
	@JSONField(name = "Id")
	public void setId(long id) {
		Id = id;
	}
	
	@JSONField(name = "Sex")
	public String getSex() {
		return Sex;
	}
	@JSONField(name = "Sex")
	public void setSex(String sex) {
		Sex = sex;
	}
	
	@JSONField(name = "PhoneNo")
	public String getPhoneNo() {
		return PhoneNo;
	}
	@JSONField(name = "PhoneNo")
	public void setPhoneNo(String phoneNo) {
		PhoneNo = phoneNo;
	}
	
	@JSONField(name = "IdType")
	public int getIdType() {
		return IdType;
	}
	@JSONField(name = "IdType")
	public void setIdType(int idType) {
		IdType = idType;
	}
	
	@JSONField(name = "IdTypeName")
	public String getIdTypeName() {
		return IdTypeName;
	}
	@JSONField(name = "IdTypeName")
	public void setIdTypeName(String idTypeName) {
		IdTypeName = idTypeName;
	}
	
	@JSONField(name = "CertificatePeriod")
	public String getCertificatePeriod() {
		return CertificatePeriod;
	}
	@JSONField(name = "CertificatePeriod")
	public void setCertificatePeriod(String certificatePeriod) {
		CertificatePeriod = certificatePeriod;
	}
	
	@JSONField(name = "IdNumber")
	public String getIdNumber() {
		return IdNumber;
	}
	@JSONField(name = "IdNumber")
	public void setIdNumber(String idNumber) {
		IdNumber = idNumber;
	}
	
	@JSONField(name = "Email")
	public String getEmail() {
		return Email;
	}
	@JSONField(name = "Email")
	public void setEmail(String email) {
		Email = email;
	}
	
	@JSONField(name = "CardNo")
	public long getCardNo() {
		return CardNo;
	}
	@JSONField(name = "CardNo")
	public void setCardNo(long cardNo) {
		CardNo = cardNo;
	}
	
	@JSONField(name = "Pwd")
	public String getPwd() {
		return Pwd;
	}
	@JSONField(name = "Pwd")
	public void setPwd(String pwd) {
		Pwd = pwd;
	}
	
	@JSONField(name = "AccessToken")
	public String getAccessToken() {
		return AccessToken;
	}
	@JSONField(name = "AccessToken")
	public void setAccessToken(String accessToken) {
		AccessToken = accessToken;
	}
	
	@JSONField(name = "GuestType")
	public int getGuestType() {
		return GuestType;
	}
	@JSONField(name = "GuestType")
	public void setGuestType(int guestType) {
		GuestType = guestType;
	}
	
	@JSONField(name = "BirthDay")
	public String getBirthDay() {
		return BirthDay;
	}
	@JSONField(name = "BirthDay")
	public void setBirthDay(String birthDay) {
		BirthDay = birthDay;
	}
	
	@JSONField(name = "Country")
	public String getCountry() {
		return Country;
	}
	@JSONField(name = "Country")
	public void setCountry(String country) {
		Country = country;
	}
	
	@JSONField(name = "CountryName")
	public String getCountryName() {
		return CountryName;
	}
	@JSONField(name = "CountryName")
	public void setCountryName(String countryName) {
		CountryName = countryName;
	}
	
	@JSONField(name = "FirstName")
	public String getFirstName() {
		return FirstName;
	}
	@JSONField(name = "FirstName")
	public void setFirstName(String firstName) {
		FirstName = firstName;
	}
	
	@JSONField(name = "LastName")
	public String getLastName() {
		return LastName;
	}
	@JSONField(name = "LastName")
	public void setLastName(String lastName) {
		LastName = lastName;
	}
	
	/**
	 * The key is lowercase "name", unlike the capitalised keys of every other property, so
	 * serialized output spells it that way.
	 */
	@JSONField(name = "name")
	public String getName() {
		return name;
	}
	@JSONField(name = "name")
	public void setName(String Name) {
		this.name = Name;
	}
	
	@JSONField(name = "CustomerCertificate")
	public List<CustomerCertificate> getCustomerCertificate() {
		return CustomerCertificate;
	}
	@JSONField(name = "CustomerCertificate")
	public void setCustomerCertificate(List<com.velralio.usercenter.entity.CustomerCertificate> customerCertificate) {
		CustomerCertificate = customerCertificate;
	}
}
