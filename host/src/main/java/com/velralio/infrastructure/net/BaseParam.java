/*
 * Serializable base for request parameters; its deprecated parse from a JSONObject has an empty
 * body.
 */
package com.velralio.infrastructure.net;

import java.io.Serializable;

import org.json.JSONObject;

/***
 * http请求参数
 */
public class BaseParam implements Serializable {
	private static final long serialVersionUID = 1L;

	@Deprecated
	public void parse(JSONObject jobj) throws Exception {
	}
}
