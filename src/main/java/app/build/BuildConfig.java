package app.build;

public final class BuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.airbnb.mvrx.compose";

  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";
}
