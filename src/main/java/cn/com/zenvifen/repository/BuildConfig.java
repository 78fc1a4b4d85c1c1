package cn.com.zenvifen.repository;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "cn.com.zenvifen.repository";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "online";
  public static final String VERSION_NAME = "3.1.17";
  public static final String API_URL = "https://api.radio-app.example";
  public static final String H5_URL = "https://m.radio-app.example";
}
