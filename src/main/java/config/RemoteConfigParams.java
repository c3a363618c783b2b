/*
 * Reads two URL options from the payment configuration and turns a missing option into "", which
 * ConfigCenter.init treats as "no fetch".
 */
package config;

import payment2.PaymentBaseConfiguration;

/**
 * 远程配置和远程文案的地址，由商户在配置选项里给出；没给时为空串，只用本地缓存。
 */
public class RemoteConfigParams {

    public static String forConfigCenter(PaymentBaseConfiguration config) {
        String url = config.getOption("remoteConfigUrl");
        return url == null ? "" : url;
    }

    public static String forLanguage(PaymentBaseConfiguration config) {
        String url = config.getOption("remoteLanguageUrl");
        return url == null ? "" : url;
    }
}
