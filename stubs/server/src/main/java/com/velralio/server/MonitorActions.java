// Part of the server stand-in (see StubServer): what the app reports of itself, kept in memory:
// analytics records (com.velralio.mobile.countly.support.Countly posts each to "i" as form fields)
// and crash reports (com.dp.android.elong.crash.LogWriter posts each to "monitor/app", the record
// as plain JSON in req). Neither client reads more of the answer than its status.
package com.velralio.server;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

final class MonitorActions {

    private MonitorActions() {
    }

    static void register(StubServer server) {
        server.on("i", MonitorActions::analytics);
        server.on("monitor/app", MonitorActions::crashReport);
    }

    /**
     * {begin_session | end_session, session_duration | events, app_key, device_id, ...} -> kept as
     * sent.
     */
    private static JSONObject analytics(Call call) {
        call.store.analytics().add(new JSONObject(new HashMap<String, Object>(call.form)));
        return Action.ok();
    }

    /**
     * {AppCrashDetail: {PageName, ExceptionName, ExceptionsStackDetail, ...}} (as
     * ActivityCrashHandler builds it) -> kept as sent.
     */
    private static JSONObject crashReport(Call call) {
        call.store.crashReports().add(call.params);
        return Action.ok();
    }
}
