/*
 * Base for managers, providing an empty release hook to override.
 */
package com.velralio.usercenter.engine;

/**
 * 管理器基类
 */
public abstract class BaseManager {
	public void release() {}
}
