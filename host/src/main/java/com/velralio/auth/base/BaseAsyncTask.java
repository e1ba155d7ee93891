/*
 * Wraps an Android AsyncTask so that each task carries a type, an id, a request param and keyed
 * extra data, and manages UI around its run. Before the run it shows a progress view, disables the
 * blocked views and notifies the listener. When the task finishes or is cancelled it re-enables
 * those views and releases its hold on the progress view. Subclasses supply the background work,
 * and the param and extra data stay readable until the listener's post-execute callback returns.
 */
package com.velralio.auth.base;

import android.os.AsyncTask;
import android.view.View;

import java.util.HashMap;
import java.util.Vector;

public abstract class BaseAsyncTask<Params, Progress, Result> extends AsyncTask<Object, Object, Object>
{
	protected BaseAsyncTaskListener m_listener;

	private View m_blockView;

	private Vector<View> m_blockViews;

	private View m_progress;

	private int m_type;

	private int m_id;

	// 对应请求的结构数据
	private Object m_param;

	private HashMap<String, Object> m_extraData;

	public BaseAsyncTask(int taskType, int taskId)
	{
		m_type = taskType;
		m_id = taskId;
	}

	public int getId()
	{
		return m_id;
	}

	public int getType()
	{
		return m_type;
	}

	public void setListener(BaseAsyncTaskListener listener)
	{
		m_listener = listener;
	}

	public void setProgressView(View v)
	{
		m_progress = v;
	}

	public void setBlockView(View view)
	{
		m_blockView = view;
	}

	/**
	 * A view is added only once, and the list is created on first use and dropped after the task
	 * finishes.
	 */
	public void addBlockView(View view)
	{
		if (m_blockViews == null)
		{
			m_blockViews = new Vector<View>();
		}
		if (!m_blockViews.contains(view))
		{
			m_blockViews.add(view);
		}
	}

	public void putExtraData(String key, Object obj)
	{
		if (m_extraData == null)
		{
			m_extraData = new HashMap<String, Object>();
		}
		m_extraData.put(key, obj);
	}

	public Object getExtraData(String key)
	{
		return m_extraData == null ? null : m_extraData.get(key);
	}

	public void setParam(Object obj)
	{
		m_param = obj;
	}

	public Object getParam()
	{
		return m_param;
	}

	/**
	 * The progress view's tag is a counter shared by every task that uses that view: showing adds
	 * one, hiding subtracts one, and the view goes GONE only at zero or below. With two tasks on
	 * one spinner, the tag goes 1, 2, then 1 (still visible), then 0 (hidden).
	 */
	private void updateProgressView(boolean show)
	{
		if (m_progress != null)
		{
			if (show)
			{
				Integer cnt = (Integer)m_progress.getTag();
				if (cnt == null || cnt == 0)
				{
					m_progress.setTag(1);
				}
				else
				{
					m_progress.setTag(cnt + 1);
				}
				m_progress.setVisibility(View.VISIBLE);
			}
			else
			{
				int cnt = (Integer)m_progress.getTag();
				cnt--;
				if (cnt <= 0)
				{
					cnt = 0;
					m_progress.setVisibility(View.GONE);
				}
				m_progress.setTag(cnt);
			}
		}
	}

	private void blockViews(boolean block)
	{
		if (m_blockView != null)
		{
			m_blockView.setEnabled(!block);
		}
		if (m_blockViews != null && !m_blockViews.isEmpty())
		{
			int len = m_blockViews.size();
			for (int i = 0; i < len; i++)
			{
				m_blockViews.get(i).setEnabled(!block);
			}
		}
	}

	@Override
	public void onPreExecute()
	{
		updateProgressView(true);
		blockViews(true);
		if (m_listener != null)
		{
			m_listener.onTaskPreExecute(this);
		}
	}

	public void onProgressUpdate(Object values)
	{
		if (m_listener != null)
		{
			m_listener.onTaskProgressUpdate(this, values);
		}
	}

	@Override
	protected void onProgressUpdate(Object... values)
	{
		// The cast selects the single-argument overload instead of recursing into this one, so the
		// listener receives the whole varargs array as one object.
		onProgressUpdate((Object)values);
	}

	@Override
	public void onPostExecute(Object result)
	{
		blockViews(false);
		m_blockView = null;
		if (m_blockViews != null)
		{
			m_blockViews.removeAllElements();
			m_blockViews = null;
		}
		// Runs before the progress count drops and before the param and extra data are cleared, so
		// the listener can still read them here.
		if (m_listener != null)
		{
			if (!m_listener.ignoreTaskResult(this))
			{
				m_listener.onTaskPostExecute(this, result);
			}
		}
		updateProgressView(false);
		if (m_extraData != null)
		{
			m_extraData.clear();
			m_extraData = null;
		}
		m_param = null;
	}

	@Override
	public void onCancelled()
	{
		blockViews(false);
		if (m_listener != null)
		{
			m_listener.onTaskCancelled(this);
		}
		updateProgressView(false);
	}
}
