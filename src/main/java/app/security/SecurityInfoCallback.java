/*
 * Receives either a device token or an environment-data JSON string from the polling methods.
 */
package app.security;

/**
 * 轮询采集的结果：设备令牌，或环境数据 JSON。
 */
public interface SecurityInfoCallback {

    void onToken(String token);

    void onEnvData(String envDataJson);
}
