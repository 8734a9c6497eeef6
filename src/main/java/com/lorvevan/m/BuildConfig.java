package com.lorvevan.m;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.lorvevan.m";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1795;
  public static final String VERSION_NAME = "2.5.3";
  public static final boolean isDebug = false;
}
