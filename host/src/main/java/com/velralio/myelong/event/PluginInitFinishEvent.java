/*
 * Event reporting whether plugin initialisation succeeded; the result is fixed when the event is
 * constructed.
 */
package com.velralio.myelong.event;

/**
 * 插件初始化完成
 *
 **/
public class PluginInitFinishEvent extends BaseEvent {
    public PluginInitFinishEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    private boolean isSuccess;

    public boolean isSuccess() {
        return isSuccess;
    }

}
