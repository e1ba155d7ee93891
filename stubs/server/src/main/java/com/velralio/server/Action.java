// Part of the server stand-in (see StubServer): the handler of one action name.
package com.velralio.server;

import com.alibaba.fastjson.JSONObject;

/**
 * Answers one action. Replies carry IsError, and ErrorCode and ErrorMessage when it is true, as
 * the screens read them (AppBaseActivity.checkNetworkResponse).
 */
interface Action {

    JSONObject answer(Call call);

    static JSONObject ok() {
        JSONObject reply = new JSONObject();
        reply.put("IsError", false);
        return reply;
    }

    static JSONObject error(String code, String message) {
        JSONObject reply = new JSONObject();
        reply.put("IsError", true);
        reply.put("ErrorCode", code);
        reply.put("ErrorMessage", message);
        return reply;
    }

    /**
     * What the screens take for an expired login (AppBaseActivity.ERROR_CODE_SESSION_TIMEOUT):
     * they open the login screen.
     */
    static JSONObject sessionExpired() {
        return error("session_1001", "登陆已经过期，请您重新登陆!");
    }
}
