/*
 * Background work unit: takes arbitrary parameters and returns a result.
 */
package com.velralio.infrastructure.concurrent;

public interface AsyncExecutable {
	public abstract Object asyncExecute(Object... params);
}
