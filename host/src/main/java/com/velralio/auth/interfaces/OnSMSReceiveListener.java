/*
 * Callback that receives a single string value through getSms.
 */
package com.velralio.auth.interfaces;

public interface OnSMSReceiveListener {

    public void getSms(String value);

}
