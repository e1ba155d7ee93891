/*
 * Sends the parameters in the body, not the URL. The URL is only the base URL plus the action
 * name. The body is req= followed by the encrypted, URL-encoded JSON, matching the form-urlencoded
 * Content-Type set by BaseProcess.
 */
package com.velralio.framework.netmid.process;

import com.velralio.framework.netmid.request.RequestOption;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ProcessPostBody extends BaseProcess {

  public ProcessPostBody(int method) {
    super(method);
  }

  @Override
  public void process(RequestOption requestOption) {
    super.process(requestOption);
    // parameter data
    String json = requestOption.build();
    // action name
    String action = requestOption.getHusky().getName();
    String reqURL = new StringBuilder(String.valueOf(requestOption.getHusky().getUrl())).append(action).toString();
    // 加密
    String reqJson = "req=" + URLEncoder.encode(ProcessUtils.encryptByKey(json, ProcessConfig.apiKey));
    // Every Java platform must support UTF-8, so this catch is not expected to run; if it did, the
    // post data would stay unset.
    try {
      requestOption.setPostData(reqJson.getBytes("utf-8"));
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    // 设置请求url
    requestOption.setUrl(reqURL);
  }

}
