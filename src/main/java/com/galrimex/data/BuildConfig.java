package com.galrimex.data;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.galrimex.data";
  public static final String BUILD_TYPE = "release";

  // Field from default config.
  public static final String apiVersion = "1229";

  // Fields from the variant
  public static final String DSJ_SERVER = "http://data.example/";
}
