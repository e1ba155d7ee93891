/*
 * Describes one identity certificate of a customer, with its type code, type name, validity period
 * and number, mapped to JSON keys through @JSONField on the accessors. The idType and idTypeName
 * keys are lowercase, while IdNumber and CertificatePeriod are capitalised.
 */
package com.velralio.usercenter.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CustomerCertificate implements Serializable{
	private static final long serialVersionUID = 1L;
    /**
     * Starts at -1, so a certificate never given a type keeps -1 rather than 0.
     */
    public int idType = -1;
    /**
     * Has no accessors and is read and written directly as a public field.
     */
    public int mark;
    public String idTypeName;
    public String CertificatePeriod;
    public String IdNumber;
	
    @JSONField(name = "IdNumber")
	public String getIdNumber() {
		return IdNumber;
	}
	@JSONField(name = "IdNumber")
	public void setIdNumber(String idNumber) {
		IdNumber = idNumber;
	}
    @JSONField(name = "idType")
    public int getIdType() {
        return idType;
    }
    @JSONField(name = "idType")
    public void setIdType(int idType) {
        this.idType = idType;
    }
    @JSONField(name = "idTypeName")
    public String getIdTypeName() {
        return idTypeName;
    }
    @JSONField(name = "idTypeName")
    public void setIdTypeName(String idTypeName) {
        this.idTypeName = idTypeName;
    }
	@JSONField(name = "CertificatePeriod")
	public String getCertificatePeriod() {
		return CertificatePeriod;
	}
	@JSONField(name = "CertificatePeriod")
	public void setCertificatePeriod(String certificatePeriod) {
		CertificatePeriod = certificatePeriod;
	}
    
    
}
