/*
 * Derives two window layout flags, full screen and transparent status bar, from a
 * PaymentSessionConfig. Both always end up equal. Both stay false unless forced full screen
 * applies, or an H5 full-screen or embedded-with-safe-paddings layout comes without a transparent
 * status bar.
 */
package ui.layout;

import action.ActionUrlUtils;
import session.PaymentSessionConfig;

/**
 * 布局标记工具类
 */
public class LayoutFlags {
    /**
     * 是否全屏
     */
    public boolean fullScreen = false;
    /**
     * 是否透明状态栏
     */
    public boolean transparentBar = false;

    /**
     * 从insets渲染配置对象返回Flags
     *
     * @param insetsRenderConfig insetsRenderConfig
     * @return LayoutFlags
     */
    public static LayoutFlags from(PaymentSessionConfig insetsRenderConfig) {
        return new LayoutFlags(insetsRenderConfig);
    }

    /**
     * 假设没有传递insets渲染配置对象，使用默认设置
     *
     * @param insetsRenderConfig insetsRenderConfig
     */
    public LayoutFlags(PaymentSessionConfig insetsRenderConfig) {
        // A null config keeps both defaults of false.
        if (insetsRenderConfig == null) {
            return;
        }

        fullScreen = false;
        transparentBar = false;

        //优先级最高，优先判断
        if (ActionUrlUtils.isForcedFullScreen(insetsRenderConfig)) {
            fullScreen = true;
            transparentBar = true;
            return;
        }

        // For example, H5 full screen with a transparent status bar gives false and false, and
        // without one gives true and true. A config that is neither H5 full screen nor H5 non-full
        // screen leaves both false.
        if (insetsRenderConfig.isH5FullScreen()) {
            if (insetsRenderConfig.isTransparentStatusBar()) {
                fullScreen = false;
                transparentBar = false;
            } else {
                fullScreen = true;
                transparentBar = true;
            }
        } else if (insetsRenderConfig.isH5NonFullScreen()) {
            if (insetsRenderConfig.isEmbedWithSafePaddings()) {
                if (insetsRenderConfig.isTransparentStatusBar()) {
                    fullScreen = false;
                    transparentBar = false;
                } else {
                    fullScreen = true;
                    transparentBar = true;
                }
            } else {
                fullScreen = false;
                transparentBar = false;
            }
        }
    }

    /**
     * 是否全屏
     * @return fullScreen
     */
    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * 是否透明状态栏
     * @return transparentBar
     */
    public boolean isTransparentBar() {
        return transparentBar;
    }
}
