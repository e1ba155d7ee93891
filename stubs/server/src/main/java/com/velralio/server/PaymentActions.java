// Part of the server stand-in (see StubServer): billing, the payment library's calls
// (com.velralio.payment.PaymentApi). Billing is not rebuilt: what an order may be paid with comes
// from payorders.json beside this class (tests may add orders), and every payment answers unpaid.
// Field names are those of the payment library's requests and of the entities it reads.
package com.velralio.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class PaymentActions {

    /**
     * The key the payment library encrypts card numbers and passwords with (PaymentUtil).
     */
    private static final byte[] CARD_DATA_KEY = "KEY_PLACEHOLDER_".getBytes(StandardCharsets.UTF_8);

    private PaymentActions() {
    }

    static void register(StubServer server) {
        server.on("myelong/getPayProdsByOrderId", PaymentActions::getPayProdsByOrderId);
        server.on("myelong/cashAmountByBizType", PaymentActions::cashAmountByBizType);
        server.on("myelong/verifyCashAccountPwd", PaymentActions::verifyCashAccountPwd);
        server.on("payment/getBankcardHistory", PaymentActions::getBankcardHistory);
        server.on("payment/verifyCreditCardForNew", PaymentActions::verifyCreditCardForNew);
        server.on("payment/validCreditCard", PaymentActions::validCreditCard);
        server.on("payment/pay", PaymentActions::pay);
        server.on("quickpay/getMsgCode", PaymentActions::getMsgCode);
        server.on("quickpay/pay", PaymentActions::quickPay);
    }

    /**
     * {orderId} -> {orderAmount, payAmount, paymentTags} (PaymentEntity): the order's products, and
     * what is left to pay (nothing once paid).
     */
    private static JSONObject getPayProdsByOrderId(Call call) {
        String orderId = call.str("orderId");
        JSONObject order = order(call.store, orderId);
        if (order == null) {
            return Action.error("order_not_exist", "订单不存在");
        }
        JSONObject reply = Action.ok();
        reply.put("orderAmount", order.getDoubleValue("orderAmount"));
        reply.put("payAmount", call.store.paidOrders.contains(orderId) ? 0 : order.getDoubleValue("orderAmount"));
        reply.put("paymentTags", order.get("paymentTags"));
        return reply;
    }

    /**
     * {cardNo, bizType} -> {remainingAmount, existPaymentPassword} of the member's cash account.
     */
    private static JSONObject cashAmountByBizType(Call call) {
        Account member = call.user();
        if (member == null) {
            return Action.sessionExpired();
        }
        JSONObject reply = Action.ok();
        reply.put("remainingAmount", member.cashBalance);
        reply.put("existPaymentPassword", member.cashPassword != null);
        return reply;
    }

    /**
     * {cardNo, pwd (encrypted)} -> {IsSuccess}: whether it is the cash account's payment password.
     */
    private static JSONObject verifyCashAccountPwd(Call call) {
        Account member = call.user();
        if (member == null) {
            return Action.sessionExpired();
        }
        JSONObject reply = Action.ok();
        reply.put("IsSuccess", member.cashPassword != null && member.cashPassword.equals(decrypt(call.str("pwd"))));
        return reply;
    }

    /**
     * {cardNo, bizType} -> {bankcardHistoryHistoryList: [{bankcard}]}: the member's saved cards.
     */
    private static JSONObject getBankcardHistory(Call call) {
        Account member = call.user();
        if (member == null) {
            return Action.sessionExpired();
        }
        JSONArray list = new JSONArray();
        for (JSONObject card : member.bankcards) {
            JSONObject history = new JSONObject();
            history.put("bankcard", card);
            list.add(history);
        }
        JSONObject reply = Action.ok();
        reply.put("bankcardHistoryHistoryList", list);
        return reply;
    }

    /**
     * {bankcardNo (encrypted), CardHistoryId} -> {validResult, bankcardType, cardCategoryId,
     * productCode, need*, supportCa} (VerifyCreditCardForNewResponse). A number of 12 to 19
     * digits; a new one must also pass the usercenter's check (CardActions.checkNewCard), which
     * names its bank (category) and whether it is a debit card (quick pay, type 2) or a credit
     * card (type 0). A saved card keeps its type and bank and needs only its check: the last four
     * digits, or the phone and an SMS code.
     */
    private static JSONObject verifyCreditCardForNew(Call call) {
        String number = decrypt(call.str("bankcardNo"));
        JSONObject reply = Action.ok();
        if (number == null || !number.matches("[0-9]{12,19}")) {
            reply.put("validResult", 0);
            reply.put("validDescMessage", "银行卡号不正确");
            return reply;
        }
        JSONObject saved = null;
        JSONObject checked = null;
        if (!"0".equals(call.str("CardHistoryId"))) {
            Account member = call.user();
            saved = member == null ? null : savedCard(member, call.str("CardHistoryId"));
            if (saved == null) {
                return Action.error("card_not_exist", "该银行卡不在您的常用卡中");
            }
        } else if ((checked = CardActions.checkNewCard(call.store, number)).getIntValue("validResult") == 0) {
            return checked;
        }
        int type = saved != null ? saved.getIntValue("bankcardType")
                : checked.getIntValue("bankcardType") == CardActions.DEBIT_CARD ? 2 : 0;
        reply.put("validResult", 1);
        reply.put("bankcardType", type);
        reply.put("cardCategoryId", (saved != null ? saved : checked).getIntValue("cardCategoryId"));
        reply.put("productCode", type == 2 ? "1001" : "0000");
        reply.put("needCardHolders", saved == null ? 1 : 0);
        reply.put("needCertificateNo", saved == null ? 1 : 0);
        reply.put("needExpireDate", saved == null && type != 2 ? 1 : 0);
        reply.put("needCvv", saved == null && type != 2 ? 1 : 0);
        reply.put("needCardHoldersPhone", type == 2 ? 1 : 0);
        reply.put("supportCa", 1);
        return reply;
    }

    /**
     * {creditCardHistoryId, firstTwelveNum, lastFourNum} -> {creditCardInfo} of the saved card
     * when the digits are its own, else error 1055.
     */
    private static JSONObject validCreditCard(Call call) {
        Account member = call.user();
        if (member == null) {
            return Action.sessionExpired();
        }
        JSONObject card = savedCard(member, call.str("creditCardHistoryId"));
        String number = card == null ? null : decrypt(card.getString("bankcardNo"));
        String first = call.str("firstTwelveNum");
        String last = call.str("lastFourNum");
        if (number == null || first == null || last == null || !number.startsWith(first) || !number.endsWith(last)) {
            return Action.error("1055", "卡号后四位不正确");
        }
        JSONObject type = new JSONObject();
        type.put("Id", card.getString("cardCategoryId"));
        JSONObject info = new JSONObject();
        info.put("Id", card.getLongValue("cardHistoryId"));
        info.put("CreditCardNumber", card.getString("bankcardNo"));
        info.put("HolderName", card.getString("bankcardHolder"));
        info.put("CreditCardType", type);
        JSONObject reply = Action.ok();
        reply.put("creditCardInfo", info);
        return reply;
    }

    /**
     * {order_id, dc | cc | ca, ...}: dc (Alipay, WeChat, QQ) answers the gateway's pay_url, where
     * the client's pay SDK then pays; a card or the cash account is charged at once.
     */
    private static JSONObject pay(Call call) {
        String orderId = call.str("order_id");
        if (call.params.containsKey("dc") && order(call.store, orderId) != null) {
            JSONObject reply = Action.ok();
            reply.put("pay_url", call.baseUrl + "payment/gateway?order_id=" + orderId);
            return reply;
        }
        return charge(call.store, orderId);
    }

    /**
     * {mobile, orderId, ...} -> {fastTradeNo}: sends an SMS code for this quick payment.
     */
    private static JSONObject getMsgCode(Call call) {
        String mobile = call.str("mobile");
        if (mobile == null || mobile.isEmpty()) {
            return Action.error("mobile_empty", "请输入手机号");
        }
        String fastTradeNo = UUID.randomUUID().toString();
        call.store.sendSms(mobile, "quickpay:" + fastTradeNo);
        JSONObject reply = Action.ok();
        reply.put("fastTradeNo", fastTradeNo);
        return reply;
    }

    /**
     * {orderId, mobile, fastTradeNo, smsVerifyCode, ...}: pays when the code is the one sent for
     * this fastTradeNo.
     */
    private static JSONObject quickPay(Call call) {
        if (!call.store.checkSms(call.str("mobile"), "quickpay:" + call.str("fastTradeNo"), call.str("smsVerifyCode"))) {
            return Action.error("dynamic_code_wrong", "短信验证码错误");
        }
        return charge(call.store, call.str("orderId"));
    }

    /**
     * Billing's answer to a payment: unpaid, unless a test has set the order paid.
     */
    private static JSONObject charge(Store store, String orderId) {
        if (order(store, orderId) == null) {
            return Action.error("order_not_exist", "订单不存在");
        }
        if (!store.paidOrders.contains(orderId)) {
            return Action.error("unpaid", "订单未支付：支付服务是替身，不收款");
        }
        return Action.ok();
    }

    private static JSONObject order(Store store, String orderId) {
        for (Object order : store.reference("payorders")) {
            if (((JSONObject) order).getString("orderId").equals(orderId)) {
                return (JSONObject) order;
            }
        }
        return null;
    }

    private static JSONObject savedCard(Account member, String cardHistoryId) {
        for (JSONObject card : member.bankcards) {
            if (card.getString("cardHistoryId").equals(cardHistoryId)) {
                return card;
            }
        }
        return null;
    }

    /**
     * Reverses PaymentUtil.encryptAndEncoding (AES/CBC/PKCS7 with a zero IV, then Base64; the
     * usercenter's BankCardUtil encrypts alike); null when the text is not such a value.
     */
    static String decrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(CARD_DATA_KEY, "AES"), new IvParameterSpec(new byte[16]));
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
