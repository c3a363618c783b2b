/*
 * Options object with no fields; create returns a new instance on every call.
 */
package common.sdk.base.option;

/**
 * SDK 基础配置的默认选项（不带任何自定义项）。
 */
public class DefaultOption {

    public static DefaultOption create() {
        return new DefaultOption();
    }
}
