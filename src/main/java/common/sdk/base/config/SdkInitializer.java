/*
 * Holds the last Config passed to init in a volatile static; getConfig returns null until then.
 */
package common.sdk.base.config;

/**
 * 保存 SDK 基础配置（MyApplication 启动时设一次），供之后读取。
 */
public class SdkInitializer {

    private static volatile SdkConfigBuilder.Config config;

    public static void init(SdkConfigBuilder.Config cfg) {
        config = cfg;
    }

    public static SdkConfigBuilder.Config getConfig() {
        return config;
    }
}
