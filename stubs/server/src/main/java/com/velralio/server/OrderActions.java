// Part of the server stand-in (see StubServer): the order lists of the usercenter plugin
// (com.velralio.usercenter.MyElongAPI getOrderList = omsTrain/transportOrderList, and
// getHotelOrdersByType). The orders are made by parts that are not in this program (the railway
// and bus plugins, hotel booking), so they come from reference data: transportorders.json and
// hotelorders.json beside this class, plus what StubServer.addReference adds. An order belongs
// to the member (or guest device) its uid or CardNo names, or to the member of its mobileNo (the
// files' sample orders are for 13800000000). Field names are those of usercenter's OrderListItem
// and HotelOrderEntity.
package com.velralio.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class OrderActions {

    /**
     * Order states (appStatus) and their names, as the order list shows them.
     */
    private static final Map<String, String> STATUS_NAMES = new HashMap<String, String>();

    static {
        String[] names = {"待支付", "支付超时", "订单取消", "占位中", "占位失败", "出票中", "待出票", "出票成功",
            "出票失败", "退票中", "部分退票", "全部退票", "退票失败", "已出行", "签收"};
        for (int i = 0; i < names.length; i++) {
            STATUS_NAMES.put(String.format("%03d", i + 1), names[i]);
        }
    }

    private OrderActions() {
    }

    static void register(StubServer server) {
        server.on("transportOrderList", OrderActions::transportOrderList);
        server.on("getHotelOrdersByType", OrderActions::getHotelOrdersByType);
    }

    /**
     * {uid (card number, or the device id of a guest), transportType (1 railway, 2 bus), queryType}
     * -> {orderList}: that client's orders of that kind, newest first. queryType 0 is every order,
     * 1 those being or having been refunded, 2 those waiting to be paid, 3 those not travelled yet
     * (a seat or ticket held or being issued).
     */
    private static JSONObject transportOrderList(Call call) {
        String uid = call.str("uid");
        String queryType = call.str("queryType");
        List<JSONObject> orders = new ArrayList<JSONObject>();
        for (Object o : call.store.reference("transportorders")) {
            JSONObject order = (JSONObject) o;
            if (owns(call, order, order.getString("uid"), uid)
                    && String.valueOf(call.str("transportType")).equals(order.getString("transportType"))
                    && inQuery(order.getString("appStatus"), queryType)) {
                orders.add(listed(order));
            }
        }
        orders.sort(Comparator.comparing((JSONObject order) -> String.valueOf(order.getString("orderDate"))).reversed());
        JSONObject reply = Action.ok();
        reply.put("orderList", orders);
        return reply;
    }

    private static boolean inQuery(String status, String queryType) {
        int code = status == null || status.isEmpty() ? 0 : Integer.parseInt(status);
        switch (queryType == null ? "0" : queryType) {
        case "1":
            return code >= 10 && code <= 13;
        case "2":
            return code == 1;
        case "3":
            return code == 4 || code >= 6 && code <= 8;
        default:
            return true;
        }
    }

    /**
     * The order as the list reads it: its state's name, and every flag the list compares as text.
     */
    private static JSONObject listed(JSONObject order) {
        JSONObject item = (JSONObject) order.clone();
        String status = item.getString("appStatus");
        item.putIfAbsent("appStatusName", STATUS_NAMES.get(status));
        String payable = "001".equals(status) ? "1" : "0";
        item.putIfAbsent("canPay", payable);
        item.putIfAbsent("isCanCancel", payable);
        item.putIfAbsent("is12306", "0");
        return item;
    }

    /**
     * {CardNo, Type, StartTime, EndTime (ms), PageIndex (from 1), PageSize} of the signed-in member ->
     * {Orders}: one page of the member's hotel orders of that type (1 is every type) made in that
     * time, newest first.
     */
    private static JSONObject getHotelOrdersByType(Call call) {
        if (call.member("CardNo") == null) {
            return Action.sessionExpired();
        }
        String type = call.str("Type");
        long start = call.params.getLongValue("StartTime");
        long end = call.params.getLongValue("EndTime");
        List<JSONObject> orders = new ArrayList<JSONObject>();
        for (Object o : call.store.reference("hotelorders")) {
            JSONObject order = (JSONObject) o;
            long made = time(order.getString("OrderDate"));
            if (owns(call, order, order.getString("CardNo"), call.str("CardNo"))
                    && ("1".equals(type) || String.valueOf(type).equals(order.getString("Type")))
                    && made >= start && made <= end) {
                orders.add(order);
            }
        }
        orders.sort(Comparator.comparing((JSONObject order) -> order.getString("OrderDate")).reversed());
        int size = Math.max(1, call.params.getIntValue("PageSize"));
        int from = Math.max(0, call.params.getIntValue("PageIndex") - 1) * size;
        JSONObject reply = Action.ok();
        reply.put("Orders", new JSONArray(new ArrayList<Object>(orders.subList(Math.min(from, orders.size()),
                Math.min(from + size, orders.size())))));
        return reply;
    }

    /**
     * Whether the order is of this client: its owner field, or its mobileNo, names it.
     */
    private static boolean owns(Call call, JSONObject order, String owner, String client) {
        if (client == null) {
            return false;
        }
        Account account = call.store.find(client);
        return client.equals(owner) || account != null && account.phoneNo != null
                && account.phoneNo.equals(order.getString("mobileNo"));
    }

    /**
     * The time of a "yyyy-MM-dd HH:mm:ss" date, or -1 for none.
     */
    private static long time(String date) {
        try {
            return date == null ? -1 : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}
