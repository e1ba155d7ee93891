// Part of the server stand-in (see StubServer): the usercenter's cash account (its payment
// password, set with an SMS code; income and expense records; withdrawals), gift cards and red
// packets (com.velralio.usercenter.MyElongAPI). Gift cards, red packets and the railway and bus red
// packets come from giftcards.json, bonusrecords.json and transportbonus.json beside this class
// (tests may add more); a red packet with a CardNo is that member's alone, one without is every
// member's. Records of orders made by parts not in this program come from cashrecords.json, each
// the member's of its mobileNo (the sample is 13800000000's). The balance (Account.cashBalance,
// which billing reads) moves only so: a redeemed gift card adds its value, a withdrawal asked for
// on the withdrawal page takes its amount and is recorded; nothing is paid out. The password set
// here is the one billing checks (Account.cashPassword). Field names are those of
// usercenter.entity.request and of what the screens read.
package com.velralio.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class CashActions {

    /**
     * Where the withdrawal page is served; the app opens it from getAppConfig's android_withdrawurl.
     */
    static final String WITHDRAW_PATH = "/cash/withdraw";

    /**
     * The key the usercenter encrypts the cash password and gift card data with (its Utils).
     */
    private static final byte[] DATA_KEY = "KEY_PLACEHOLDER!".getBytes(StandardCharsets.UTF_8);

    /**
     * SMS codes for the cash password a member may ask for in a day.
     */
    private static final int SMS_PER_DAY = 5;

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private CashActions() {
    }

    static void register(StubServer server) {
        server.on("sendCheckCodeSms", CashActions::sendCheckCodeSms);
        server.on("verifySmsCheckCode", CashActions::verifySmsCheckCode);
        server.on("setCashAccountPwd", CashActions::setCashAccountPwd);
        server.on("getIncomeAndExpensesRecord", CashActions::getIncomeAndExpensesRecord);
        server.on("getCashOutAndVisualization", CashActions::getCashOutAndVisualization);
        server.on("getRechargeVCode", CashActions::getRechargeVCode);
        server.on("newGiftCardRecharge", CashActions::newGiftCardRecharge);
        server.on("getBonusRecords", CashActions::getBonusRecords);
        server.on("checkEligibleForBonus", CashActions::checkEligibleForBonus);
        server.on("isMemberVerified", CashActions::isMemberVerified);
        server.on("getMemberVerifyCode", CashActions::getMemberVerifyCode);
        server.on("verifyMember", CashActions::verifyMember);
        server.on("getTransportBonusList", CashActions::getTransportBonusList);
    }

    // ---- the cash-account password ----

    /**
     * {CardNo, Pwd, MobileNo} -> {IsSuccess, RemainChances}: sends a code for setting the cash
     * password to the number, a few times a day.
     */
    private static JSONObject sendCheckCodeSms(Call call) {
        Account member = call.user();
        if (member == null) {
            return Action.sessionExpired();
        }
        String mobileNo = call.str("MobileNo");
        if (mobileNo == null || mobileNo.isEmpty()) {
            return Action.error("mobile_empty", "请输入手机号");
        }
        String today = LocalDate.now().toString();
        if (!today.equals(member.cashSmsDay)) {
            member.cashSmsDay = today;
            member.cashSmsCount = 0;
        }
        if (member.cashSmsCount >= SMS_PER_DAY) {
            return Action.error("sms_limit", "今天获取验证码的次数已用完");
        }
        member.cashSmsCount++;
        call.store.sendSms(mobileNo, "cashPwd:" + member.cardNo);
        JSONObject reply = Action.ok();
        reply.put("IsSuccess", true);
        reply.put("RemainChances", SMS_PER_DAY - member.cashSmsCount);
        return reply;
    }

    /**
     * {CardNo, Pwd, MobileNo, Code} -> {IsSuccess}: whether it is the code sent; the password may
     * then be set.
     */
    private static JSONObject verifySmsCheckCode(Call call) {
        Account member = call.user();
        if (member == null) {
            return Action.sessionExpired();
        }
        boolean right = call.store.checkSms(call.str("MobileNo"), "cashPwd:" + member.cardNo, call.str("Code"));
        member.cashCodeVerified |= right;
        JSONObject reply = Action.ok();
        reply.put("IsSuccess", right);
        return reply;
    }

    /**
     * {CardNo, Pwd (encrypted), SetType} -> sets or resets the cash account's payment password,
     * once the SMS code is checked.
     */
    private static JSONObject setCashAccountPwd(Call call) {
        Account member = call.user();
        if (member == null) {
            return Action.sessionExpired();
        }
        if (!member.cashCodeVerified) {
            return Action.error("code_not_verified", "请先获取并填写短信验证码");
        }
        String password = decrypt(call.str("Pwd"));
        if (password == null || !password.matches("[A-Za-z0-9]{6,30}")) {
            return Action.error("password_invalid", "密码须为6至30位字母或数字");
        }
        member.cashPassword = password;
        member.cashCodeVerified = false;
        return Action.ok();
    }

    // ---- records and withdrawals ----

    /**
     * {cardNumber, accountType (1 cash, 2 gift card, 3 red packet), incomeAndExpensesType (0 all,
     * 1 income, 2 expense)} -> {totalCount, allAccountRecords}, newest first.
     */
    private static JSONObject getIncomeAndExpensesRecord(Call call) {
        Account member = call.user();
        if (member == null) {
            return Action.sessionExpired();
        }
        String type = call.str("incomeAndExpensesType");
        JSONArray records = new JSONArray();
        List<JSONObject> all = new ArrayList<JSONObject>();
        for (Object entry : call.store.reference("cashrecords")) {
            if (((JSONObject) entry).getString("mobileNo").equals(member.phoneNo)) {
                all.add((JSONObject) entry);
            }
        }
        all.addAll(member.cashRecords);
        for (JSONObject record : all) {
            if (record.getString("accountType").equals(call.str("accountType"))
                    && ("0".equals(type) || record.getString("type").equals(type))) {
                records.add(0, record);
            }
        }
        JSONObject reply = Action.ok();
        reply.put("totalCount", records.size());
        reply.put("allAccountRecords", records);
        return reply;
    }

    /**
     * {cardNo, pageIndex (from 0), pageSize} -> {totalCount, withdrawInfoList}: one page of the
     * withdrawals, newest first.
     */
    private static JSONObject getCashOutAndVisualization(Call call) {
        Account member = call.user();
        if (member == null) {
            return Action.sessionExpired();
        }
        List<JSONObject> all = new ArrayList<JSONObject>(member.withdrawals);
        Collections.reverse(all);
        int size = Integer.parseInt(call.str("pageSize"));
        int from = Math.min(all.size(), Integer.parseInt(call.str("pageIndex")) * size);
        JSONObject reply = Action.ok();
        reply.put("totalCount", all.size());
        reply.put("withdrawInfoList", all.subList(from, Math.min(all.size(), from + size)));
        return reply;
    }

    /**
     * The withdrawal page (token = the session): a form with the balance; its submission (amount,
     * bankName, bankAccountName, bankAccountNo) takes the amount out of the balance and records the
     * withdrawal as asked for.
     */
    static String withdrawal(Store store, Map<String, String> form) {
        Account member = store.session(form.get("token"));
        if (member == null) {
            return page("请先登录");
        }
        String message = "";
        if (form.containsKey("amount")) {
            double amount;
            try {
                amount = Double.parseDouble(form.get("amount"));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            String bank = form.get("bankName");
            String name = form.get("bankAccountName");
            String accountNo = form.get("bankAccountNo");
            if (amount <= 0 || amount > member.cashBalance) {
                message = "提现金额须大于0且不超过余额";
            } else if (bank == null || bank.isEmpty() || name == null || name.isEmpty() || accountNo == null
                    || !accountNo.matches("[0-9]{12,19}")) {
                message = "请填写银行、户名和卡号";
            } else {
                withdraw(member, amount, bank, name, accountNo);
                return page("提现申请已提交，余额￥" + String.format("%.2f", member.cashBalance));
            }
        }
        return page(message + "<form method=\"post\">可提现余额￥" + String.format("%.2f", member.cashBalance)
                + "<input type=\"hidden\" name=\"token\" value=\"" + form.get("token") + "\">"
                + "<p>金额<input name=\"amount\"><p>银行<input name=\"bankName\">"
                + "<p>户名<input name=\"bankAccountName\">"
                + "<p>卡号<input name=\"bankAccountNo\"><p><button>提现</button></form>");
    }

    private static void withdraw(Account member, double amount, String bank, String name, String accountNo) {
        String now = LocalDateTime.now().format(TIME);
        JSONArray flow = new JSONArray();
        String[] nodes = {"提交申请", "处理中", "到账"};
        for (int i = 0; i < nodes.length; i++) {
            JSONObject node = new JSONObject();
            node.put("name", nodes[i]);
            node.put("node", i);
            flow.add(node);
        }
        JSONObject cashOutFlow = new JSONObject();
        cashOutFlow.put("currentNode", 0);
        cashOutFlow.put("flow", flow);
        JSONObject detail = new JSONObject();
        detail.put("time", now);
        detail.put("detail", "提现申请已提交，等待处理");
        JSONObject describe = new JSONObject();
        describe.put("detailList", List.of(detail));
        JSONObject withdrawal = new JSONObject();
        withdrawal.put("paymentId", String.valueOf(member.withdrawals.size() + 1));
        withdrawal.put("amount", amount);
        withdrawal.put("bankName", bank);
        withdrawal.put("bankAccountName", name);
        withdrawal.put("bankAccountNo", "**** " + accountNo.substring(accountNo.length() - 4));
        withdrawal.put("operateTime", now);
        withdrawal.put("cashOutFlow", cashOutFlow);
        withdrawal.put("cashOutDescribe", describe);
        member.withdrawals.add(withdrawal);
        member.cashBalance -= amount;
        // businessType 6: a withdrawal, which the records link to the withdrawal history
        record(member, 1, 2, amount, "提现", bank, 6, 0, 0, null);
    }

    private static String page(String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>提现</title></head><body>" + body
                + "</body></html>";
    }

    // ---- gift cards ----

    /**
     * {CardNo, Pwd} -> {Url}: a new picture code for redeeming a gift card.
     */
    private static JSONObject getRechargeVCode(Call call) {
        Account member = call.user();
        if (member == null) {
            return Action.sessionExpired();
        }
        JSONObject reply = Action.ok();
        reply.put("Url", call.store.issueGraphCode("giftCard:" + member.cardNo, call.baseUrl));
        return reply;
    }

    /**
     * {CardNo, MemberCardNo, GiftCardNo and GiftCardPwd (encrypted), GraphCode, Pwd} -> {Result: 1}:
     * redeems an unused gift card of giftcards.json; its Amount goes to the cash balance and a
     * gift card income record.
     */
    private static JSONObject newGiftCardRecharge(Call call) {
        Account member = call.user();
        if (member == null) {
            return Action.sessionExpired();
        }
        if (!call.store.checkGraphCode("giftCard:" + member.cardNo, call.str("GraphCode"))) {
            return Action.error("verify_code_wrong", "图形验证码错误，请重新输入");
        }
        String number = decrypt(call.str("GiftCardNo"));
        JSONObject card = null;
        for (Object entry : call.store.reference("giftcards")) {
            if (((JSONObject) entry).getString("GiftCardNo").equals(number)) {
                card = (JSONObject) entry;
            }
        }
        if (card == null || !card.getString("Password").equals(decrypt(call.str("GiftCardPwd")))) {
            return Action.error("gift_card_wrong", "礼品卡卡号或密码错误");
        }
        if (card.containsKey("UsedBy")) {
            return Action.error("gift_card_used", "该礼品卡已使用");
        }
        if (LocalDate.parse(card.getString("EffectiveDate")).isBefore(LocalDate.now())) {
            return Action.error("gift_card_expired", "该礼品卡已过期");
        }
        card.put("UsedBy", member.cardNo);
        double amount = card.getDoubleValue("Amount");
        member.cashBalance += amount;
        // businessType 5 a recharge, sourceType 103102 a gift card
        record(member, 2, 1, amount, "礼品卡充值", card.getString("Name"), 5, 1, 103102,
                card.getString("EffectiveDate"));
        JSONObject reply = Action.ok();
        reply.put("Result", 1);
        return reply;
    }

    // ---- red packets ----

    /**
     * {CardNo, PageIndex (from 1), PageSize} -> BonusRecordsEntity's {BonusRecords, CurrentPage,
     * PageSize, TotalPageSize}: the member's red packets, those verifying activated with Status 1.
     */
    private static JSONObject getBonusRecords(Call call) {
        Account member = call.user();
        if (member == null) {
            return Action.sessionExpired();
        }
        List<JSONObject> all = bonuses(call.store, member);
        int size = Math.max(1, Integer.parseInt(call.str("PageSize")));
        int page = Math.max(1, Integer.parseInt(call.str("PageIndex")));
        int from = (int) Math.min(all.size(), (long) (page - 1) * size);
        JSONObject reply = Action.ok();
        reply.put("BonusRecords", all.subList(from, (int) Math.min(all.size(), (long) from + size)));
        reply.put("CurrentPage", page);
        reply.put("PageSize", size);
        reply.put("TotalPageSize", (all.size() + size - 1) / size);
        return reply;
    }

    /**
     * {cardNo, flag (0 all, 1 not activated, 2 activated)} -> HongbaoEntity's activeBonusRecords
     * and unactiveBonusRecords: the amount and number of the member's unexpired red packets by
     * RechargeType.
     */
    private static JSONObject checkEligibleForBonus(Call call) {
        Account member = call.user();
        if (member == null) {
            return Action.sessionExpired();
        }
        Map<String, JSONObject> active = new LinkedHashMap<String, JSONObject>();
        Map<String, JSONObject> unactive = new LinkedHashMap<String, JSONObject>();
        for (JSONObject bonus : bonuses(call.store, member)) {
            int status = bonus.getIntValue("Status");
            if (status == -1 || LocalDate.parse(bonus.getString("BonusEndTime")).isBefore(LocalDate.now())) {
                continue;
            }
            Map<String, JSONObject> groups = status == 1 ? active : unactive;
            JSONObject group = groups.computeIfAbsent(bonus.getString("RechargeType"), type -> {
                JSONObject g = new JSONObject();
                g.put("rechargeType", type);
                g.put("rechargeTypeName", bonus.getString("RechargeTypeName"));
                return g;
            });
            group.put("amountFee", group.getDoubleValue("amountFee") + bonus.getDoubleValue("BonusFaceValue"));
            group.put("num", group.getIntValue("num") + 1);
        }
        String flag = call.str("flag");
        JSONObject reply = Action.ok();
        reply.put("activeBonusRecords", "1".equals(flag) ? List.of() : active.values());
        reply.put("unactiveBonusRecords", "2".equals(flag) ? List.of() : unactive.values());
        return reply;
    }

    /**
     * {CardNo, PhoneNumber} -> {IsVerifiedMember}.
     */
    private static JSONObject isMemberVerified(Call call) {
        Account member = call.user();
        if (member == null) {
            return Action.sessionExpired();
        }
        JSONObject reply = Action.ok();
        reply.put("IsVerifiedMember", member.memberVerified);
        return reply;
    }

    /**
     * {CardNo, PhoneNumber} -> {Status, Message}: sends a verification code to the member's own
     * number.
     */
    private static JSONObject getMemberVerifyCode(Call call) {
        Account member = call.user();
        if (member == null) {
            return Action.sessionExpired();
        }
        JSONObject reply = Action.ok();
        boolean own = member.phoneNo != null && member.phoneNo.equals(call.str("PhoneNumber"));
        if (own) {
            call.store.sendSms(member.phoneNo, "verifyMember");
        } else {
            reply.put("Message", "手机号与会员绑定的手机号不一致");
        }
        reply.put("Status", own);
        return reply;
    }

    /**
     * {CardNo, PhoneNumber, VerifyCode} -> verifies the member with the code sent; the red packets
     * waiting for that (Status 0) are activated and go to the red packet income records.
     */
    private static JSONObject verifyMember(Call call) {
        Account member = call.user();
        if (member == null) {
            return Action.sessionExpired();
        }
        if (!call.store.checkSms(member.phoneNo, "verifyMember", call.str("VerifyCode"))) {
            return Action.error("verify_code_wrong", "验证码错误");
        }
        member.memberVerified = true;
        for (JSONObject bonus : bonuses(call.store, member)) {
            if (bonus.getIntValue("Status") == 0) {
                member.activatedBonuses.add(bonus.getString("BounsRecordId"));
                record(member, 3, 1, bonus.getDoubleValue("BonusFaceValue"), bonus.getString("BonusName"),
                        bonus.getString("RechargeTypeName"), 0, 1, 103101, bonus.getString("BonusEndTime"));
            }
        }
        return Action.ok();
    }

    /**
     * {isLogin, uid, CardNo, wrapperId, incomeType, businessLine (null all, 1022 railway, 1014
     * bus)} -> {list}: the member's railway and bus red packets with effectiveStatus 0 usable,
     * 1 used, 2 expired and the days left.
     */
    private static JSONObject getTransportBonusList(Call call) {
        Account member = call.user();
        if (member == null) {
            return Action.sessionExpired();
        }
        String line = call.str("businessLine");
        LocalDate today = LocalDate.now();
        JSONArray list = new JSONArray();
        for (JSONObject bonus : members(call.store.reference("transportbonus"), member)) {
            if (line != null && !line.equals(bonus.getString("businessLine"))) {
                continue;
            }
            LocalDate end = LocalDate.parse(bonus.getString("effectiveEndTime"));
            int status = bonus.getBooleanValue("used") ? 1 : end.isBefore(today) ? 2 : 0;
            long days = Math.max(0, ChronoUnit.DAYS.between(today, end));
            JSONObject item = (JSONObject) bonus.clone();
            item.put("effectiveStatus", status);
            item.put("effectiveRemainDay", days);
            item.put("effectiveRemainDayExplain",
                    status == 1 ? "已使用" : status == 2 ? "已过期" : "有效期还剩" + days + "天");
            item.put("effectiveBeginEndTimeExplain",
                    bonus.getString("effectiveBeginTime") + "至" + bonus.getString("effectiveEndTime"));
            list.add(item);
        }
        JSONObject reply = Action.ok();
        reply.put("list", list);
        return reply;
    }

    // ---- shared ----

    /**
     * The member's red packets as BonusRecord reads them, the last received first, activated ones
     * with Status 1.
     */
    private static List<JSONObject> bonuses(Store store, Account member) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject bonus : members(store.reference("bonusrecords"), member)) {
            JSONObject copy = (JSONObject) bonus.clone();
            if (member.activatedBonuses.contains(bonus.getString("BounsRecordId"))) {
                copy.put("Status", 1);
            }
            list.add(copy);
        }
        list.sort((a, b) -> String.valueOf(b.getString("ReceiveTime"))
                .compareTo(String.valueOf(a.getString("ReceiveTime"))));
        return list;
    }

    /**
     * The entries without a CardNo and those with the member's.
     */
    private static List<JSONObject> members(JSONArray entries, Account member) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (Object entry : entries) {
            String cardNo = ((JSONObject) entry).getString("CardNo");
            if (cardNo == null || cardNo.equals(String.valueOf(member.cardNo))) {
                list.add((JSONObject) entry);
            }
        }
        return list;
    }

    /**
     * Adds an income (type 1) or expense (type 2) record to one of the member's accounts, in the
     * fields the record screens read.
     */
    private static void record(Account member, int accountType, int type, double amount, String what, String campaign,
            int businessType, int incomeType, int sourceType, String effectiveDate) {
        JSONObject record = new JSONObject();
        record.put("accountType", accountType);
        record.put("type", type);
        record.put("amount", amount);
        record.put("record", what);
        record.put("compaignName", campaign);
        record.put("orderNo", "0");
        record.put("operateTime", LocalDateTime.now().format(TIME));
        record.put("effectiveDate", effectiveDate);
        record.put("businessType", businessType);
        record.put("incomeType", incomeType);
        record.put("sourceType", sourceType);
        member.cashRecords.add(record);
    }

    /**
     * Reverses the usercenter's Utils.encryptAndEncoding (AES/CBC/PKCS7, zero IV, Base64); null
     * when the text is not such a value.
     */
    private static String decrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(DATA_KEY, "AES"), new IvParameterSpec(new byte[16]));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
