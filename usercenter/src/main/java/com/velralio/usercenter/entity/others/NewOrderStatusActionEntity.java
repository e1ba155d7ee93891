package com.velralio.usercenter.entity.others;

/**
 * One action offered for an order in its status (an entry of NewOrderStatusActionsListEntity).
 * Nothing in this plugin reads an action's fields.
 */
public class NewOrderStatusActionEntity {
}
