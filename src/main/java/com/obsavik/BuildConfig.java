package com.obsavik;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obsavik.esb";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "esb";
  public static final int VERSION_CODE = 196;
  public static final String VERSION_NAME = "2.4.10";
  public static final String API = "https://charging.example/api/";
  public static final String STRIPE_KEY = "YOUR_STRIPE_PUBLISHABLE_KEY";
}
