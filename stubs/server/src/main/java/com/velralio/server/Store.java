// Part of the server stand-in (see StubServer): what it holds. What users create lives in memory;
// reference data comes from the JSON files beside this class.
package com.velralio.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Store {

    static final String CODE_IMAGE_PATH = "/verifycode/";

    private final SecureRandom random = new SecureRandom();
    private final Map<Long, Account> accounts = new HashMap<Long, Account>();
    private long lastCardNo = 190000000000L;
    private long lastId;
    private final Map<String, Long> sessions = new HashMap<String, Long>();
    /**
     * Number -> {purpose, code} of the last SMS sent to it.
     */
    private final Map<String, String[]> sms = new HashMap<String, String[]>();
    /**
     * Graph verify codes: asker (account or client) -> code, and image id -> code.
     */
    private final Map<String, String> graphCodes = new HashMap<String, String>();
    private final Map<String, String> codeImages = new HashMap<String, String>();
    private String lastGraphCode;
    private final Map<String, Integer> failures = new HashMap<String, Integer>();
    private final Map<String, JSONArray> references = new HashMap<String, JSONArray>();
    private JSONObject latestVersion;
    private final List<JSONObject> feedback = new ArrayList<JSONObject>();
    private final List<JSONObject> analytics = new ArrayList<JSONObject>();
    private final List<JSONObject> crashReports = new ArrayList<JSONObject>();
    /**
     * Orders billing takes as paid. Billing answers unpaid: nothing here adds to this, only tests.
     */
    final Set<String> paidOrders = new HashSet<String>();

    // ---- accounts and sessions ----

    /**
     * The account a login name means: its mobile number, email or card number.
     */
    Account find(String loginNo) {
        if (loginNo == null || loginNo.isEmpty()) {
            return null;
        }
        for (Account account : accounts.values()) {
            if (loginNo.equals(account.phoneNo) || loginNo.equalsIgnoreCase(account.email)
                    || loginNo.equals(String.valueOf(account.cardNo))) {
                return account;
            }
        }
        return null;
    }

    Account create(String phoneNo, String email, String password) {
        Account account = new Account(++lastCardNo, phoneNo, email, password);
        accounts.put(account.cardNo, account);
        return account;
    }

    String openSession(Account account) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, account.cardNo);
        return token;
    }

    Account session(String token) {
        Long cardNo = token == null ? null : sessions.get(token);
        return cardNo == null ? null : accounts.get(cardNo);
    }

    /**
     * A new id for something a member saves (an invoice title, an address, a card).
     */
    long newId() {
        return ++lastId;
    }

    // ---- SMS codes: the stand-in is the phone ----

    void sendSms(String number, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(number, new String[] {purpose, code});
        System.out.println("[server stand-in] SMS to " + number + ": " + code + " (" + purpose + ")");
    }

    /**
     * True if code is the last one sent to number for this purpose; it is then used up.
     */
    boolean checkSms(String number, String purpose, String code) {
        String[] sent = number == null ? null : sms.get(number);
        if (sent != null && sent[0].equals(purpose) && sent[1].equals(code)) {
            sms.remove(number);
            return true;
        }
        return false;
    }

    String lastSmsCode(String number) {
        String[] sent = sms.get(number);
        return sent == null ? null : sent[1];
    }

    // ---- graph verify codes and failed attempts ----

    /**
     * Makes a new code for this asker.
     *
     * @return the address of its image on this server
     */
    String issueGraphCode(String asker, String baseUrl) {
        String code = String.format("%04d", random.nextInt(10000));
        String image = UUID.randomUUID().toString();
        graphCodes.put(asker, code);
        codeImages.put(image, code);
        lastGraphCode = code;
        System.out.println("[server stand-in] graph code for " + asker + ": " + code);
        return baseUrl + CODE_IMAGE_PATH.substring(1) + image + ".png";
    }

    boolean checkGraphCode(String asker, String code) {
        return code != null && code.equals(graphCodes.get(asker));
    }

    String codeOfImage(String image) {
        return codeImages.get(image);
    }

    String lastGraphCode() {
        return lastGraphCode;
    }

    /**
     * After this many failed attempts an asker must also give a graph verify code.
     */
    boolean needsGraphCode(String asker) {
        Integer count = failures.get(asker);
        return count != null && count >= 3;
    }

    void fail(String asker) {
        Integer count = failures.get(asker);
        failures.put(asker, count == null ? 1 : count + 1);
    }

    void succeed(String asker) {
        failures.remove(asker);
    }

    // ---- reference data and settings ----

    /**
     * A list of reference data, first read from the file name.json beside this class.
     */
    JSONArray reference(String name) {
        JSONArray list = references.get(name);
        if (list == null) {
            list = new JSONArray();
            try (InputStream in = Store.class.getResourceAsStream(name + ".json")) {
                if (in != null) {
                    list = JSONArray.parseArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            references.put(name, list);
        }
        return list;
    }

    void setLatestVersion(String versionName, String apkDownloadUrl, String description, String mode) {
        latestVersion = new JSONObject();
        latestVersion.put("VersionName", versionName);
        latestVersion.put("ApkDownloadUrl", apkDownloadUrl);
        latestVersion.put("AppDescription", description);
        latestVersion.put("Mode", mode);
    }

    JSONObject latestVersion() {
        return latestVersion;
    }

    // ---- what users send ----

    /**
     * The feedback received, oldest first.
     */
    List<JSONObject> feedback() {
        return feedback;
    }

    /**
     * The analytics records received, oldest first.
     */
    List<JSONObject> analytics() {
        return analytics;
    }

    /**
     * The crash reports received, oldest first.
     */
    List<JSONObject> crashReports() {
        return crashReports;
    }
}
