package com.velralio.infrastructure.net;

/***
 * http 请求回调后通知的监听器
 */
public interface HttpAsyncTaskListener {

}
