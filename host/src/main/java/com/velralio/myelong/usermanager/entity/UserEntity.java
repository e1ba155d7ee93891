/*
 * Holds the signed-in user's profile, account flags and session token as plain fields, each read
 * or written through its own accessor with no checks or conversion. Callers fill it one setter at
 * a time, and the whole object is then stored and restored through Java serialization. None of the
 * fields is transient, so every one, password and sessionToken included, is part of the stored
 * form.
 */
package com.velralio.myelong.usermanager.entity;

import java.io.Serializable;

/**
 * The signed-in user as User keeps it, serialized to a file so it outlives the process.
 * accountNumber and accountPwd hold the encrypted phone and password auto login uses.
 */
public class UserEntity implements Serializable {

    /**
     * Java serialization compares this value when reading a stored instance. Changing it makes
     * files written with the old value fail to load. Adding or removing fields keeps old files
     * readable only while it stays the same.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Until a setter runs, string fields are null and numeric and boolean fields are 0 or false.
     * An instance read from an older stored file also gets these defaults for any field that file
     * lacks.
     */
    private String id;
    private String name;
    /**
     * A long drops leading zeros, so a card number such as 0123 comes back as 123, while phoneNo
     * as a String keeps them.
     */
    private long cardNo;
    private String phoneNo;
    private String gender;
    private String email;
    private String password;
    private int creditCount;
    private int userLevel;
    private int userCouponValue;
    private double giftCardAmount;
    private boolean login;
    private boolean hasSetPwdForCashAccount;
    /**
     * login and autoLogin are set separately, and nothing here ties one to the other.
     */
    private boolean autoLogin;
    private String accountNumber;
    private String accountPwd;
    private String sessionToken;

    /**
     * Each setter stores its argument as given, null included, with no trimming or validation.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCardNo() {
        return cardNo;
    }

    public void setCardNo(long cardNo) {
        this.cardNo = cardNo;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getCreditCount() {
        return creditCount;
    }

    public void setCreditCount(int creditCount) {
        this.creditCount = creditCount;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public int getUserCouponValue() {
        return userCouponValue;
    }

    public void setUserCouponValue(int userCouponValue) {
        this.userCouponValue = userCouponValue;
    }

    public void setGiftCardAmount(double giftCardAmount) {
        this.giftCardAmount = giftCardAmount;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public boolean isHasSetPwdForCashAccount() {
        return hasSetPwdForCashAccount;
    }

    public void setHasSetPwdForCashAccount(boolean hasSetPwdForCashAccount) {
        this.hasSetPwdForCashAccount = hasSetPwdForCashAccount;
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAccountPwd() {
        return accountPwd;
    }

    public void setAccountPwd(String accountPwd) {
        this.accountPwd = accountPwd;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }
}
