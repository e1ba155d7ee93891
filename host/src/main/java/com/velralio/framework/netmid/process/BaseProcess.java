/*
 * Prepares a RequestOption before sending. process copies the queue level, stores the
 * constructor's method code, switches the URL to https when asked, and fills the headers.
 * Subclasses call super.process first, then read the possibly rewritten URL and the traceID it
 * set. Session token, device id and API version come from one static ISessionClient shared by
 * every instance.
 */
package com.velralio.framework.netmid.process;

import android.os.Build;

import com.velralio.framework.net.util.NetUtils;
import com.velralio.framework.netmid.NetConfig;
import com.velralio.framework.netmid.request.RequestOption;

import java.util.Map;
import java.util.UUID;

/**
 * 基类<br>
 * 1）封装Http请求Method：GET、POST、PUT<br>
 * 2）封装http网络数据请求Body<br>
 * 3）封装http网络请求的url参数组织方式<br>
 * 4）封装通用http请求头
 */
public class BaseProcess implements IProcess {
  /**
   * Set through SetSessionClient; while it is null, the SessionToken, DeviceId and Version headers
   * are put as null.
   */
  private static ISessionClient sessionInit = null;
  private int method;
  protected static final String DOTNET_PREFIX =
      "action=%1$s&compress=%2$b&randomId=%3$s&version=1.2&req=";
  protected static final String JAVA_PREFIX = "?req=%1$s&randomId=%2$s";
  /**
   * A new UUID is written here by setHeaders. It is sent as the TraceId header and reused by
   * subclasses as the randomId URL parameter, so it has a value only after process has run.
   */
  protected String traceID;

  public BaseProcess(int method) {
    this.method = method;
  }

  /**
   * 进行请求加搜处理
   * 
   * @param requestOption
   */
  @Override
  public void process(RequestOption requestOption) {
    setQueneLev(requestOption);
    setMethod(requestOption);
    setHttps(requestOption);
    setHeaders(requestOption);
  }

  /**
   * 设置请求队列
   * 
   * @param requestOption
   */
  private void setQueneLev(RequestOption requestOption) {
    requestOption.setQueneLev(requestOption.getHusky().getQueneLev());
  }

  /**
   * 设置请求方式
   * 
   * @param requestOption
   */
  private void setMethod(RequestOption requestOption) {
    requestOption.setMethod(method);
  }

  /**
   * 设置https
   * 
   * @param requestOption
   */
  private void setHttps(RequestOption requestOption) {
    String url = requestOption.getHusky().getUrl();
    if (requestOption.isHttps() && url.startsWith("http://")) {
      requestOption.getHusky().setUrl(url.replace("http://", "https://"));
    }
  }

  /**
   * 设置http请求头
   * 
   * @param requestOption
   */
  protected void setHeaders(RequestOption requestOption) {
    // The map is HttpHeader's single cached instance, so each call overwrites its entries and
    // every RequestOption gets the same map object.
    Map<String, String> header = HttpHeader.getHttpHeader();
    traceID = UUID.randomUUID().toString();
    header.put("TraceId", traceID);
    header.put("compress", requestOption.getCompress());
    header.put("Content-Type", "application/x-www-form-urlencoded");
    header.put("Accept-Charset", "utf-8");
    header.put("SessionToken", getSessionToken());
    header.put("DeviceId", getDeviceId());
    header.put("PhoneBrand", Build.BRAND);
    header.put("PhoneModel", Build.MODEL);
    header.put("Network", NetUtils.getNetworkType(NetConfig.getContext()) + "");
    header.put("Version", getApiVersion());
    requestOption.setHttpHeader(header);
  }

  public final static void SetSessionClient(ISessionClient sessionInit) {
    BaseProcess.sessionInit = sessionInit;
  }

  private final static String getSessionToken() {
    return sessionInit != null ? sessionInit.getSession() : null;
  }

  private final static String getDeviceId() {
    return sessionInit != null ? sessionInit.getDeviceId() : null;
  }

  private final static String getApiVersion() {
    return sessionInit != null ? sessionInit.getApiVersion() : null;
  }
}
