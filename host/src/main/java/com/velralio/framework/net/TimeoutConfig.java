/*
 * Holds one static, mutable request timeout in milliseconds that any request code can read or
 * reassign.
 */
package com.velralio.framework.net;

/**
 * 默认超时间45s。 所有请求可使用此超时间标识
 */
public class TimeoutConfig {
    public static int TIME_OUT = 45000;
}
