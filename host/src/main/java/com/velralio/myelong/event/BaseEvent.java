/*
 * Abstract root of the event types; it holds no state.
 */
package com.velralio.myelong.event;

public abstract class BaseEvent {
    public BaseEvent(){}
}
