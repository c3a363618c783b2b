/*
 * Collects three flags and an option in a mutable builder, then build copies them into a Config
 * whose fields are final. The flags default to false when not set.
 */
package common.sdk.base.config;

import common.sdk.base.option.DefaultOption;

/**
 * SdkInitializer 的配置：调试、日志、是否自动初始化和选项。build() 返回不可变的配置。
 */
public class SdkConfigBuilder {

    private boolean debug;
    private boolean logEnabled;
    private boolean autoInit;
    private DefaultOption option;

    public static SdkConfigBuilder create() {
        return new SdkConfigBuilder();
    }

    public SdkConfigBuilder setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public SdkConfigBuilder setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
        return this;
    }

    public SdkConfigBuilder setAutoInit(boolean autoInit) {
        this.autoInit = autoInit;
        return this;
    }

    public SdkConfigBuilder setOption(DefaultOption option) {
        this.option = option;
        return this;
    }

    public Config build() {
        // A missing option becomes a new DefaultOption, so a Config made by build never carries a
        // null option.
        return new Config(debug, logEnabled, autoInit, option == null ? DefaultOption.create() : option);
    }

    public static final class Config {
        public final boolean debug;
        public final boolean logEnabled;
        public final boolean autoInit;
        public final DefaultOption option;

        /**
         * Package-private, so outside this package a Config can only come from build().
         */
        Config(boolean debug, boolean logEnabled, boolean autoInit, DefaultOption option) {
            this.debug = debug;
            this.logEnabled = logEnabled;
            this.autoInit = autoInit;
            this.option = option;
        }
    }
}
