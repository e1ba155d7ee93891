/*
 * Shared constants: a switch for log printing and the settings key for always downloading images.
 */
package com.velralio.infrastructure.utils;

public class MainConstants {

    public static final boolean PRINT_LOG = false;

    // 图片是否一直下载
    public static final String SETTING_IMAGE_ALWAYS_DOWNLOAD = "image_always_download";
}
