package com.velralio.auth.entity;

/**
 * 酒店订单联系人; nothing reads its contents.
 */
public class HotelContactor {
}
