/*
 * Holds one shared constant, SEPARATOR, whose value is the "#" string.
 */
package com.velralio.mobile.plugin.utils;

/**
 * 组件命名空间工具类
 */
public class EPluginNameUtil {

    public static final String SEPARATOR = "#";

}
