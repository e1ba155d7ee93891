package com.velralio.framework.netmid.process;

import java.security.MessageDigest;

public class MD5 {

  /**
   * MD5 of the UTF-8 bytes of str, as 32 lowercase hex digits; null if it cannot be computed.
   */
  public static String getMD5Str(String str) {
    try {
      byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("utf-8"));
      StringBuilder hex = new StringBuilder();
      for (byte b : digest) {
        hex.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
      }
      return hex.toString();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }
}
