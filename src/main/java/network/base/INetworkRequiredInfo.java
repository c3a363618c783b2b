package network.base;

/**
 * What every request of the network library tells the backend about the app, the device and the
 * user (RequestInterceptor turns it into the common headers).
 */
public interface INetworkRequiredInfo {

    String getDeviceName();

    String getAppVersion();

    String getNetworkType();

    String getOsVersion();

    String getFmVersion();

    String getToken();

    String getPlat();

    String getDeviceToken();

    String getLanguage();

    String getDeviceKey();
}
