/*
 * Describes a country by English and Chinese name, code, three-character sign and full pinyin
 * spelling. Countries are ordered by the first letter of that pinyin when sorted.
 */
package com.velralio.usercenter.entity;

import com.velralio.myelong.utils.StringUtils;

import java.io.Serializable;

/**
 * 国家信息
 */
public class IElongCountryInfo implements Serializable, Comparable<IElongCountryInfo> {
	private static final long serialVersionUID = 1L;

	// 国家英文名
	private String CountryNameEn;
	// 国家中文名
	private String CountryName;
	// 国家编号
	private String CountryCode;
	// 国家三字符
	private String CountryThreeSign;
	// 中文拼音
	private String FullSpellPinyin;


	public String getCountryCode() {
		return CountryCode;
	}

	public void setCountryCode(String countryCode) {
		CountryCode = countryCode;
	}

	public String getCountryName() {
		return CountryName;
	}

	public void setCountryName(String countryName) {
		CountryName = countryName;
	}

	public String getCountryNameEn() {
		return CountryNameEn;
	}

	public void setCountryNameEn(String countryNameEn) {
		CountryNameEn = countryNameEn;
	}

	public String getCountryThreeSign() {
		return CountryThreeSign;
	}

	public void setCountryThreeSign(String countryThreeSign) {
		CountryThreeSign = countryThreeSign;
	}

	public String getFullSpellPinyin() {
		return FullSpellPinyin;
	}

	public void setFullSpellPinyin(String fullSpellPinyin) {
		FullSpellPinyin = fullSpellPinyin;
	}

	/**   
	 *  比较是按 FullSpellPinyin 首字母的顺序
	 * @param iElongCountryInfo
	 * @return   
	 */
	@Override
	public int compareTo(IElongCountryInfo iElongCountryInfo) {
		// A null argument keeps this at 1, placing this country after it.
		int index = 1;
		if (iElongCountryInfo != null) {
			String name = iElongCountryInfo.getFullSpellPinyin();
			// Only the first character of each pinyin is compared, upper-cased. So "faguo" against
			// "Feilvbin" gives 0, and "Aodaliya" against "zhongguo" gives 'A' minus 'Z', which is
			// -25.
			if (StringUtils.isNotEmpty(FullSpellPinyin) && StringUtils.isNotEmpty(name)) {
				index = FullSpellPinyin.substring(0, 1).toUpperCase().compareTo(name.substring(0, 1).toUpperCase());
			} else if (StringUtils.isEmpty(FullSpellPinyin) && StringUtils.isNotEmpty(name)) {
				index = -1;
			} else if (StringUtils.isNotEmpty(FullSpellPinyin) && StringUtils.isEmpty(name)) {
				index = 1;
			} else {
				index = 0;
			}
		}
		return index;
	}



}
