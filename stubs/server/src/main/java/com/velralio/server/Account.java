// Part of the server stand-in (see StubServer): a member account, held in memory.
package com.velralio.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class Account {

    final long cardNo;
    final String userId;
    String phoneNo;
    String email;
    String password;
    String name = "";
    String sex = "";
    /**
     * UserLever as the client reads it; 2 and 3 are the VIP levels.
     */
    int level = 1;
    /**
     * Set once the code sent to the bound number is checked; changing the number needs it.
     */
    boolean oldPhoneVerified;
    /**
     * The member's saved travellers (common passengers), as TravellerActions keeps them.
     */
    final List<JSONObject> travellers = new ArrayList<JSONObject>();
    long lastTravellerId;
    /**
     * The cash account: its payment password (null until one is set) and balance.
     */
    String cashPassword;
    double cashBalance;
    /**
     * Set once the SMS code for the cash-account password is checked; setting it needs that. The
     * codes asked for today (cashSmsDay) are counted.
     */
    boolean cashCodeVerified;
    String cashSmsDay;
    int cashSmsCount;
    /**
     * The cash account's income and expense records (accountType 1 cash, 2 gift card, 3 red
     * packet), oldest first, and the withdrawals asked for, oldest first.
     */
    final List<JSONObject> cashRecords = new ArrayList<JSONObject>();
    final List<JSONObject> withdrawals = new ArrayList<JSONObject>();
    /**
     * Whether the phone is verified for red packets, and the red packets that verifying activated.
     */
    boolean memberVerified;
    final Set<String> activatedBonuses = new HashSet<String>();
    /**
     * Cards paid with before, in the form payment_get_bankcard_history answers them (Bankcard).
     */
    final List<JSONObject> bankcards = new ArrayList<JSONObject>();
    /**
     * Invoice titles and delivery addresses, in the forms the usercenter screens read them
     * (InvoiceActions), and saved credit cards as the client sent them (CardActions).
     */
    final List<JSONObject> invoiceTitles = new ArrayList<JSONObject>();
    final List<JSONObject> addresses = new ArrayList<JSONObject>();
    final List<JSONObject> creditCards = new ArrayList<JSONObject>();

    Account(long cardNo, String phoneNo, String email, String password) {
        this.cardNo = cardNo;
        this.userId = String.valueOf(cardNo);
        this.phoneNo = phoneNo;
        this.email = email;
        this.password = password;
    }

    /**
     * The member fields User.updateUserInfo and the login screens read.
     */
    JSONObject toJson() {
        JSONObject json = Action.ok();
        json.put("UserId", userId);
        json.put("CardNo", cardNo);
        json.put("Name", name);
        json.put("PhoneNo", phoneNo);
        json.put("Sex", sex);
        json.put("Email", email);
        json.put("UserLever", level);
        return json;
    }
}
