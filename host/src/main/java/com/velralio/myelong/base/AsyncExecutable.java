/*
 * Declares one method that takes any number of arguments and returns an Object.
 */
package com.velralio.myelong.base;

public interface AsyncExecutable {
    public abstract Object asyncExecute(Object... params);

}
