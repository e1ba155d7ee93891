/*
 * Holds one country phone area code entry: the code, its description, a language flag, a
 * registration pattern and the code's length. Each setter carries a fastjson @JSONField name equal
 * to its field, while the getters carry none and fall back to default bean naming.
 */
package com.velralio.usercenter.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class AreaCodeEntity
{
	// 获取国家电话区域码
	private String acCode;
	// 国家电话区域描述
	private String acDsc;
	// 语言标记(0英文,1中文)
	private int language;
	// 注册正则
	// 0-82和0-86 以数字开头并连续8/9/10位的数字
	// 0-852 以数字开头并连续8位的数字
	private String regRule;
	// 国家电话区域码长度
	private int length;

	public String getAcCode()
	{
		return acCode;
	}

	@JSONField(name = "acCode")
	public void setAcCode(String acCode)
	{
		this.acCode = acCode;
	}

	public String getAcDsc()
	{
		return acDsc;
	}

	@JSONField(name = "acDsc")
	public void setAcDsc(String acDsc)
	{
		this.acDsc = acDsc;
	}

	public int getLanguage()
	{
		return language;
	}

	@JSONField(name = "language")
	public void setLanguage(int language)
	{
		this.language = language;
	}

	public String getRegRule()
	{
		return regRule;
	}

	@JSONField(name = "regRule")
	public void setRegRule(String regRule)
	{
		// The pattern is stored as given; nothing here compiles or checks it.
		this.regRule = regRule;
	}

	public int getLength()
	{
		return length;
	}

	@JSONField(name = "length")
	public void setLength(int length)
	{
		this.length = length;
	}

}
