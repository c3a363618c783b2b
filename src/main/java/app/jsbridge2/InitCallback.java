/*
 * Callback contract initSDK uses to report setup success, failure and later bridge errors.
 */
package app.jsbridge2;

public interface InitCallback {

    public void onInitSuccess();

    public void onInitError(String errorCode, String errorMsg);

    public void onReceivedError(String errorCode, String errorMsg);
}
