package com.velralio.infrastructure.net;

/***
 * http request任务管理器
 */
public class HttpTaskHolder {
}
