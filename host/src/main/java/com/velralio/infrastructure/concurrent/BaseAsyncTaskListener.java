/*
 * Callbacks a BaseAsyncTask makes at each lifecycle stage, plus accessors for loading and timeout
 * dialogs; ignoreTaskResult decides whether onTaskPostExecute is called.
 */
package com.velralio.infrastructure.concurrent;

/***
 * 与异步任务BaseAsyncTask想关的监听器
 */
public interface BaseAsyncTaskListener {

	public ICustomDialog getLoadingDialog();

	public ICustomDialog getTimeoutDialog();

	public boolean ignoreTaskResult(Object... params);

	public void onTaskPreExecute(BaseAsyncTask task);

	public void onTaskProgressUpdate(BaseAsyncTask task, Object values);

	@SuppressWarnings("rawtypes")
	public void onTaskPostExecute(BaseAsyncTask task, Object result);

	public void onTaskCancelled(BaseAsyncTask task);

}
