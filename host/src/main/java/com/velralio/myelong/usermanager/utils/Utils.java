package com.velralio.myelong.usermanager.utils;

import android.content.Context;

/**
 * File and password helpers of the user manager library.
 */
public class Utils {

    public static String getFilesDir(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * Serializes the object to path, creating missing folders; false if that fails.
     */
    public static boolean saveObject(String path, Object object) {
        return com.velralio.myelong.utils.Utils.saveObject(path, object);
    }

    /**
     * null for a missing or unreadable file.
     */
    public static Object readObject(String path) {
        return com.velralio.myelong.utils.Utils.restoreObject(path);
    }

    /**
     * The form the user's password is kept in; com.velralio.myelong.utils.Utils.decodingAndDecrypt
     * gives it back.
     */
    public static String encryptAndEncoding(String content) {
        return com.velralio.myelong.utils.Utils.encryptAndEncoding(content);
    }
}
