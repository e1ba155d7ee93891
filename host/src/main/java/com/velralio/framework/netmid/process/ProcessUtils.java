package com.velralio.framework.netmid.process;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ProcessUtils {

  /**
   * AES-128 in CBC mode with PKCS#7 padding and a zero IV, as Base64 on one line. The key is the
   * first 16 characters of key, padded with '0' when shorter. Returns null when key is empty or
   * encryption fails.
   */
  public static final String encryptByKey(String data, String key) {
    try {
      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(convertTo16Key(key).getBytes(), "AES"),
          new IvParameterSpec(new byte[16]));
      return Base64.encodeToString(cipher.doFinal(data.getBytes("utf-8")), Base64.NO_WRAP);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  private static String convertTo16Key(String key) {
    if (key == null || key.length() == 0) {
      return null;
    }
    StringBuilder key16 = new StringBuilder(key.length() > 16 ? key.substring(0, 16) : key);
    while (key16.length() < 16) {
      key16.append('0');
    }
    return key16.toString();
  }
}
