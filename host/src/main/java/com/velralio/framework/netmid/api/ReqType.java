/*
 * Request kinds that ProcessManager maps to a matching request preprocessor.
 */
package com.velralio.framework.netmid.api;

/**
 * 网络请求类型定义
 */
public enum ReqType {
  DOTNET_POST,
  JAVA_GET,
  JAVA_PUT,
  JAVA_POST_BODY,
  JAVA_POST_URL,
  JAVA_DELETE;
}
