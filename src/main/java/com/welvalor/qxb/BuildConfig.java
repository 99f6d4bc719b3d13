package com.welvalor.qxb;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.welvalor.qxb";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "_01update";
  public static final int VERSION_CODE = 313;
  public static final String VERSION_NAME = "3.1.3";
}
