// Part of the server stand-in (see StubServer): the actions of the usercenter plugin's own screens
// (com.velralio.usercenter.MyElongAPI): the app config the events page reads and the feedback it
// sends. Field names are those of the request classes in usercenter.entity.request.
package com.velralio.server;

import com.alibaba.fastjson.JSONObject;

final class UserCenterActions {

    private UserCenterActions() {
    }

    static void register(StubServer server) {
        server.on("getAppConfig", UserCenterActions::getAppConfig);
        server.on("feedback", UserCenterActions::feedback);
    }

    /**
     * {AppKey} (GetAppConfigReq) -> {AppValue}: the value of that key in appconfig.json, where
     * "{server}" stands for this stand-in's own address.
     */
    private static JSONObject getAppConfig(Call call) {
        String key = call.str("AppKey");
        for (Object entry : call.store.reference("appconfig")) {
            if (((JSONObject) entry).getString("AppKey").equals(key)) {
                JSONObject reply = Action.ok();
                reply.put("AppValue", ((JSONObject) entry).getString("AppValue").replace("{server}", call.baseUrl));
                return reply;
            }
        }
        return Action.error("no_config", "没有该配置项");
    }

    /**
     * {userId, telephone, email, note} (FeedbackReq, sent to opinion/feedback) -> kept as sent; a
     * note is needed.
     */
    private static JSONObject feedback(Call call) {
        String note = call.str("note");
        if (note == null || note.trim().isEmpty()) {
            return Action.error("param_missing", "请输入意见内容");
        }
        call.store.feedback().add(call.params);
        return Action.ok();
    }
}
