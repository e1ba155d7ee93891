package com.velralio.usercenter;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
