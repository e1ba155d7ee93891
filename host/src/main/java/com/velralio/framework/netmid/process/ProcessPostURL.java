/*
 * Posts with the parameters in the URL query rather than a body: encrypted with
 * ProcessConfig.apiKey and URL-encoded as req, with traceID as randomId.
 */
package com.velralio.framework.netmid.process;

import com.velralio.framework.netmid.request.RequestOption;

import java.net.URLEncoder;

public class ProcessPostURL extends BaseProcess {

  public ProcessPostURL(int method) {
    super(method);
  }

  @Override
  public void process(RequestOption requestOption) {
    // Runs first so that traceID exists and the base URL read below is already https-adjusted.
    super.process(requestOption);
    // parameter data
    String json = requestOption.build();
    // action name
    String action = requestOption.getHusky().getName();
    String reqJson = ProcessUtils.encryptByKey(json, ProcessConfig.apiKey);
    String reqURL = new StringBuilder(String.valueOf(requestOption.getHusky().getUrl())).append(action)
        .append(String.format(JAVA_PREFIX, URLEncoder.encode(reqJson), traceID)).toString();
    // 设置请求url
    requestOption.setUrl(reqURL);
  }

}
