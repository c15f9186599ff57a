package com.pelverel.herocity;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pelverel.herocity.yueyou";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yueyou";
  public static final int VERSION_CODE = 134;
  public static final String VERSION_NAME = "1.0.34";
}
