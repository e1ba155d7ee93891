// Part of the server stand-in (see StubServer): a member's saved travellers (common passengers)
// and the country list of the usercenter plugin (com.velralio.usercenter.MyElongAPI customers,
// customer, customerRefresh, customerDelete, globalcountry). Field names are those of usercenter's
// CustomerRequest, Customer and IElongCountryInfo; the countries come from countries.json.
package com.velralio.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class TravellerActions {

    /**
     * What a traveller keeps of a CustomerRequest (the member's password and token are not kept).
     */
    private static final String[] FIELDS = {"name", "FirstName", "LastName", "Sex", "PhoneNo", "Email", "IdType",
        "IdTypeName", "IdNumber", "Country", "CountryName", "CertificatePeriod", "GuestType", "CustomerType",
        "CustomerCertificate"};

    private TravellerActions() {
    }

    static void register(StubServer server) {
        server.on("customers", TravellerActions::customers);
        server.on("customer", TravellerActions::customer);
        server.on("globalcountry", TravellerActions::globalcountry);
    }

    /**
     * {CardNo, CustomerType, PageIndex (from 0), PageSize} of the signed-in member ->
     * {TotalCount, Customers}: one page of the member's travellers of that type.
     */
    private static JSONObject customers(Call call) {
        Account account = call.member("CardNo");
        if (account == null) {
            return Action.sessionExpired();
        }
        List<JSONObject> all = new ArrayList<JSONObject>();
        for (JSONObject traveller : account.travellers) {
            if (call.params.getIntValue("CustomerType") == traveller.getIntValue("CustomerType")) {
                all.add(traveller);
            }
        }
        int size = Math.max(1, call.params.getIntValue("PageSize"));
        int from = Math.min(all.size(), Math.max(0, call.params.getIntValue("PageIndex")) * size);
        JSONObject reply = Action.ok();
        reply.put("TotalCount", all.size());
        reply.put("Customers", new ArrayList<JSONObject>(all.subList(from, Math.min(from + size, all.size()))));
        return reply;
    }

    /**
     * One name, told apart by the HTTP method: POST adds a traveller (CustomerRequest), PUT
     * replaces the one of that Id, DELETE ({CustomerId, CardNo, Pwd}) removes one.
     */
    private static JSONObject customer(Call call) {
        Account account = call.member("CardNo");
        if (account == null) {
            return Action.sessionExpired();
        }
        if ("DELETE".equals(call.method)) {
            long id = call.params.getLongValue("CustomerId");
            for (Iterator<JSONObject> it = account.travellers.iterator(); it.hasNext();) {
                if (it.next().getLongValue("Id") == id) {
                    it.remove();
                    return Action.ok();
                }
            }
            return Action.error("customer_not_exist", "该常用旅客不存在");
        }
        String name = call.str("name");
        if (name == null || name.trim().isEmpty()) {
            return Action.error("param_missing", "请填写中文姓名");
        }
        JSONObject traveller = new JSONObject();
        for (String field : FIELDS) {
            traveller.put(field, call.params.get(field));
        }
        traveller.put("CardNo", account.cardNo);
        // The client sends a date in ms and reads it back in the JSON date form /Date(ms+0800)/.
        Long birthDay = call.params.getLong("BirthDay");
        traveller.put("BirthDay", birthDay == null ? null : "/Date(" + birthDay + "+0800)/");
        if ("PUT".equals(call.method)) {
            long id = call.params.getLongValue("Id");
            for (int i = 0; i < account.travellers.size(); i++) {
                if (account.travellers.get(i).getLongValue("Id") == id) {
                    traveller.put("Id", id);
                    account.travellers.set(i, traveller);
                    return Action.ok();
                }
            }
            return Action.error("customer_not_exist", "该常用旅客不存在");
        }
        traveller.put("Id", ++account.lastTravellerId);
        account.travellers.add(traveller);
        JSONObject reply = Action.ok();
        reply.put("Id", traveller.get("Id"));
        return reply;
    }

    /**
     * {} -> {Countries: [{CountryCode, CountryName, CountryNameEn, CountryThreeSign, FullSpellPinyin}]}.
     */
    private static JSONObject globalcountry(Call call) {
        JSONObject reply = Action.ok();
        reply.put("Countries", call.store.reference("countries"));
        return reply;
    }
}
