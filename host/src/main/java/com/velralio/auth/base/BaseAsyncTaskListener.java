package com.velralio.auth.base;

/**
 * 对AsyncTask的事件回调进行统一处理的都可以实现此接口，这样可以统一将AsyncTask的进度，结果更新具体在回调中
 * 
 * 
 */
public interface BaseAsyncTaskListener
{
	/**
	 * 任务预执行时回调 如果这里触发前执行一些UI更新类的事件：释放手机光源，录音设置等一些非逻辑工作,更新加载条等等
	 * 
	 * @param task
	 */
	void onTaskPreExecute(BaseAsyncTask task);

	/**
	 * 任务进度更新回调 可以在这里从结果data中获取对应的部分进度信息，然后显示到具体指定UI上 （更新UI）
	 * 
	 * @param task
	 *            当前任务
	 * @param data
	 *            结果数据
	 */
	void onTaskProgressUpdate(BaseAsyncTask task, Object data);

	/**
	 * 任务是否忽略直接返回结果回调 如果忽略可以在此方法中返回true即可
	 * 
	 * @param params
	 *            当前任务
	 */
	boolean ignoreTaskResult(Object... params);

	/**
	 * 任务结束时之前回调 一般用于操作工作的进度条一些非逻辑工作.<br/>
	 * 
	 * @param task
	 *            当前任务
	 * @param result
	 *            结果数据
	 */
	void onTaskPostExecute(BaseAsyncTask task, Object result);

	/**
	 * 任务被取消时回调 一般用于操作工作的进度条一些非逻辑工作.<br/>
	 * 
	 * @param task
	 *            当前任务
	 */
	void onTaskCancelled(BaseAsyncTask task);

	/**
	 * 提供网络请求过程中出现超时对话框接口
	 * */
	ICustomDialog getTimeoutDialog();

	/**
	 * 提供网络请求过程中加载对话框接口
	 * */
	ICustomDialog getLoadingDialog();
}
