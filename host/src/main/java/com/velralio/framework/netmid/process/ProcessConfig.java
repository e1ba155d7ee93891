package com.velralio.framework.netmid.process;

/**
 * Set through NetConfig.setApiKey.
 */
public class ProcessConfig {
  /**
   * Key the request data is encrypted with (ProcessUtils.encryptByKey).
   */
  public static String apiKey;
}
