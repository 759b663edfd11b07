/**
 * Automatically generated file. DO NOT MODIFY
 */
package acar.app.driver;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.alrato.drive";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  // Field from build type: release
  public static final String RELEASE_TYPE = "RELEASE";
}
