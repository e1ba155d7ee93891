/*
 * Event that carries one boolean result, fixed in the constructor and read back through isSuccess.
 */
package com.velralio.auth.event;

public class PluginInitFinishEvent extends BaseEvent {

    private boolean isSuccess;

    public PluginInitFinishEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
