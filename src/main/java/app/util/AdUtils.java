package app.util;

import com.qq.e.comm.constants.LoadAdParams;

/**
 * 广告的小工具：能否展示，以及请求广告时带的参数。
 */
public class AdUtils {

    /** 广告已加载、实例有效、且当前允许展示时才展示。 */
    public static boolean canShowAd(boolean loaded, boolean valid, boolean allowed) {
        return loaded && valid && allowed;
    }

    /** 请求广告的附加参数；scene 是广告位类型（"interstitial" 等），目前不需要额外参数。 */
    public static LoadAdParams getLoadAdParams(String scene) {
        return new LoadAdParams();
    }
}
