/*
 * An area code entry filled from JSON by fastjson, whose annotated setters bind the keys acCode,
 * acDsc, language, regRule and length to the fields. The getters carry no annotation, so on output
 * fastjson takes names from the getters, and these match the same keys.
 */
package com.velralio.auth.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class AreaCodeEntity
{
	private String acCode;
	private String acDsc;
	private int language; // 国家代号
	private String regRule; // 验证码规则
	/**
	 * The class never checks regRule and length against each other; it only stores both.
	 */
	private int length; //验证码长度
	/**
	 * 区号地区代码
	 * 
	 */
	
	public String getAcCode()
	{
		return acCode;
	}

	@JSONField(name = "acCode")
	public void setAcCode(String acCode)
	{
		this.acCode = acCode;
	}

	/**
	 * 区号地区描述
	 * 
	 * @return
	 */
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
