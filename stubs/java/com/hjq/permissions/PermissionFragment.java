// Stand-in for XXPermissions (com.github.getActivity:XXPermissions 18.x): the headless fragment that asks Android and reports back.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {
    private static final Random RANDOM = new Random();
    private List<String> mPermissions;
    private OnPermissionCallback mCallback;
    private int mRequestCode;

    static void launch(Activity activity, List<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.mPermissions = new ArrayList<>(permissions);
        fragment.mCallback = callback;
        fragment.mRequestCode = 1 + RANDOM.nextInt(255);
        activity.getFragmentManager().beginTransaction().add(fragment, fragment.toString()).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mCallback == null) { // recreated by the system without its request
            detach();
            return;
        }
        for (String permission : mPermissions) {
            if (XXPermissions.isSpecial(permission) && !XXPermissions.isGranted(getActivity(), permission)) {
                startActivityForResult(XXPermissions.getSettingIntent(getActivity(), mPermissions), mRequestCode);
                return;
            }
        }
        requestDangerous();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == mRequestCode) {
            requestDangerous();
        }
    }

    private void requestDangerous() {
        List<String> dangerous = new ArrayList<>();
        for (String permission : mPermissions) {
            if (!XXPermissions.isSpecial(permission) && !XXPermissions.isGranted(getActivity(), permission)) {
                dangerous.add(permission);
            }
        }
        if (dangerous.isEmpty()) {
            deliver();
        } else {
            requestPermissions(dangerous.toArray(new String[0]), mRequestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == mRequestCode) {
            deliver();
        }
    }

    private void deliver() {
        Activity activity = getActivity();
        OnPermissionCallback callback = mCallback;
        detach();
        if (activity == null || callback == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (String permission : mPermissions) {
            if (XXPermissions.isGranted(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                if (XXPermissions.isSpecial(permission)
                        || !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    doNotAskAgain = true;
                }
            }
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        // When only some permissions are granted, this stub calls onGranted (with allGranted
        // false) before onDenied. XXPermissions makes these two calls the other way round:
        // onDenied comes first, then onGranted with the granted part.
        if (!granted.isEmpty()) {
            callback.onGranted(granted, false);
        }
        callback.onDenied(denied, doNotAskAgain);
    }

    private void detach() {
        mCallback = null;
        if (isAdded()) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
