/*
 * Base for managers; release does nothing unless a subclass overrides it.
 */
package com.velralio.myelong.engine;

public abstract class BaseManager {
    public void release() {
    }
}
