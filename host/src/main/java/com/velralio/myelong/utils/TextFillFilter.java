package com.velralio.myelong.utils;

import java.util.HashMap;

/**
 * Implementations receive the whole source map with the value, so a result can draw on other
 * fields; type selects the conversion.
 */
public interface TextFillFilter {
	/**
	 * 将数据值转换为需要的值，对获取的数据中的值的再次处理
	 * @param source
	 * @param value
	 * @param type
	 * @return
	 */
	public String filterString(HashMap<String, Object> source,String value,int type);
}
