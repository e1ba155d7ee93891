// Part of the server stand-in (see StubServer): the journey plugin's actions (its
// android.base.network.Actions, under omsTrain/). The trips are the railway and bus orders of
// each user: the list "trips" (trips.json beside Store, more through StubServer.addReference),
// one journey each, with the fields of journey.database.dao.JourneyListItem and its owner in
// "user": a member's login name (mobile number, email or card number) or, for a guest, the
// device id.
package com.velralio.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class JourneyActions {

    private static final String[] WEEKDAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private JourneyActions() {
    }

    static void register(StubServer server) {
        server.on("travelRouteList", JourneyActions::travelRouteList);
        server.on("submitRouteRemind", JourneyActions::submitRouteRemind);
    }

    /**
     * {uid} -> StartDateListModel's {travelRouteList: [{travelDate, travelDay,
     * travelRouteInfoList: [journey]}]}: the asker's journeys, one group per travel date (the
     * journey's startDate) in date order, each group's journeys by start time.
     */
    private static JSONObject travelRouteList(Call call) {
        Map<String, List<JSONObject>> byDate = new TreeMap<String, List<JSONObject>>();
        for (JSONObject trip : trips(call)) {
            JSONObject journey = (JSONObject) trip.clone();
            journey.remove("user");
            byDate.computeIfAbsent(trip.getString("startDate"), d -> new ArrayList<JSONObject>()).add(journey);
        }
        JSONArray groups = new JSONArray();
        for (Map.Entry<String, List<JSONObject>> date : byDate.entrySet()) {
            date.getValue().sort(Comparator.comparing(j -> String.valueOf(j.getString("startTime"))));
            JSONObject group = new JSONObject();
            group.put("travelDate", date.getKey());
            group.put("travelDay", weekday(date.getKey()));
            group.put("travelRouteInfoList", date.getValue());
            groups.add(group);
        }
        JSONObject reply = ok();
        reply.put("travelRouteList", groups);
        return reply;
    }

    /**
     * {beforeHour, orderId} -> sets the reminder of the asker's journey of that order, hours
     * before departure (0: none).
     */
    private static JSONObject submitRouteRemind(Call call) {
        String orderId = call.str("orderId");
        String hours = call.str("beforeHour");
        if (hours == null || !hours.matches("\\d{1,2}")) {
            return Action.error("param_wrong", "提醒时间不正确");
        }
        for (JSONObject trip : trips(call)) {
            if (trip.getString("orderId").equals(orderId)) {
                trip.put("beforeHour", Integer.parseInt(hours));
                return ok();
            }
        }
        return Action.error("order_not_exist", "该订单不存在");
    }

    /**
     * The asker's trips, as held (changes stay): those of the signed-in member, else those of the
     * device (the uid a guest sends, else its DeviceId header).
     */
    private static List<JSONObject> trips(Call call) {
        Account member = call.user();
        String device = call.str("uid") != null ? call.str("uid") : call.client;
        List<JSONObject> mine = new ArrayList<JSONObject>();
        for (Object entry : call.store.reference("trips")) {
            JSONObject trip = (JSONObject) entry;
            String user = trip.getString("user");
            Account owner = call.store.find(user);
            if (member != null ? owner == member : owner == null && device.equals(user)) {
                mine.add(trip);
            }
        }
        return mine;
    }

    /**
     * The journey plugin compares IsError with the string "false" and trims ErrorMessage, so
     * both are always there.
     */
    private static JSONObject ok() {
        JSONObject reply = Action.ok();
        reply.put("ErrorMessage", "");
        return reply;
    }

    private static String weekday(String date) {
        try {
            return WEEKDAYS[LocalDate.parse(date).getDayOfWeek().getValue() - 1];
        } catch (DateTimeParseException e) {
            return "";
        }
    }
}
