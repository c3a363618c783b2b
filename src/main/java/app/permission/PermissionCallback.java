/*
 * The callback for a permission request: one method for when all are granted and one for when any
 * is refused.
 */
package app.permission;

/**
 * 权限申请结果：全部授予时回调 permissionsSuccess，被拒绝时回调 permissionsRefuse。
 */
public interface PermissionCallback {
    void permissionsSuccess();

    void permissionsRefuse();
}
