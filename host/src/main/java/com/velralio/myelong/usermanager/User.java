/*
 * Keeps the signed-in user's profile in one static UserEntity, read from and written back to a
 * serialized file under the app's files directory. init must be given a Context first, because
 * getInstance and saveToCache build the file path from it. The first getInstance call restores the
 * entity, or creates and saves an empty one. Getters return "", 0 or false when no entity is
 * loaded. Each setter changes one field and then rewrites the whole entity to the file, and
 * updateUserInfo refills it from a login JSON reply.
 */
package com.velralio.myelong.usermanager;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.velralio.myelong.usermanager.entity.UserEntity;
import com.velralio.myelong.usermanager.log.MyElongLog;
import com.velralio.myelong.usermanager.utils.Utils;

import java.io.Serializable;

public class User implements Serializable{

    public static final String TAG = "UserData";

    private static final long serialVersionUID = 1L;

    private static final String CACHEDIR = "com.velralio.myelong.usermanager/cache/";

    /**
     * Application context kept by init. It is null until init succeeds, and every cache path is
     * built from it.
     */
    private static Context context;
    private static User instance;
    /**
     * Static, so every holder of the singleton reads and writes the same profile object.
     */
    private static UserEntity userEntity;

    private User() {}

    /**
     * Returns false for a null Context or if getApplicationContext throws, and the stored context
     * is then left unchanged.
     */
    public static boolean init(Context con) {
        boolean isInitSuccess = false;

        if (con != null) {

            try {
                context = con.getApplicationContext();
                isInitSuccess = true;

            } catch (Exception e) {
            }
        }

        return isInitSuccess;
    }

    public static User getInstance() {

        // Only the first call touches the disk. Later calls reuse the loaded entity and do not
        // reread the file.
        if (null == instance) {

            instance = new User();

            // The path is the files dir, then "/", CACHEDIR and TAG, giving
            // <filesDir>/com.velralio.myelong.usermanager/cache/UserData. A null result is treated
            // as no saved profile.
            UserEntity restore = (UserEntity) Utils.readObject(Utils.getFilesDir(context) + "/" + CACHEDIR + TAG);

            if (restore == null) {

                restore = new UserEntity();
                boolean isSaveSuccess = Utils.saveObject(Utils.getFilesDir(context) + "/" + CACHEDIR + TAG, restore);

                // A failed save is only logged, and the new empty entity is still used in memory.
                if (!isSaveSuccess) {
                    MyElongLog.log("UserData", "MyElong\u5e8f\u5217\u5316\u4fdd\u5b58\u5931\u8d25");
                }
            }

            userEntity = (UserEntity) restore;
        }

        return instance;
    }

    public String getName() {

        return null == userEntity ? "" : userEntity.getName();

    }

    public long getCardNo() {

        return null == userEntity ? 0L : userEntity.getCardNo();
    }

    public String getPhoneNo() {

        return null == userEntity ? "" : userEntity.getPhoneNo();

    }

    public String getGender() {

        return null == userEntity ? "" : userEntity.getGender();

    }

    public String getEmail() {

        return null == userEntity ? "" : userEntity.getEmail();

    }

    public String getPassword() {
        // Returns the stored value, which is the form produced by Utils.encryptAndEncoding in
        // setPassword, not the text that was passed in.
        return null == userEntity ? "" : userEntity.getPassword();
    }

    public int getCreditCount() {

        return null == userEntity ? 0 : userEntity.getCreditCount();
    }

    public int getUserLever() {
        return null == userEntity ? 0 : userEntity.getUserLevel();
    }

    public int getUserCouponValue() {

        return null == userEntity ? 0 : userEntity.getUserCouponValue();
    }

    public boolean isLogin() {

        return null == userEntity ? false : userEntity.isLogin();
    }

    public boolean isHasSetPwdForCashAccount() {

        return null == userEntity ? false : userEntity.isHasSetPwdForCashAccount();

    }

    public String getSessionToken() {

        return null == userEntity ? "" : userEntity.getSessionToken();
    }

    /**
     * Serializes the entire entity, so a save from any setter also persists every other field.
     * Unlike getInstance, this method does not log a failed save.
     */
    private void saveToCache() {
        Utils.saveObject(Utils.getFilesDir(context) + "/" + CACHEDIR + TAG, userEntity);
    }

    /**
     * sessiontoken设值
     * 
     * @param token
     */

    public void refreshSessionToken(String token) {

        if (null != userEntity) {
            userEntity.setSessionToken(token);
            saveToCache();
        }
    }

    /**
     * 登出
     */
    public void logout() {

        if (null != userEntity) {

            userEntity.setLogin(false);
            // reset clears login again and saves, so after logout the cleared entity is on disk.
            reset();
        }
    }

    /**
     * 设置登录状态
     */
    public void setLogin(boolean isLogin) {

        if (null != userEntity) {

            userEntity.setLogin(isLogin);
            saveToCache();
        }
    }

    /**
     * 重置用户信息
     */
    private void reset() {

        // Clears name, card number, gender, email, password, credit count, coupon value and
        // session token. Phone number, ID, user level, gift card amount, auto-login, the
        // cash-password flag and the account fields keep their values.
        if (null != userEntity) {

            userEntity.setName(null);
            userEntity.setCardNo(0);
            userEntity.setGender(null);
            userEntity.setEmail(null);
            userEntity.setPassword(null);
            userEntity.setCreditCount(0);
            userEntity.setUserCouponValue(0);
            userEntity.setSessionToken(null);
            userEntity.setLogin(false);

            // Leaves the token as "" rather than null, so getSessionToken returns "" after a
            // reset. The call also saves.
            refreshSessionToken("");
            saveToCache();
        }
    }

    public void setCardNo(long cardNo) {

        if (null != userEntity) {
            userEntity.setCardNo(cardNo);
            saveToCache();
        }
    }

    public void setCreditCount(int user_count) {

        if (null != userEntity) {

            userEntity.setCreditCount(user_count);
            saveToCache();
        }
    }

    public void setEmail(String email) {
        if (null != userEntity) {
            userEntity.setEmail(email);
            saveToCache();
        }
    }

    public void setGender(String gender) {
        if (null != userEntity) {
            userEntity.setGender(gender);
            saveToCache();
        }
    }

    public void setHasSetPwdForCashAccount(boolean hasSetPwdForCashAccount) {
        if (null != userEntity) {

            userEntity.setHasSetPwdForCashAccount(hasSetPwdForCashAccount);
            saveToCache();
        }
    }

    public void setId(String id) {
        if (null != userEntity) {
            userEntity.setId(id);
            saveToCache();
        }
    }

    public void setName(String name) {
        if (null != userEntity) {
            userEntity.setName(name);
            saveToCache();
        }
    }

    public void setPassword(String password) {
        if (null != userEntity) {
            // Only the encoded form is kept. setAccountPwd, by contrast, stores its value
            // unchanged.
            String encrypass = Utils.encryptAndEncoding(password);
            userEntity.setPassword(encrypass);
            saveToCache();
        }
    }

    public void setPhoneNo(String phoneNo) {
        if (null != userEntity) {
            userEntity.setPhoneNo(phoneNo);
            saveToCache();
        }
    }

    public void setUserCouponValue(int coupon) {

        if (null != userEntity) {

            userEntity.setUserCouponValue(coupon);
            saveToCache();
        }
    }

    // 设置用户等级
    public void setUserLever(int userLever) {

        if (null != userEntity) {

            userEntity.setUserLevel(userLever);
            saveToCache();
        }
    }

    public void updateUserInfo(JSONObject obj) {

        if (null != userEntity) {

            try {

                // Clearing first means a field missing from the reply ends up null or 0 instead of
                // keeping the previous user's value. reset also writes the cleared state to the
                // file immediately.
                reset();
                // 登录成功处理
                userEntity.setName(obj.getString(MyElongConstants.ATTR_NAME));
                userEntity.setId(obj.getString(MyElongConstants.ATTR_USERID));
                // fastjson's getString returns null for a missing key, so the card number is
                // parsed only when a non-empty string is present; otherwise it stays 0 from reset.
                // A non-numeric value makes getLong throw into the catch below.
                String cardNoStr = obj.getString(MyElongConstants.ATTR_CARDNO);
                if (!TextUtils.isEmpty(cardNoStr)) {
                    userEntity.setCardNo(obj.getLong(MyElongConstants.ATTR_CARDNO));
                }

                userEntity.setPhoneNo(obj.getString(MyElongConstants.ATTR_PHONENO));
                userEntity.setGender(obj.getString(MyElongConstants.ATTR_SEX));
                userEntity.setEmail(obj.getString(MyElongConstants.ATTR_EMAIL));

                // getIntValue yields 0 when the key is absent, so a reply without UserLever sets
                // the level to 0.
                userEntity.setUserLevel(obj.getIntValue(MyElongConstants.ATTR_USERLEVER));
                userEntity.setSessionToken(obj.getString(MyElongConstants.ATTR_SESSIONTOKEN));
                // Login becomes true only after every field above has been read without an
                // exception.
                userEntity.setLogin(true);

                saveToCache();

            } catch (Exception e) {

                // After an exception, the fields set so far stay in memory, login stays false, and
                // the file still holds the cleared state written by reset.
                MyElongLog.log(TAG, "", e);
            }
        }
    }

    /**
     * 是否为龙宫VIP用户（等级为2或3）
     */
    public boolean isDragonVIP() {
        // True only for levels 2 and 3. For example, level 1 or the default 0 gives false, and so
        // does a missing entity.
        return null != userEntity
                && (userEntity.getUserLevel() == 2 || userEntity.getUserLevel() == 3);
    }

    /**
     * 设置礼品卡余额
     * 
     * @param giftCardAmount
     */
    public void setGiftCardAmount(double giftCardAmount) {
        if (null != userEntity) {

            userEntity.setGiftCardAmount(giftCardAmount);
            saveToCache();
        }
    }

    /**
     * 设置是否自动登录
     * 
     * @param isAutoLogin
     */
    public void setAutoLogin(boolean isAutoLogin) {

        if (null != userEntity) {

            userEntity.setAutoLogin(isAutoLogin);
            saveToCache();
        }
    }

    /**
     * 返回是否自动登录
     */
    public boolean isAutoLogin() {

        return null == userEntity ? false : userEntity.isAutoLogin();
    }

    /**
     * 返回记账账号
     */
    public String getAccountNumber() {
        return null == userEntity ? "" : userEntity.getAccountNumber();
    }

    /**
     * 设置 记账账号
     * 
     * @param accountNumber
     */
    public void setAccountNumber(String accountNumber) {

        if (null != userEntity) {

            userEntity.setAccountNumber(accountNumber);
            saveToCache();
        }
    }

    /**
     * 获取帐号密码
     */
    public String getAccountPwd() {
        return null == userEntity ? "" : userEntity.getAccountPwd();
    }

    /**
     * 设置帐号密码
     * 
     * @param accountPwd
     */
    public void setAccountPwd(String accountPwd) {

        if (null != userEntity) {

            // Stored as given, without the encoding that setPassword applies.
            userEntity.setAccountPwd(accountPwd);
            saveToCache();
        }
    }
}
