// Stand-in for XXPermissions (com.github.getActivity:XXPermissions 18.x): OnPermissionCallback.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** @param allGranted whether every requested permission was granted */
    void onGranted(List<String> permissions, boolean allGranted);

    /** @param doNotAskAgain whether Android will no longer show the request for some of them */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
