package com.velralio.framework.trip.event;

/**
 * EventBus事件的基类
 */
public abstract class BaseEvent {

}
