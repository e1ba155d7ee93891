package com.velralio.auth.entity;

/**
 * 酒店订单入住人; nothing reads its contents.
 */
public class HotelOrderGuest {
}
