/*
 * Queues parameter arrays and passes them oldest first to process, at most the configured count
 * per requestTasks call; process has an empty body here.
 */
package com.velralio.infrastructure.concurrent;

import java.util.ArrayList;

public class AsyncTaskManager {

	private ArrayList<Object[]> m_waitingTasks = new ArrayList<Object[]>();

	private int m_maxConcurentTasks;

	public AsyncTaskManager(int maxConcurentTasks) {
		m_maxConcurentTasks = maxConcurentTasks;
	}

	public void registerTasks(ArrayList<Object[]> tasks) {
		if (tasks != null) {
			m_waitingTasks.addAll(tasks);
		}
		requestTasks();
	}

	public void registerTasks(Object... params) {
		m_waitingTasks.add(params);
		requestTasks();
	}

	public void requestTasks() {
		if (m_waitingTasks.size() > 0) {
			// With a limit of 2 and five entries queued, one call dispatches the first two and
			// leaves three for the next call; a limit of 0 or less dispatches nothing.
			for (int i = 0; i < m_maxConcurentTasks && m_waitingTasks.size() > 0; i++) {
				Object[] values = m_waitingTasks.remove(0);
				process(values);
			}
		}
	}

	public void process(Object... values) {

	}
}
