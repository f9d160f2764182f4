/*
 * Fixed build constants: debug off, the library package name, release build type.
 */
package com.privetix.aplibrary;

public final class BuildInfo {
   public static final boolean DEBUG = Boolean.parseBoolean("false");
   public static final String LIBRARY_PACKAGE_NAME = "com.privetix.aplibrary";
   public static final String BUILD_TYPE = "release";
}
