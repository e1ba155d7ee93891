package com.velralio.auth.interfaces;

import com.velralio.auth.base.BaseAsyncTask;

/**
 * Lets tasks register with the caller so they are managed together.
 */
public interface BaseRequestListener {

    /**
     * @param asyncTask 新的AsyncTask Task
     * @description 将此AsyncTask放在请求池中统一管理。
     */
    public void addRunningTask(BaseAsyncTask asyncTask);

}
