/*
 * Preload settings for one channel. They add a channel key and a target URL to the shared
 * WebPreloadConfig fields.
 */
package app.preload;

import org.json.JSONObject;

public final class ChannelPreloadConfig extends WebPreloadConfig {

    // 渠道
    public String channel;

    // 预下载配置
    public String url;

    public ChannelPreloadConfig(JSONObject preLoad) {
        super(preLoad);
        channel = preLoad.optString("channel", "");
        url = preLoad.optString("url", "");
    }

    public String getChannel() {
        return channel;
    }

    /**
     * Any value that does not start with http, including the empty default, yields null.
     */
    public String getUrl() {
        return url.startsWith("http") ? url : null;
    }

}
