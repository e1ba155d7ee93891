package com.velralio.usercenter.entity.others;

import java.util.List;

/**
 * Reply of getHotelOrdersByType: one page of hotel orders under the key "Orders"; null when
 * absent.
 */
public class HotelOrderListEntity {
	private List<HotelOrderEntity> Orders;

	public List<HotelOrderEntity> getOrders() {
		return Orders;
	}

	public void setOrders(List<HotelOrderEntity> orders) {
		Orders = orders;
	}
}
