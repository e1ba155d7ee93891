/*
 * Base for AsyncTasks that report each lifecycle step to an optional BaseAsyncTaskListener. While
 * a task runs, it shows a shared progress view and disables the views it was asked to block. A
 * reference count kept in the progress view's tag lets several tasks share one spinner. On
 * completion the task re-enables views, passes the result to the listener unless the listener
 * chooses to ignore it, hides the progress view, and then drops its per-task state.
 */
package com.velralio.myelong.base;

import android.os.AsyncTask;
import android.view.View;

import java.util.HashMap;
import java.util.Vector;

/**
 * The AsyncTask types are fixed to Object, so Params, Progress and Result do not reach the
 * AsyncTask methods.
 */
public abstract class BaseAsyncTask<Params, Progress, Result> extends AsyncTask<Object, Object, Object> {

    protected BaseAsyncTaskListener m_listener;

    private int m_id;

    private int m_type;

    private Object m_param;

    private View m_progress;

    private View m_blockView;

    /**
     * Views in this list are in addition to m_blockView and are disabled and re-enabled together
     * with it.
     */
    private Vector<View> m_blockViews;

    private HashMap<String, Object> m_extraData;

    public BaseAsyncTask(int type, int id) {
        m_type = type;
        m_id = id;
    }

    public int getId() {
        return m_id;
    }

    public int getType() {
        return m_type;
    }

    public void setListener(BaseAsyncTaskListener listener) {
        m_listener = listener;
    }

    public void setProgressView(View v) {
        m_progress = v;
    }

    public void setBlockView(View view) {
        m_blockView = view;
    }

    public void addBlockView(View view) {
        if (m_blockViews == null) {
            m_blockViews = new Vector<View>();
        }
        // A view added twice is stored once.
        if (!m_blockViews.contains(view)) {
            m_blockViews.add(view);
        }
    }

    public void putExtraData(String key, Object value) {
        if (m_extraData == null) {
            m_extraData = new HashMap<String, Object>();
        }
        m_extraData.put(key, value);
    }

    public Object getExtraData(String key) {
        if (m_extraData == null)
            return null;
        return m_extraData.get(key);
    }

    public void setParam(Object obj) {
        m_param = obj;
    }

    public Object getParam() {
        return m_param;
    }

    /**
     * The tag holds how many running tasks share this view, so it must be an Integer or null. For
     * example, if two tasks share a spinner, show sets it to 1 and then 2, the first hide leaves 1
     * and keeps it visible, and the second hide reaches 0 and sets GONE.
     */
    private void updateProgressView(boolean show) {
        if (m_progress != null) {
            if (show) {
                Integer cnt = (Integer) m_progress.getTag();
                if (cnt == null || cnt == 0) {
                    m_progress.setTag(1);
                } else {
                    cnt++;
                    m_progress.setTag(cnt);
                }
                m_progress.setVisibility(View.VISIBLE);
            } else {
                int cnt = (Integer) m_progress.getTag();
                cnt--;
                // The count is clamped at 0, so an extra hide cannot make it negative.
                if (cnt <= 0) {
                    cnt = 0;
                    m_progress.setVisibility(View.GONE);
                }
                m_progress.setTag(cnt);
            }
        }
    }

    private void blockViews(boolean block) {
        if (m_blockView != null) {
            m_blockView.setEnabled(!block);
        }
        if (m_blockViews == null || m_blockViews.isEmpty()) {
            return;
        }

        int len = m_blockViews.size();
        for (int i = 0; i < len; i++) {
            m_blockViews.get(i).setEnabled(!block);
        }

    }

    @Override
    public void onPreExecute() {
        // Progress and blocking are applied before the listener hears of the start.
        updateProgressView(true);
        blockViews(true);

        if (m_listener != null) {
            m_listener.onTaskPreExecute(this);
        }
    }

    public void onProgressUpdate(Object values) {
        if (m_listener != null) {
            m_listener.onTaskProgressUpdate(this, values);
        }
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        // The cast makes this call pick the single-Object overload; without it, the call would
        // resolve back to this varargs method and recurse.
        onProgressUpdate((Object) values);
    }

    @Override
    public void onPostExecute(Object result) {
        blockViews(false);

        m_blockView = null;
        if (m_blockViews != null) {
            m_blockViews.removeAllElements();
            m_blockViews = null;
        }

        if (this.m_listener != null) {
            // A true result only skips delivery; views are still released and state is still
            // cleared.
            if (!this.m_listener.ignoreTaskResult(this)) {
                m_listener.onTaskPostExecute(this, result);
            }
        }

        // Extra data and the parameter are cleared only after delivery, so onTaskPostExecute can
        // still read getParam and getExtraData.
        updateProgressView(false);

        if (m_extraData != null) {
            m_extraData.clear();
            m_extraData = null;
        }
        m_param = null;
    }

    @Override
    public void onCancelled() {
        // Cancellation re-enables and hides, but it keeps the block references and the extra data.
        blockViews(false);

        if (m_listener != null) {
            m_listener.onTaskCancelled(this);
        }
        updateProgressView(false);
    }
}
