package app.callback;

/**
 * 扫码事件回调接口。
 */
public interface ScanCallback extends permission.PermissionsCallback {
    /**
     * Implementers also receive the inherited PermissionsCallback methods.
     */
    void onStart();

    void onStop();

    boolean accept(int type, int code);
}
