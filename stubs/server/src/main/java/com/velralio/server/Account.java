// Part of the server stand-in (see StubServer): a member account, held in memory.
package com.velralio.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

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
     * Cards paid with before, in the form payment_get_bankcard_history answers them (Bankcard).
     */
    final List<JSONObject> bankcards = new ArrayList<JSONObject>();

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
