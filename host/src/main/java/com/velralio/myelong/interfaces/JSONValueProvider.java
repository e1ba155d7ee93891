/*
 * Interface returning an arbitrary object looked up by a key and a type code.
 */
package com.velralio.myelong.interfaces;

/**
 * 本地获取Json数据后续需要的数据
 */
public interface JSONValueProvider {
	Object getJSONValue(String key,String typeCode);
}
