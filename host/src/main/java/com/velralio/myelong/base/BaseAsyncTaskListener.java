/*
 * Callbacks that a BaseAsyncTask invokes through its lifecycle, plus access to the loading and
 * timeout dialogs.
 */
package com.velralio.myelong.base;

public interface BaseAsyncTaskListener {

    public void onTaskPreExecute(BaseAsyncTask task);

    public void onTaskProgressUpdate(BaseAsyncTask task, Object values);

    public void onTaskPostExecute(BaseAsyncTask task, Object result);

    public void onTaskCancelled(BaseAsyncTask task);

    /**
     * BaseAsyncTask passes only itself here; returning true suppresses onTaskPostExecute.
     */
    public boolean ignoreTaskResult(Object... params);

    public ICustomDialog getLoadingDialog();

    public ICustomDialog getTimeoutDialog();

}
