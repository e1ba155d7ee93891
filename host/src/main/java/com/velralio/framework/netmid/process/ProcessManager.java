/*
 * Maps each ReqType to a new preprocessor and passes in the method code that BaseProcess stores on
 * the RequestOption.
 */
package com.velralio.framework.netmid.process;

import com.velralio.framework.netmid.api.ReqType;

/**
 * 网络预处理管理器
 */
public class ProcessManager {
  /**
   * 获取网络预处理器
   * 
   * @param type
   *        请求类型
   * @return 网络预处理器
   */
  public static IProcess getProcess(ReqType type) {
    IProcess process = null;
    // Each call creates a fresh instance, so traceID is not shared between requests. The three
    // POST kinds share code 1. Every current constant has a case, and a null type throws
    // NullPointerException.
    switch (type) {
      case DOTNET_POST:
        process = new ProcessDotNetPost(1);
        break;
      case JAVA_GET:
        process = new ProcessGet(0);
        break;
      case JAVA_PUT:
        process = new ProcessPut(2);
        break;
      case JAVA_POST_BODY:
        process = new ProcessPostBody(1);
        break;
      case JAVA_POST_URL:
        process = new ProcessPostURL(1);
        break;
      case JAVA_DELETE:
        process = new ProcessDelete(3);
        break;
    }
    return process;
  }
}
