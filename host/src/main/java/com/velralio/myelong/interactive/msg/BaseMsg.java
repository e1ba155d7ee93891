/*
 * Serializable message base holding an action string supplied by each subclass constructor.
 */
package com.velralio.myelong.interactive.msg;

import java.io.Serializable;

/**
 * 发送消息基类
 * 
 */
public abstract class BaseMsg implements Serializable {
	public String action;
	
	public BaseMsg(String tAction){
		action = tAction;
	}
}
