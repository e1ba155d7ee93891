/*
 * Checks that User's login state and encrypted credentials outlive a simulated restart, and that
 * logout clears the login but keeps the saved account number.
 */
package com.velralio.myelong.usermanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSONObject;
import com.velralio.myelong.utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class UserTest {

    /**
     * Auto login at start reads the login and the encrypted phone and password that the last run
     * saved, and decrypts them.
     */
    @Test
    public void loginAndEncryptedCredentialsSurviveARestart() throws Exception {
        User.init(RuntimeEnvironment.getApplication());
        User user = User.getInstance();
        // CardNo comes in as the string "240001" and is read back after the restart as the long
        // 240001.
        user.updateUserInfo(JSONObject.parseObject("{\"UserId\":\"7\",\"Name\":\"Li\",\"CardNo\":\"240001\","
                + "\"PhoneNo\":\"13800000000\",\"SessionToken\":\"tok-1\",\"UserLever\":2}"));
        user.setAutoLogin(true);
        user.setAccountNumber(Utils.encryptAndEncoding("13800000000"));
        user.setAccountPwd(Utils.encryptAndEncoding("secret42"));
        // The password is set as plain text, yet after the restart it comes back encrypted, as the
        // checks below show.
        user.setPassword("secret42");

        restart();
        User again = User.getInstance();

        // A different object shows that getInstance built a new User from what was saved instead
        // of returning the old one.
        assertNotSame(user, again);
        assertTrue(again.isLogin());
        assertTrue(again.isAutoLogin());
        assertEquals(240001L, again.getCardNo());
        assertEquals("tok-1", again.getSessionToken());
        assertEquals("13800000000", Utils.decodingAndDecrypt(again.getAccountNumber()));
        assertEquals("secret42", Utils.decodingAndDecrypt(again.getAccountPwd()));
        assertFalse("secret42".equals(again.getPassword()));
        assertEquals("secret42", Utils.decodingAndDecrypt(again.getPassword()));

        // Logout is saved too: after the next restart isLogin is false while the encrypted account
        // number remains.
        again.logout();
        restart();
        assertFalse(User.getInstance().isLogin());
        assertEquals("13800000000", Utils.decodingAndDecrypt(User.getInstance().getAccountNumber()));
    }

    /** A new process: User's statics start empty and are read back from the saved file. */
    private static void restart() throws Exception {
        // Setting both statics to null forces the next getInstance to rebuild, and setAccessible
        // lets reflection write them whatever their visibility.
        for (String name : new String[] { "instance", "userEntity" }) {
            Field f = User.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
    }
}
