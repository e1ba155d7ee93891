/*
 * A single untyped call that takes any arguments and returns one Object.
 */
package com.velralio.auth.base;

public interface AsyncExecutable
{
	public Object asyncExecute(Object... params);
}
