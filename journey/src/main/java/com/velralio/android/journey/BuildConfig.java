package com.velralio.android.journey;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
