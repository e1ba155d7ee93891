/*
 * Serializable parameter type with no instance state, defining only a string tag constant.
 */
package com.velralio.infrastructure.net;

import java.io.Serializable;

/***
 * http请求参数
 */
public class HttpParam implements Serializable {
	private static final long serialVersionUID = 1L;
	public static final String Tag = "httpparam";

}
