package com.velralio.framework.netmid.process;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * Turns a RequestOption into what is sent: method, url, body and headers.
 */
public interface IProcess {
  void process(RequestOption requestOption);
}
