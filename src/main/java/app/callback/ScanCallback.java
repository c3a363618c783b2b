package app.callback;

/**
 * 扫码事件回调接口。
 */
public interface ScanCallback extends app.permission.PermissionCallback {
    /**
     * Implementers also receive the inherited PermissionCallback methods.
     */
    void onStart();

    void onStop();

    boolean accept(int type, int code);
}
