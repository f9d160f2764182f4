package com.privetix.umenglibrary;

public final class BuildConfig {
	  public static final boolean DEBUG = false;
	  public static final String LIBRARY_PACKAGE_NAME = "com.privetix.umenglibrary";
	  public static final String BUILD_TYPE = "release";
	}
