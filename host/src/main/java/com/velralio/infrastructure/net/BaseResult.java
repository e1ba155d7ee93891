/*
 * Serializable base for response results; its deprecated JSON parse hook has an empty body.
 */
package com.velralio.infrastructure.net;

import java.io.Serializable;

import org.json.JSONObject;

/***
 * http返回结果
 */
public class BaseResult implements Serializable {
	private static final long serialVersionUID = 1L;

	@Deprecated
	public void parse(JSONObject jobj) throws Exception {
	}
}
