// Part of the server stand-in (see StubServer): the member's saved credit cards in the usercenter
// (com.velralio.usercenter.MyElongAPI getBankList "creditCardType", verifyCreditCardForNew,
// myelong_AddCreditCard "creditCard", creditCardHistoryForSafe, myelong_ModCreditCardForSafe,
// deleteCreditCardForSafe). The banks, and the card number prefixes each one issues, come from
// banks.json. Cards are kept as the client sends them: the card and certificate numbers stay
// encrypted; only the check of a new number reads it. No payment is made with them.
package com.velralio.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.YearMonth;
import java.time.ZoneId;

final class CardActions {

    /**
     * bankcardType of verifyCreditCardForNew.
     */
    private static final int CREDIT_CARD = 1;
    static final int DEBIT_CARD = 2;

    private CardActions() {
    }

    static void register(StubServer server) {
        server.on("creditCardType", CardActions::creditCardType);
        // by its whole path: payment/verifyCreditCardForNew is the payment library's
        server.on("myelong/verifyCreditCardForNew", CardActions::verifyCreditCardForNew);
        server.on("creditCard", CardActions::creditCard);
        server.on("creditCardHistoryForSafe", CardActions::creditCardHistoryForSafe);
        server.on("modCreditCardForSafe", CardActions::modCreditCardForSafe);
        server.on("deleteCreditCardForSafe", CardActions::deleteCreditCardForSafe);
    }

    /**
     * {} -> {CreditCardTypeList: [{Id, Name, Cvv, IdentityCard}]} (BankCardTypeResponse): the
     * banks whose credit cards can be saved.
     */
    private static JSONObject creditCardType(Call call) {
        JSONArray banks = new JSONArray();
        for (Object bank : call.store.reference("banks")) {
            banks.add(bankType((JSONObject) bank));
        }
        JSONObject reply = Action.ok();
        reply.put("CreditCardTypeList", banks);
        return reply;
    }

    /**
     * {bankcardNo (encrypted), cardNo, channelType, language, bizType} ->
     * VerifyCreditCardForNewResponse: validResult 1 with the bank (cardCategoryId), whether it is
     * a credit or a debit card (bankcardType) and what the next step must ask for; validResult 0
     * with validDescMessage for a number that is not a card's or a bank that is not supported.
     */
    private static JSONObject verifyCreditCardForNew(Call call) {
        if (call.user() == null) {
            return Action.sessionExpired();
        }
        return checkNewCard(call.store, PaymentActions.decrypt(call.str("bankcardNo")));
    }

    /**
     * The check of a new card number, the usercenter's and the payment counter's (which takes
     * the bank and the card type from it).
     */
    static JSONObject checkNewCard(Store store, String number) {
        JSONObject reply = Action.ok();
        reply.put("validResult", 0);
        if (number == null || !number.matches("[0-9]{16,19}") || !luhn(number)) {
            reply.put("validDescMessage", "卡号有误，请核对后重新输入");
            return reply;
        }
        for (Object item : store.reference("banks")) {
            JSONObject bank = (JSONObject) item;
            int type = startsWithAny(number, bank.getJSONArray("credit")) ? CREDIT_CARD
                    : startsWithAny(number, bank.getJSONArray("debit")) ? DEBIT_CARD : 0;
            if (type != 0) {
                reply.put("validResult", 1);
                reply.put("cardCategoryId", bank.getIntValue("Id"));
                reply.put("bankcardType", type);
                reply.put("needCvv", bank.getIntValue("Cvv"));
                reply.put("needCertificateNo", bank.getIntValue("IdentityCard"));
                reply.put("needCardHolders", 1);
                reply.put("needExpireDate", 1);
                return reply;
            }
        }
        reply.put("validDescMessage", "暂不支持该银行的信用卡");
        return reply;
    }

    /**
     * {cardNo, CreditCard: BankCardInfo1 with the numbers encrypted} -> the card is saved for the
     * signed-in member, unless the member has saved that number already.
     */
    private static JSONObject creditCard(Call call) {
        Account account = call.user();
        if (account == null) {
            return Action.sessionExpired();
        }
        JSONObject card = call.params.getJSONObject("CreditCard");
        String number = card == null ? null : card.getString("CreditCardNumber");
        JSONObject type = card == null ? null : card.getJSONObject("CreditCardType");
        if (number == null || number.isEmpty() || type == null || bank(call, type.getString("Id")) == null) {
            return Action.error("param_error", "信用卡信息不完整");
        }
        if (InvoiceActions.find(account.creditCards, "CreditCardNumber", number) != null) {
            return Action.error("card_exist", "该信用卡已保存");
        }
        card.put("Id", call.store.newId());
        card.put("ElongCardNo", account.cardNo);
        card.put("CardHistoryType", 0);
        account.creditCards.add(card);
        return Action.ok();
    }

    /**
     * {CardNo, Pwd, AccessToken, CardHistoryType, PageIndex, PageSize} -> {CreditCards:
     * [BankCardInfo1]}: a page of the member's saved cards, each with its bank and whether it has
     * expired (IsOverdue).
     */
    private static JSONObject creditCardHistoryForSafe(Call call) {
        Account account = call.user();
        if (account == null) {
            return Action.sessionExpired();
        }
        JSONArray cards = new JSONArray();
        YearMonth now = YearMonth.now(ZoneId.of("Asia/Shanghai"));
        for (Object item : InvoiceActions.page(account.creditCards, call)) {
            JSONObject card = (JSONObject) ((JSONObject) item).clone();
            JSONObject bank = bank(call, card.getJSONObject("CreditCardType").getString("Id"));
            if (bank != null) {
                card.put("CreditCardType", bankType(bank));
            }
            int year = card.getIntValue("ExpireYear");
            int month = card.getIntValue("ExpireMonth");
            card.put("IsOverdue", year > 0 && month >= 1 && month <= 12 && YearMonth.of(year, month).isBefore(now));
            cards.add(card);
        }
        JSONObject reply = Action.ok();
        reply.put("CreditCards", cards);
        return reply;
    }

    /**
     * {CardNo, CreditCard} -> the saved card of CreditCard.Id gets its holder, certificate and
     * expiry.
     */
    private static JSONObject modCreditCardForSafe(Call call) {
        Account account = call.user();
        if (account == null) {
            return Action.sessionExpired();
        }
        JSONObject changed = call.params.getJSONObject("CreditCard");
        JSONObject card = changed == null ? null : InvoiceActions.find(account.creditCards, "Id", changed.getString("Id"));
        if (card == null) {
            return Action.error("not_found", "该信用卡不存在");
        }
        String holder = changed.getString("HolderName");
        if (holder == null || holder.trim().isEmpty()) {
            return Action.error("param_error", "姓名不能为空！");
        }
        for (String field : new String[] {"HolderName", "CertificateType", "CertificateNumber", "ExpireYear",
                "ExpireMonth"}) {
            card.put(field, changed.get(field));
        }
        return Action.ok();
    }

    /**
     * {cardNo, creditCardHistoryId, cardHistoryType} -> the saved card is gone.
     */
    private static JSONObject deleteCreditCardForSafe(Call call) {
        Account account = call.user();
        if (account == null) {
            return Action.sessionExpired();
        }
        JSONObject card = InvoiceActions.find(account.creditCards, "Id", call.str("creditCardHistoryId"));
        if (card == null) {
            return Action.error("not_found", "该信用卡不存在");
        }
        account.creditCards.remove(card);
        return Action.ok();
    }

    // ---- shared ----

    private static JSONObject bank(Call call, String id) {
        for (Object bank : call.store.reference("banks")) {
            if (id != null && id.equals(((JSONObject) bank).getString("Id"))) {
                return (JSONObject) bank;
            }
        }
        return null;
    }

    /**
     * A bank as BankCardType reads it (without its number prefixes).
     */
    private static JSONObject bankType(JSONObject bank) {
        JSONObject type = new JSONObject();
        for (String field : new String[] {"Id", "Name", "Cvv", "IdentityCard"}) {
            type.put(field, bank.get(field));
        }
        return type;
    }

    private static boolean startsWithAny(String number, JSONArray prefixes) {
        for (int i = 0; prefixes != null && i < prefixes.size(); i++) {
            if (number.startsWith(prefixes.getString(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The check digit test every card number passes (Luhn).
     */
    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
