/*
 * Describes one bank card product: an id, names, product codes, and 0/1 flags for whether CVV and
 * identity-card checks are needed. Fields are public and are filled directly or through the id
 * constructor. The annotated getters give the JSON keys that fastjson writes.
 */
package com.velralio.usercenter.entity.others;

import java.io.Serializable;

public class BankCardType implements Serializable
{
    private static final long serialVersionUID = 1L;

    public BankCardType()
    {

    }

    /**
     * Sets only Id. Every other field keeps its default, null for the strings and 0 for both
     * flags, and 0 means neither check is required.
     */
    public BankCardType(String id)
    {
        this.Id = id;
    }

    public String Id;

    /**
     * 信用卡颜色
     */
    public String ProductCode;

    /**
     * 是否需要CVV验证（0不要，1要）
     */
    public int Cvv;

    /**
     * 信用卡的名称
     */
    public String Name;

    /**
     * 是否需要身份证验证（0不要，1要）
     */
    public int IdentityCard;

    /**
     * 信用卡的小名称（例如：信用卡）
     */
    public String ProductSubCode;

	@com.alibaba.fastjson.annotation.JSONField(name = "Id")
	public String getId()
	{
        return this.Id;
    }

	@com.alibaba.fastjson.annotation.JSONField(name = "Name")
	public String getName()
	{
        return this.Name;
    }

	@com.alibaba.fastjson.annotation.JSONField(name = "Cvv")
	public int getCvv()
	{
        return this.Cvv;
    }

	@com.alibaba.fastjson.annotation.JSONField(name = "IdentityCard")
	public int getIdentityCard()
	{
        return this.IdentityCard;
    }

	@com.alibaba.fastjson.annotation.JSONField(name = "ProductCode")
	public String getProductCode()
	{
        return this.ProductCode;
    }

	@com.alibaba.fastjson.annotation.JSONField(name = "ProductSubCode")
	public String getProductSubCode()
	{
        return this.ProductSubCode;
    }
}
