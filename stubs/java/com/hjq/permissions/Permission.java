// Stand-in for XXPermissions (com.github.getActivity:XXPermissions 18.x): Permission names.
package com.hjq.permissions;

import android.Manifest;

public final class Permission {
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    public static final String CAMERA = Manifest.permission.CAMERA;

    private Permission() {
    }
}
