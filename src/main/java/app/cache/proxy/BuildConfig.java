package app.cache.proxy;

/**
 * Compile-time constants. LEGACY_PACKAGE_NAME is deprecated and equals LIBRARY_PACKAGE_NAME.
 */
public final class BuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.danikula.videocache";

  public static final boolean DEBUG = false;
  @Deprecated
  public static final String LEGACY_PACKAGE_NAME = "com.danikula.videocache";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "";
  public static final int VERSION_CODE = -1;
  public static final String COMMIT_ID = "";
}
