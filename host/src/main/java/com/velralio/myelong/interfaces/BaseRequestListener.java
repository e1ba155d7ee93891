/*
 * Callback interface with one method that accepts an asynchronous task object.
 */
package com.velralio.myelong.interfaces;

import com.velralio.myelong.base.BaseAsyncTask;

/**
 * 接口请求基类，每次接口请求任务执行后都调用其方法
 */
public interface BaseRequestListener {
	void addRunningTask(BaseAsyncTask task);
}
