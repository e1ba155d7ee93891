// Part of the server stand-in (see StubServer): the sign-in and account actions of the host
// (com.velralio.auth.MyElongAPI, GoAPI.AUTOLOGIN) and the upgrade check. Field names are those of
// the request classes in auth.entity.request and of what the auth screens read.
package com.velralio.server;

import com.alibaba.fastjson.JSONObject;

final class AccountActions {

    private AccountActions() {
    }

    static void register(StubServer server) {
        server.on("getAreaCode", AccountActions::getAreaCode);
        server.on("checkVerifyCode", AccountActions::checkVerifyCode);
        server.on("needGraphCheckCode", AccountActions::needGraphCheckCode);
        server.on("getCheckCode", AccountActions::getCheckCode);
        server.on("login", AccountActions::login);
        server.on("getDynamicLoginCode", AccountActions::getDynamicLoginCode);
        server.on("loginByDynamicCode", AccountActions::loginByDynamicCode);
        server.on("regist", AccountActions::regist);
        server.on("getDynamicLRegisterCode", AccountActions::getDynamicLRegisterCode);
        server.on("registNew", AccountActions::registNew);
        server.on("getModifyPwdSMSCode", AccountActions::getModifyPwdSMSCode);
        server.on("modifyPwdArbitray", AccountActions::modifyPwdArbitray);
        server.on("getChangeBindingMobileCheckCode", AccountActions::getChangeBindingMobileCheckCode);
        server.on("verifyChangeBindingMobileCheckCode", AccountActions::verifyChangeBindingMobileCheckCode);
        server.on("editProfile", AccountActions::editProfile);
        server.on("userInfo", AccountActions::userInfo);
        server.on("getVersionInfo", AccountActions::getVersionInfo);
    }

    /**
     * {language} -> {areaCodeEntities: [{acCode, acDsc, language, regRule, length}]}, read by
     * auth.entity.AreaCodeListResponse.
     */
    private static JSONObject getAreaCode(Call call) {
        JSONObject reply = Action.ok();
        reply.put("areaCodeEntities", call.store.reference("areacodes"));
        return reply;
    }

    /**
     * {loginNo} -> {NeedVerifyCode, VerifyCodeUrl}: whether logging in to this account needs a
     * graph code (after failed attempts), with a new one if so.
     */
    private static JSONObject checkVerifyCode(Call call) {
        String asker = "login:" + call.str("loginNo");
        JSONObject reply = Action.ok();
        reply.put("NeedVerifyCode", false);
        return call.store.needsGraphCode(asker) ? withGraphCode(reply, call, asker) : reply;
    }

    /**
     * {clientIp} -> {needVerifyCode, verifyCodeUrl}: the same for SMS login and registration of this
     * client.
     */
    private static JSONObject needGraphCheckCode(Call call) {
        String asker = "client:" + call.client;
        JSONObject reply = Action.ok();
        boolean need = call.store.needsGraphCode(asker);
        reply.put("needVerifyCode", need);
        if (need) {
            reply.put("verifyCodeUrl", call.store.issueGraphCode(asker, call.baseUrl));
        }
        return reply;
    }

    /**
     * {loginNo} -> {Url}: a new graph code for this client (the forgotten password screen always
     * asks for one).
     */
    private static JSONObject getCheckCode(Call call) {
        JSONObject reply = Action.ok();
        reply.put("Url", call.store.issueGraphCode("client:" + call.client, call.baseUrl));
        return reply;
    }

    /**
     * {loginNo, password, verifyCode} (LoginReq; {LoginNo, Password} from the automatic login) ->
     * the member fields and SessionToken. A wrong attempt counts; after three the account also
     * needs a graph code, and errors then carry NeedVerifyCode and VerifyCodeUrl.
     */
    private static JSONObject login(Call call) {
        String loginNo = call.str("loginNo");
        String asker = "login:" + loginNo;
        Store store = call.store;
        if (store.needsGraphCode(asker) && !store.checkGraphCode(asker, call.str("verifyCode"))) {
            return withGraphCode(Action.error("verify_code_wrong", "验证码错误，请重新输入"), call, asker);
        }
        Account account = store.find(loginNo);
        JSONObject error = null;
        if (account == null) {
            error = Action.error("user_not_exist", "该用户不存在");
        } else if (!account.password.equals(call.str("password"))) {
            error = Action.error("password_wrong", "用户名或密码错误");
        }
        if (error != null) {
            store.fail(asker);
            return store.needsGraphCode(asker) ? withGraphCode(error, call, asker) : error;
        }
        store.succeed(asker);
        return signedIn(call, account);
    }

    /**
     * {mobileNo} -> sends a login code to a registered number.
     */
    private static JSONObject getDynamicLoginCode(Call call) {
        String mobileNo = call.str("mobileNo");
        if (call.store.find(mobileNo) == null) {
            return Action.error("user_not_exist", "该手机号尚未注册");
        }
        call.store.sendSms(mobileNo, "login");
        return Action.ok();
    }

    /**
     * {mobileNo, dynamicCode, verifyCode} -> the member fields and SessionToken.
     */
    private static JSONObject loginByDynamicCode(Call call) {
        String asker = "client:" + call.client;
        Store store = call.store;
        if (store.needsGraphCode(asker) && !store.checkGraphCode(asker, call.str("verifyCode"))) {
            return Action.error("verify_code_wrong", "图形验证码错误，请重新输入");
        }
        String mobileNo = call.str("mobileNo");
        Account account = store.find(mobileNo);
        if (account == null) {
            return Action.error("user_not_exist", "该手机号尚未注册");
        }
        if (!store.checkSms(mobileNo, "login", call.str("dynamicCode"))) {
            store.fail(asker);
            return Action.error("dynamic_code_wrong", "动态验证码错误");
        }
        store.succeed(asker);
        return signedIn(call, account);
    }

    /**
     * {mobileNo, password, confirmPassword, email} (RegistReq) -> the new member's fields.
     */
    private static JSONObject regist(Call call) {
        JSONObject error = checkNewAccount(call);
        if (error != null) {
            return error;
        }
        return call.store.create(call.str("mobileNo"), call.str("email"), call.str("password")).toJson();
    }

    /**
     * {mobileNo} -> sends a registration code to a number not registered yet.
     */
    private static JSONObject getDynamicLRegisterCode(Call call) {
        String mobileNo = call.str("mobileNo");
        if (call.store.find(mobileNo) != null) {
            return Action.error("user_exist", "该手机号已注册");
        }
        call.store.sendSms(mobileNo, "register");
        return Action.ok();
    }

    /**
     * {mobileNo, dynamicCode, verifyCode, password, confirmPassword, email} (RegistNewReq) -> the
     * new member's fields.
     */
    private static JSONObject registNew(Call call) {
        String asker = "client:" + call.client;
        Store store = call.store;
        if (store.needsGraphCode(asker) && !store.checkGraphCode(asker, call.str("verifyCode"))) {
            return Action.error("verify_code_wrong", "图形验证码错误，请重新输入");
        }
        JSONObject error = checkNewAccount(call);
        if (error != null) {
            return error;
        }
        String mobileNo = call.str("mobileNo");
        if (!store.checkSms(mobileNo, "register", call.str("dynamicCode"))) {
            store.fail(asker);
            return Action.error("dynamic_code_wrong", "短信验证码错误");
        }
        store.succeed(asker);
        return store.create(mobileNo, call.str("email"), call.str("password")).toJson();
    }

    /**
     * {MobileNo, ImgCheckCode} (ModifyUserPasswordReq) -> sends a code for a new password.
     */
    private static JSONObject getModifyPwdSMSCode(Call call) {
        if (!call.store.checkGraphCode("client:" + call.client, call.str("ImgCheckCode"))) {
            return Action.error("verify_code_wrong", "图形验证码错误，请重新输入");
        }
        String mobileNo = call.str("MobileNo");
        if (call.store.find(mobileNo) == null) {
            return Action.error("user_not_exist", "该手机号尚未注册");
        }
        call.store.sendSms(mobileNo, "password");
        return Action.ok();
    }

    /**
     * {MobileNo, ImgCheckCode, SmsCheckCode, NewPwd, NewPwdDupicate} -> sets the new password.
     */
    private static JSONObject modifyPwdArbitray(Call call) {
        if (!call.store.checkGraphCode("client:" + call.client, call.str("ImgCheckCode"))) {
            return Action.error("verify_code_wrong", "图形验证码错误，请重新输入");
        }
        String mobileNo = call.str("MobileNo");
        Account account = call.store.find(mobileNo);
        String password = call.str("NewPwd");
        if (account == null) {
            return Action.error("user_not_exist", "该手机号尚未注册");
        }
        if (password == null || password.isEmpty() || !password.equals(call.str("NewPwdDupicate"))) {
            return Action.error("password_mismatch", "两次输入的密码不一致");
        }
        if (!call.store.checkSms(mobileNo, "password", call.str("SmsCheckCode"))) {
            return Action.error("dynamic_code_wrong", "短信验证码错误");
        }
        account.password = password;
        return Action.ok();
    }

    /**
     * {mobileNo, cardNo, isFirst} of the signed-in member -> sends a code to the bound number
     * (isFirst) or to the new one, which no account may hold.
     */
    private static JSONObject getChangeBindingMobileCheckCode(Call call) {
        Account account = call.user();
        if (account == null) {
            return Action.sessionExpired();
        }
        if (call.bool("isFirst")) {
            call.store.sendSms(account.phoneNo, "bindOld");
            return Action.ok();
        }
        String mobileNo = call.str("mobileNo");
        if (call.store.find(mobileNo) != null) {
            return Action.error("user_exist", "该手机号已被绑定");
        }
        call.store.sendSms(mobileNo, "bindNew");
        return Action.ok();
    }

    /**
     * {checkcode, cardNo} -> checks the code sent to the bound number; the number may then change.
     */
    private static JSONObject verifyChangeBindingMobileCheckCode(Call call) {
        Account account = call.user();
        if (account == null) {
            return Action.sessionExpired();
        }
        if (!call.store.checkSms(account.phoneNo, "bindOld", call.str("checkcode"))) {
            return Action.error("dynamic_code_wrong", "验证码错误");
        }
        account.oldPhoneVerified = true;
        return Action.ok();
    }

    /**
     * {cardNo, name, sex, email, password, confirmPassword, oldPassword, phoneNo, checkcode,
     * isChangeBindingMobile} (EditProfileReq/EditProfileRequest) of the signed-in member ->
     * {SessionToken}. A new password needs the old one; a new number needs the old one verified
     * and the code sent to the new one.
     */
    private static JSONObject editProfile(Call call) {
        Account account = call.user();
        if (account == null) {
            return Action.sessionExpired();
        }
        String phoneNo = call.str("phoneNo");
        boolean changePhone = call.bool("isChangeBindingMobile");
        if (changePhone) {
            if (!account.oldPhoneVerified) {
                return Action.error("phone_not_verified", "请先验证原手机号");
            }
            if (call.store.find(phoneNo) != null) {
                return Action.error("user_exist", "该手机号已被绑定");
            }
            if (!call.store.checkSms(phoneNo, "bindNew", call.str("checkcode"))) {
                return Action.error("dynamic_code_wrong", "验证码错误");
            }
        }
        String password = call.str("password");
        boolean changePassword = password != null && !password.isEmpty();
        if (changePassword) {
            if (!account.password.equals(call.str("oldPassword"))) {
                return Action.error("password_wrong", "当前密码不正确");
            }
            if (!password.equals(call.str("confirmPassword"))) {
                return Action.error("password_mismatch", "两次输入的密码不一致");
            }
            account.password = password;
        }
        if (changePhone) {
            account.phoneNo = phoneNo;
            account.oldPhoneVerified = false;
        }
        if (call.str("name") != null) {
            account.name = call.str("name");
        }
        if (call.str("sex") != null) {
            account.sex = call.str("sex");
        }
        if (call.str("email") != null) {
            account.email = call.str("email");
        }
        JSONObject reply = Action.ok();
        reply.put("SessionToken", call.sessionToken());
        return reply;
    }

    /**
     * {cardNo, accessToken, pwd} -> the signed-in member's fields.
     */
    private static JSONObject userInfo(Call call) {
        Account account = call.user();
        return account == null ? Action.sessionExpired() : account.toJson();
    }

    /**
     * {elongGoAppVersion} -> VersionBean's {IsUpgrade, VersionName, ApkDownloadUrl,
     * AppDescription, Mode}: an upgrade only when a newer version was set on the stand-in.
     */
    private static JSONObject getVersionInfo(Call call) {
        JSONObject latest = call.store.latestVersion();
        JSONObject reply = Action.ok();
        boolean newer = latest != null && compareVersions(latest.getString("VersionName"), call.str("elongGoAppVersion")) > 0;
        reply.put("IsUpgrade", newer);
        if (newer) {
            reply.putAll(latest);
        }
        return reply;
    }

    // ---- shared ----

    private static JSONObject signedIn(Call call, Account account) {
        JSONObject reply = account.toJson();
        reply.put("SessionToken", call.store.openSession(account));
        return reply;
    }

    private static JSONObject withGraphCode(JSONObject reply, Call call, String asker) {
        reply.put("NeedVerifyCode", true);
        reply.put("VerifyCodeUrl", call.store.issueGraphCode(asker, call.baseUrl));
        return reply;
    }

    /**
     * Null if mobileNo and password make a new account, else the error.
     */
    private static JSONObject checkNewAccount(Call call) {
        String mobileNo = call.str("mobileNo");
        String password = call.str("password");
        if (mobileNo == null || mobileNo.isEmpty() || password == null || password.isEmpty()) {
            return Action.error("param_missing", "请输入手机号和密码");
        }
        if (!password.equals(call.str("confirmPassword"))) {
            return Action.error("password_mismatch", "两次输入的密码不一致");
        }
        if (call.store.find(mobileNo) != null) {
            return Action.error("user_exist", "该手机号已注册");
        }
        return null;
    }

    /**
     * Compares dotted version names number by number ("9.10.0" > "9.7.0"); missing parts are 0.
     */
    private static int compareVersions(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\D+");
        String[] y = b == null ? new String[0] : b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int v = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (u != v) {
                return Integer.compare(u, v);
            }
        }
        return 0;
    }
}
