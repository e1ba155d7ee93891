// Part of the server stand-in (see StubServer): one request as a handler sees it.
package com.velralio.server;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.Map;

final class Call {

    /**
     * The decrypted request JSON.
     */
    final JSONObject params;
    /**
     * The form fields as sent (query string and body), for the calls that send no req.
     */
    final Map<String, String> form;
    final Store store;
    /**
     * Who asks, for what is kept per client (graph codes): the DeviceId header, else the address.
     */
    final String client;
    /**
     * This server as the client reaches it, e.g. "http://127.0.0.1:18080/".
     */
    final String baseUrl;
    /**
     * The HTTP method; actions of one name may differ by it (GET, POST, PUT, DELETE).
     */
    final String method;
    private final String sessionToken;

    Call(HttpExchange exchange, Map<String, String> form, JSONObject params, Store store) {
        this.params = params;
        this.form = form;
        this.store = store;
        String deviceId = exchange.getRequestHeaders().getFirst("DeviceId");
        client = deviceId != null && !deviceId.isEmpty() && !"null".equals(deviceId) ? deviceId
                : exchange.getRemoteAddress().getAddress().getHostAddress();
        String host = exchange.getRequestHeaders().getFirst("Host");
        baseUrl = "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort()) + "/";
        method = exchange.getRequestMethod();
        String token = exchange.getRequestHeaders().getFirst("SessionToken");
        sessionToken = token != null && !token.isEmpty() ? token : str("accessToken");
    }

    /**
     * A request field; the name's case doesn't matter (the login comes as loginNo from the login
     * screens and as LoginNo from the automatic login).
     */
    String str(String name) {
        Object value = params.get(name);
        if (value == null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(name)) {
                    value = entry.getValue();
                }
            }
        }
        return value == null ? null : value.toString();
    }

    boolean bool(String name) {
        return Boolean.parseBoolean(str(name));
    }

    /**
     * The signed-in account of the SessionToken header (or the accessToken field), or null.
     */
    Account user() {
        return store.session(sessionToken);
    }

    /**
     * The signed-in account if it is the member this request field (e.g. CardNo) names, else null.
     */
    Account member(String cardNoField) {
        Account account = user();
        return account != null && String.valueOf(account.cardNo).equals(str(cardNoField)) ? account : null;
    }

    String sessionToken() {
        return sessionToken;
    }
}
