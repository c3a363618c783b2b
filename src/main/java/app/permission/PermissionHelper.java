/*
 * Static entry points for runtime permissions. Every request overload ends in
 * PermissionsUtil.checkPermissions, and the IPermissionsCallback forms first adapt their callback
 * to a PermissionCallback. isGranted reads the current grant state without asking the user, with a
 * separate check for all-files access. openAppSettings starts this app's page in the system
 * settings.
 */
package app.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.ixvador.base.interfaces.IPermissionsCallback;

/**
 * 权限申请入口：先说明再向系统申请（见 PermissionsUtil），以及权限检查和打开应用设置页。
 */
public class PermissionHelper {

    public static void request(Context context, PermissionCallback callback, String... permissions) {
        PermissionsUtil.checkPermissions(context, callback, permissions);
    }

    public static void request(Context context, IPermissionsCallback callback, String... permissions) {
        // Wraps the caller's callback in a PermissionCallback for PermissionsUtil, passing success
        // and refusal straight through to it.
        PermissionsUtil.checkPermissions(context, new PermissionCallback() {
            @Override
            public void permissionsSuccess() {
                callback.permissionsSuccess();
            }

            @Override
            public void permissionsRefuse() {
                callback.permissionsRefuse();
            }
        }, permissions);
    }

    /**
     * Same path as request with an IPermissionsCallback, so a change to request also changes this
     * alias.
     */
    public static void requestPermissions(Context context, IPermissionsCallback callback, String... permissions) {
        request(context, callback, permissions);
    }

    public static void requestPermission(Context context, IPermissionsCallback callback, String... permissions) {
        request(context, callback, permissions);
    }

    /** Whether every permission is granted; all-files access is checked through its own switch. */
    public static boolean isGranted(Context context, String... permissions) {
        // Returns at the first permission that is not granted. With no permissions passed, the
        // loop never runs and the result is true.
        for (String p : permissions) {
            if ("android.permission.MANAGE_EXTERNAL_STORAGE".equals(p)) {
                // From API 30 (R), all-files access is its own switch, read through Environment.
                // Below that it counts as granted when WRITE_EXTERNAL_STORAGE is granted.
                // checkSelfPermission returns 0 for PERMISSION_GRANTED, so any other value is a
                // denial.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R ? !android.os.Environment.isExternalStorageManager()
                        : ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    return false;
                }
            } else if (ContextCompat.checkSelfPermission(context, p) != 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean isPermissionGranted(Context context, String... permissions) {
        return isGranted(context, permissions);
    }

    /**
     * Takes a plain array instead of varargs, but checks exactly as isGranted does.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        return isGranted(context, permissions);
    }

    /** Opens this app's page in the system settings. */
    public static void openAppSettings(Context context) {
        // The package:<application id> URI selects this app's details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        // A non-Activity context has no task to start into, so startActivity throws without
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startPermissionActivity(Context context) {
        openAppSettings(context);
    }
}
