/*
 * Binds the app-update dialog layout, dialog_update_app, to fields for a close icon, a background
 * image, a message list, a progress row with its bar and numeric label, a version label and a
 * download control. The inflate overloads create the LinearLayout root and then call bind. bind
 * either finds every listed child or throws, naming the first one it could not find. llDialog and
 * rootView hold the same root object.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.lihang.ShadowLayout;

/**
 * 说明：软件版本更新
 */
public final class DialogUpdateAppBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same view as llDialog.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivUpdateBg;

    @NonNull
    public final LinearLayout llDialog;

    @NonNull
    public final LinearLayout llProgress;

    @NonNull
    public final ProgressBar pbProgress;

    @NonNull
    public final RecyclerView rvMsg;

    /**
     * Although its name starts with tv, this field is typed ShadowLayout, and bind casts the view
     * with id tv_app_download to that type. TextView methods are not available on it.
     */
    @NonNull
    public final ShadowLayout tvAppDownload;

    @NonNull
    public final TextView tvProgressNum;

    @NonNull
    public final TextView tvVersionName;

    private DialogUpdateAppBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivUpdateBg, @NonNull LinearLayout llDialog,
            @NonNull LinearLayout llProgress, @NonNull ProgressBar pbProgress,
            @NonNull RecyclerView rvMsg, @NonNull ShadowLayout tvAppDownload,
            @NonNull TextView tvProgressNum, @NonNull TextView tvVersionName) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivUpdateBg = ivUpdateBg;
        this.llDialog = llDialog;
        this.llProgress = llProgress;
        this.pbProgress = pbProgress;
        this.rvMsg = rvMsg;
        this.tvAppDownload = tvAppDownload;
        this.tvProgressNum = tvProgressNum;
        this.tvVersionName = tvVersionName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false returns the root itself and still sizes it
        // with the parent's layout params. attachToParent then adds the view explicitly, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_update_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdateAppBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow field order from iv_close to tv_version_name. Each one assigns id first,
        // so a break leaves id pointing at the view that was not found.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_update_bg;
            ImageView ivUpdateBg = rootView.findViewById(id);
            if (ivUpdateBg == null) {
                break missingId;
            }

            // The root stands in as llDialog without a lookup. A root that is not a LinearLayout
            // throws ClassCastException here.
            LinearLayout llDialog = (LinearLayout) rootView;

            id = R.id.ll_progress;
            LinearLayout llProgress = rootView.findViewById(id);
            if (llProgress == null) {
                break missingId;
            }

            id = R.id.pbProgress;
            ProgressBar pbProgress = rootView.findViewById(id);
            if (pbProgress == null) {
                break missingId;
            }

            id = R.id.rv_msg;
            RecyclerView rvMsg = rootView.findViewById(id);
            if (rvMsg == null) {
                break missingId;
            }

            id = R.id.tv_app_download;
            // findViewById infers ShadowLayout from the assignment, so a view with this id of
            // another type throws ClassCastException.
            ShadowLayout tvAppDownload = rootView.findViewById(id);
            if (tvAppDownload == null) {
                break missingId;
            }

            id = R.id.tv_progress_num;
            TextView tvProgressNum = rootView.findViewById(id);
            if (tvProgressNum == null) {
                break missingId;
            }

            id = R.id.tv_version_name;
            TextView tvVersionName = rootView.findViewById(id);
            if (tvVersionName == null) {
                break missingId;
            }

            return new DialogUpdateAppBinding((LinearLayout) rootView, ivClose, ivUpdateBg, llDialog,
                    llProgress, pbProgress, rvMsg, tvAppDownload, tvProgressNum, tvVersionName);
        }
        // Turns the failing id into a name such as com.ixvador:id/rv_msg. The thrown
        // NullPointerException carries that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
