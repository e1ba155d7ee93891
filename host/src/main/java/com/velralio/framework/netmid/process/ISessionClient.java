/*
 * Lets the app supply session token, device id and API version headers.
 */
package com.velralio.framework.netmid.process;

public interface ISessionClient {
  String getSession();
  String getDeviceId();
  String getApiVersion();
}
