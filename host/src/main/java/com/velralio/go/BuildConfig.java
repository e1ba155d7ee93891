package com.velralio.go;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
