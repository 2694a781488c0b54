package com.mb.xinhua.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.mb.xinhua.app";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 147;
  public static final String VERSION_NAME = "1.4.7";
  public static final String API_HOST = "https://api.example/api/";
  public static final String API_EDIT = "https://editor.example";
}
