package zalrovex;

/**
 * Fixed build values for this package; none of them change at runtime.
 */
public final class BuildConfig {

    public static final String PACKAGE_NAME = "com.alipay.antom.sdk.zalrovex";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";


}
