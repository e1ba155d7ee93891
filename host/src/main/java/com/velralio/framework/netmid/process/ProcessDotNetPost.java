package com.velralio.framework.netmid.process;

import com.velralio.framework.netmid.request.RequestOption;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Posts to the base URL itself; the action name, the compress flag and the traceID go in the body
 * (DOTNET_PREFIX), followed by the URL-encoded encrypted JSON.
 */
public class ProcessDotNetPost extends BaseProcess {

  public ProcessDotNetPost(int method) {
    super(method);
  }

  @Override
  public void process(RequestOption requestOption) {
    super.process(requestOption);
    String json = requestOption.build();
    String action = requestOption.getHusky().getName();
    String body = String.format(DOTNET_PREFIX, action, Boolean.valueOf(requestOption.getCompress()), traceID)
        + URLEncoder.encode(ProcessUtils.encryptByKey(json, ProcessConfig.apiKey));
    try {
      requestOption.setPostData(body.getBytes("utf-8"));
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    requestOption.setUrl(requestOption.getHusky().getUrl());
  }
}
