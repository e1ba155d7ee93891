// Part of the server stand-in (see StubServer): the member's invoice titles and delivery addresses
// (com.velralio.usercenter.MyElongAPI, myelong/) and the provinces and cities an address is chosen
// from (provinces.json). Field names are those of the request classes in usercenter.entity.request
// and of the entities the screens read (MyElongInvoiceTitleEntity, MyElongInvoiceAddressEntity).
package com.velralio.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

final class InvoiceActions {

    /**
     * The type of defInvoiceTitleAddress: which list the id is in.
     */
    private static final int TYPE_ADDRESS = 1;
    private static final int TYPE_TITLE = 2;

    private InvoiceActions() {
    }

    static void register(StubServer server) {
        server.on("getInvoiceTitles", InvoiceActions::getInvoiceTitles);
        server.on("addInvoiceTitle", InvoiceActions::addInvoiceTitle);
        server.on("updateInvoiceTitle", InvoiceActions::updateInvoiceTitle);
        server.on("deleteInvoiceTitle", InvoiceActions::deleteInvoiceTitle);
        server.on("defInvoiceTitleAddress", InvoiceActions::defInvoiceTitleAddress);
        server.on("addressList", InvoiceActions::addressList);
        server.on("addAddress", InvoiceActions::addAddress);
        server.on("modifyAddress", InvoiceActions::modifyAddress);
        server.on("deleteAddress", InvoiceActions::deleteAddress);
        server.on("areaList", InvoiceActions::areaList);
    }

    /**
     * {CardNo} -> {invoiceTitles: [{id, value, defTitle}]}, the signed-in member's titles.
     */
    private static JSONObject getInvoiceTitles(Call call) {
        Account account = call.user();
        if (account == null) {
            return Action.sessionExpired();
        }
        JSONObject reply = Action.ok();
        reply.put("invoiceTitles", page(account.invoiceTitles, call));
        return reply;
    }

    /**
     * {CardNo, value} -> a new title, not the default.
     */
    private static JSONObject addInvoiceTitle(Call call) {
        Account account = call.user();
        if (account == null) {
            return Action.sessionExpired();
        }
        String value = call.str("value");
        if (value == null || value.trim().isEmpty()) {
            return Action.error("param_missing", "请输入个人姓名或公司名称");
        }
        JSONObject title = new JSONObject();
        title.put("id", String.valueOf(call.store.newId()));
        title.put("value", value);
        title.put("defTitle", false);
        account.invoiceTitles.add(title);
        return Action.ok();
    }

    /**
     * {CardNo, titleId, value, defTitle} -> the title gets the new text; defTitle true makes it
     * the default.
     */
    private static JSONObject updateInvoiceTitle(Call call) {
        Account account = call.user();
        if (account == null) {
            return Action.sessionExpired();
        }
        JSONObject title = find(account.invoiceTitles, "id", call.str("titleId"));
        String value = call.str("value");
        if (title == null) {
            return Action.error("not_found", "该发票抬头不存在");
        }
        if (value == null || value.trim().isEmpty()) {
            return Action.error("param_missing", "请输入个人姓名或公司名称");
        }
        title.put("value", value);
        if (call.bool("defTitle")) {
            makeDefault(account.invoiceTitles, title, "defTitle");
        }
        return Action.ok();
    }

    /**
     * {CardNo, titleId} -> the title is gone.
     */
    private static JSONObject deleteInvoiceTitle(Call call) {
        Account account = call.user();
        if (account == null) {
            return Action.sessionExpired();
        }
        JSONObject title = find(account.invoiceTitles, "id", call.str("titleId"));
        if (title == null) {
            return Action.error("not_found", "该发票抬头不存在");
        }
        account.invoiceTitles.remove(title);
        return Action.ok();
    }

    /**
     * {CardNo, id, type} -> the address (type 1) or invoice title (type 2) of this id becomes the
     * member's default, the others not.
     */
    private static JSONObject defInvoiceTitleAddress(Call call) {
        Account account = call.user();
        if (account == null) {
            return Action.sessionExpired();
        }
        String type = call.str("type");
        if (String.valueOf(TYPE_TITLE).equals(type)) {
            JSONObject title = find(account.invoiceTitles, "id", call.str("id"));
            if (title == null) {
                return Action.error("not_found", "该发票抬头不存在");
            }
            makeDefault(account.invoiceTitles, title, "defTitle");
        } else if (String.valueOf(TYPE_ADDRESS).equals(type)) {
            JSONObject address = find(account.addresses, "Id", call.str("id"));
            if (address == null) {
                return Action.error("not_found", "该地址不存在");
            }
            makeDefault(account.addresses, address, "DefAddress", "isDefault");
        } else {
            return Action.error("param_error", "type must be 1 (address) or 2 (invoice title)");
        }
        return Action.ok();
    }

    /**
     * {CardNo, PageIndex, PageSize} -> {Addresses: [{Id, Name, AreaCode, PhoneNo, Province, City,
     * AddressContent, PostCode, DefAddress, isDefault}], TotalCount}: one page (the first for
     * PageIndex 0 or 1) of the member's addresses.
     */
    private static JSONObject addressList(Call call) {
        Account account = call.user();
        if (account == null) {
            return Action.sessionExpired();
        }
        JSONObject reply = Action.ok();
        reply.put("Addresses", page(account.addresses, call));
        reply.put("TotalCount", account.addresses.size());
        return reply;
    }

    /**
     * {CardNo, Name, AreaCode, PhoneNo, Province, City, Address, PostCode, DefAddress} -> a new
     * address.
     */
    private static JSONObject addAddress(Call call) {
        Account account = call.user();
        if (account == null) {
            return Action.sessionExpired();
        }
        JSONObject error = checkAddress(call);
        if (error != null) {
            return error;
        }
        JSONObject address = new JSONObject();
        address.put("Id", call.store.newId());
        address.put("DefAddress", false);
        address.put("isDefault", false);
        account.addresses.add(address);
        fill(address, call);
        if (call.bool("DefAddress")) {
            makeDefault(account.addresses, address, "DefAddress", "isDefault");
        }
        return Action.ok();
    }

    /**
     * {CardNo, Id, the fields of addAddress} -> the address of this id gets them.
     */
    private static JSONObject modifyAddress(Call call) {
        Account account = call.user();
        if (account == null) {
            return Action.sessionExpired();
        }
        JSONObject address = find(account.addresses, "Id", call.str("Id"));
        if (address == null) {
            return Action.error("not_found", "该地址不存在");
        }
        JSONObject error = checkAddress(call);
        if (error != null) {
            return error;
        }
        fill(address, call);
        if (call.bool("DefAddress")) {
            makeDefault(account.addresses, address, "DefAddress", "isDefault");
        }
        return Action.ok();
    }

    /**
     * {AddressId} -> the address is gone.
     */
    private static JSONObject deleteAddress(Call call) {
        Account account = call.user();
        if (account == null) {
            return Action.sessionExpired();
        }
        JSONObject address = find(account.addresses, "Id", call.str("AddressId"));
        if (address == null) {
            return Action.error("not_found", "该地址不存在");
        }
        account.addresses.remove(address);
        return Action.ok();
    }

    /**
     * {} -> {provinces: [{provinceName, city: [name]}]} (AreaListResp).
     */
    private static JSONObject areaList(Call call) {
        JSONObject reply = Action.ok();
        reply.put("provinces", call.store.reference("provinces"));
        return reply;
    }

    // ---- shared ----

    /**
     * Null if the request names the person, the phone and the address, else the error.
     */
    private static JSONObject checkAddress(Call call) {
        for (String field : new String[] {"Name", "PhoneNo", "Address"}) {
            String value = call.str(field);
            if (value == null || value.trim().isEmpty()) {
                return Action.error("param_missing", "请填写收件人、手机号和详细地址");
            }
        }
        return null;
    }

    private static void fill(JSONObject address, Call call) {
        address.put("Name", call.str("Name"));
        address.put("AreaCode", call.str("AreaCode"));
        address.put("PhoneNo", call.str("PhoneNo"));
        address.put("Province", call.str("Province"));
        address.put("City", call.str("City"));
        address.put("AddressContent", call.str("Address"));
        address.put("PostCode", call.str("PostCode"));
    }

    /**
     * The item whose key has this value (compared as text), or null.
     */
    static JSONObject find(List<JSONObject> items, String key, String value) {
        for (JSONObject item : items) {
            if (value != null && value.equals(item.getString(key))) {
                return item;
            }
        }
        return null;
    }

    /**
     * The page of items that PageIndex (from 1; 0 is the first page too) and PageSize ask for; all
     * of them without a PageSize.
     */
    static JSONArray page(List<JSONObject> items, Call call) {
        int size = call.params.getIntValue("PageSize");
        int from = Math.min(items.size(), Math.max(call.params.getIntValue("PageIndex") - 1, 0) * Math.max(size, 0));
        JSONArray page = new JSONArray();
        page.addAll(items.subList(from, size > 0 ? Math.min(items.size(), from + size) : items.size()));
        return page;
    }

    private static void makeDefault(List<JSONObject> items, JSONObject chosen, String... flags) {
        for (JSONObject item : items) {
            for (String flag : flags) {
                item.put(flag, item == chosen);
            }
        }
    }
}
