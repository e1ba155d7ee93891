package com.velralio.framework.usercenter.event;

/**
 * 基础Event类，抽象类，不允许实例化
 */
public abstract class BaseEvent {}
