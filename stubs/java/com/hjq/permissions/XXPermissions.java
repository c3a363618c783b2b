// Stand-in for XXPermissions (com.github.getActivity:XXPermissions 18.x): checks and requests permissions through Android.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(String... permissions) {
        return permission(Arrays.asList(permissions));
    }

    public XXPermissions permission(List<String> permissions) {
        for (String permission : permissions) {
            if (!mPermissions.contains(permission)) {
                mPermissions.add(permission);
            }
        }
        return this;
    }

    /** Answers at once when everything is granted, else asks Android (a dialog, or the settings page for all-files access). */
    public void request(OnPermissionCallback callback) {
        List<String> permissions = expand(mPermissions);
        if (isGranted(mContext, permissions)) {
            callback.onGranted(permissions, true);
            return;
        }
        Activity activity = findActivity(mContext);
        if (activity == null || activity.isFinishing()) {
            callback.onDenied(getDenied(mContext, permissions), false);
            return;
        }
        PermissionFragment.launch(activity, permissions, callback);
    }

    public static boolean isGranted(Context context, String... permissions) {
        return isGranted(context, Arrays.asList(permissions));
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        return getDenied(context, permissions).isEmpty();
    }

    public static List<String> getDenied(Context context, String... permissions) {
        return getDenied(context, Arrays.asList(permissions));
    }

    public static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : expand(permissions)) {
            if (!isGranted(context, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    static boolean isGranted(Context context, String permission) {
        if (isSpecial(permission)) {
            return Environment.isExternalStorageManager();
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** All-files access is a settings page from Android 11 on; before it, it means read and write storage. */
    static boolean isSpecial(String permission) {
        // Only all-files access on Android 11 and later counts as special here, whereas the
        // library also treats permissions such as SYSTEM_ALERT_WINDOW, WRITE_SETTINGS and
        // REQUEST_INSTALL_PACKAGES as settings-page permissions; this stub checks those with
        // checkSelfPermission instead.
        return Permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    private static List<String> expand(List<String> permissions) {
        List<String> result = new ArrayList<>();
        for (String permission : permissions) {
            if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                addOnce(result, Manifest.permission.READ_EXTERNAL_STORAGE);
                addOnce(result, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                addOnce(result, permission);
            }
        }
        return result;
    }

    private static void addOnce(List<String> list, String permission) {
        if (!list.contains(permission)) {
            list.add(permission);
        }
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // ---- settings pages ----

    public static void startPermissionActivity(Context context, String... permissions) {
        startPermissionActivity(context, Arrays.asList(permissions));
    }

    public static void startPermissionActivity(Context context, List<String> permissions) {
        Intent intent = getSettingIntent(context, permissions);
        if (findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startPermissionActivity(Fragment fragment, String... permissions) {
        startPermissionActivity(fragment, Arrays.asList(permissions));
    }

    public static void startPermissionActivity(Fragment fragment, List<String> permissions) {
        fragment.startActivity(getSettingIntent(fragment.requireContext(), permissions));
    }

    /**
     * The stub picks only the all-files page or the app details page, while the library opens the
     * matching settings page for each special permission it knows.
     */
    static Intent getSettingIntent(Context context, List<String> permissions) {
        Uri uri = Uri.parse("package:" + context.getPackageName());
        for (String permission : permissions) {
            if (isSpecial(permission) && !isGranted(context, permission)) {
                return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
            }
        }
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
    }
}
