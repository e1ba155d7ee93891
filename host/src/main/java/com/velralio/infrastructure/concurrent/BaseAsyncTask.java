/*
 * AsyncTask base that ties a task's run to the UI. onPreExecute shows a shared progress view and
 * disables the block views; completion or cancellation re-enables them, releases the progress view
 * and tells the listener. Set the views, listener, param and extra data before execute, since
 * onPostExecute discards the block views, extra data and param.
 */
package com.velralio.infrastructure.concurrent;

import android.os.AsyncTask;
import android.view.View;

import java.util.HashMap;
import java.util.Vector;

public abstract class BaseAsyncTask<Params, Progress, Result> extends AsyncTask<Object, Object, Object> {

	private int m_id;
	private int m_type;

	protected BaseAsyncTaskListener m_listener;

	private View m_blockView;
	private View m_progress;
	private HashMap<String, Object> m_extraData;
	private Vector<View> m_blockViews;
	private Object m_param;

	public int getId() {
		return m_id;
	}

	public int getType() {
		return m_type;
	}

	public BaseAsyncTask(int type, int id) {
		m_type = type;
		m_id = id;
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
		return m_extraData == null ? null : m_extraData.get(key);
	}

	public void setParam(Object obj) {
		m_param = obj;
	}

	public Object getParam() {
		return m_param;
	}

	// the progress view's tag counts the tasks currently showing it
	private void updateProgressView(boolean show) {
		if (m_progress != null) {
			if (show) {
				Integer cnt = (Integer) m_progress.getTag();
				if (cnt == null||cnt==0) {
					m_progress.setTag(1);
				} else {
					m_progress.setTag(cnt + 1);
				}
				m_progress.setVisibility(View.VISIBLE);
			} else {
				// Hiding expects a matching show to have set the tag. With two tasks sharing the
				// view, the first to finish lowers 2 to 1 and leaves it visible, and the second
				// lowers it to 0 and hides it.
				int cnt = (Integer) m_progress.getTag();
				cnt--;
				if (cnt <= 0) {
					cnt = 0;
					m_progress.setVisibility(View.GONE);
				}
				m_progress.setTag(cnt);
			}
		}
	}

	/**
	 * A true argument disables the single block view and every view in the list; false enables
	 * them again.
	 */
	private void blockViews(boolean block) {
		if (m_blockView != null) {
			m_blockView.setEnabled(!block);
		}
		if (m_blockViews != null && !m_blockViews.isEmpty()) {
			int len = m_blockViews.size();
			for (int i = 0; i < len; ++i) {
				m_blockViews.get(i).setEnabled(!block);
			}
		}
	}

	@Override
	public void onPreExecute() {
		updateProgressView(true);
		blockViews(true);
		if (m_listener != null) {
			m_listener.onTaskPreExecute(this);
		}
	}

	@Override
	public void onProgressUpdate(Object... values) {
		if (m_listener != null) {
			m_listener.onTaskProgressUpdate(this, values);
		}
	}

	@Override
	public void onPostExecute(Object result) {

		// Views are re-enabled and released before the listener runs, so the task keeps no view
		// references once it has finished.
		blockViews(false);

		m_blockView = null;
		if (m_blockViews != null) {
			m_blockViews.removeAllElements();
			m_blockViews = null;
		}

		if (m_listener != null) {
			// When ignoreTaskResult returns true, onTaskPostExecute is skipped, but the progress
			// count below is still decremented.
			if (!m_listener.ignoreTaskResult(this)) {
				m_listener.onTaskPostExecute(this, result);
			}
		}

		updateProgressView(false);

		if (m_extraData != null) {
			m_extraData.clear();
			m_extraData = null;
		}

		m_param = null;
	}

	@Override
	public void onCancelled() {
		// Like completion, cancellation re-enables views and releases the progress view, but it
		// keeps the block view list, extra data and param.
		blockViews(false);
		if (m_listener != null) {
			m_listener.onTaskCancelled(this);
		}
		updateProgressView(false);
	}
}
