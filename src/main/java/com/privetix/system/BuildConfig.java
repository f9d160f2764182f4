package com.privetix.system;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.privetix.system";
  public static final String BUILD_TYPE = "release";
}
