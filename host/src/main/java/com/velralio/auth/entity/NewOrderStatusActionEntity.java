package com.velralio.auth.entity;

/**
 * 订单状态操作; nothing reads its contents.
 */
public class NewOrderStatusActionEntity {
}
