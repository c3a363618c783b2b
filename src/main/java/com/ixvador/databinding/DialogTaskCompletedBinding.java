/*
 * Binds the task-completed dialog layout, dialog_task_completed, to typed fields for a close icon,
 * a point icon and value, a name, a title, body content, a confirm action and a ShadowLayout from
 * the com.lihang library. Both inflate overloads delegate to bind, which resolves every view or
 * throws, so no field is ever left null. The LinearLayout root is exposed both through getRoot and
 * as llDialog, which is the same instance.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.lihang.ShadowLayout;

/**
 * 任务完成
 */
public final class DialogTaskCompletedBinding implements ViewBinding {
    /**
     * Returned by getRoot. Callers add this view to a dialog window or parent; the individual
     * fields only reference descendants of it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDialogClose;

    @NonNull
    public final ImageView ivPoint;

    @NonNull
    public final LinearLayout llDialog;

    @NonNull
    public final ShadowLayout shadowLayout;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDialogConfirm;

    @NonNull
    public final TextView tvDialogTitle;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPoint;

    private DialogTaskCompletedBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivDialogClose, @NonNull ImageView ivPoint,
            @NonNull LinearLayout llDialog, @NonNull ShadowLayout shadowLayout,
            @NonNull TextView tvContent, @NonNull TextView tvDialogConfirm,
            @NonNull TextView tvDialogTitle, @NonNull TextView tvName, @NonNull TextView tvPoint) {
        this.rootView = rootView;
        this.ivDialogClose = ivDialogClose;
        this.ivPoint = ivPoint;
        this.llDialog = llDialog;
        this.shadowLayout = shadowLayout;
        this.tvContent = tvContent;
        this.tvDialogConfirm = tvDialogConfirm;
        this.tvDialogTitle = tvDialogTitle;
        this.tvName = tvName;
        this.tvPoint = tvPoint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTaskCompletedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTaskCompletedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent so that it can build the root's layout params, but
        // attachToRoot is false so the root itself is returned for binding. Adding it to the
        // parent is a separate step.
        View root = inflater.inflate(R.layout.dialog_task_completed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTaskCompletedBinding bind(@NonNull View rootView) {
        int id;
        // A labelled block lets any failed lookup jump straight to the error path. id always holds
        // the most recently tried resource, so the exception names exactly the view that was
        // missing. Lookups follow field order: iv_dialog_close is checked first and tv_point last.
        missingId: {
            id = R.id.iv_dialog_close;
            ImageView ivDialogClose = rootView.findViewById(id);
            if (ivDialogClose == null) {
                break missingId;
            }

            id = R.id.iv_point;
            ImageView ivPoint = rootView.findViewById(id);
            if (ivPoint == null) {
                break missingId;
            }

            // llDialog is the root cast to LinearLayout and is not searched by id. A root of a
            // different type throws ClassCastException here, before the remaining lookups run.
            LinearLayout llDialog = (LinearLayout) rootView;

            id = R.id.shadow_layout;
            // findViewById is generic, so a view with this id that is not a ShadowLayout throws
            // ClassCastException at this assignment, not the NullPointerException below.
            ShadowLayout shadowLayout = rootView.findViewById(id);
            if (shadowLayout == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_dialog_confirm;
            TextView tvDialogConfirm = rootView.findViewById(id);
            if (tvDialogConfirm == null) {
                break missingId;
            }

            id = R.id.tv_dialog_title;
            TextView tvDialogTitle = rootView.findViewById(id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_point;
            TextView tvPoint = rootView.findViewById(id);
            if (tvPoint == null) {
                break missingId;
            }

            // Reached only when all eight id lookups succeeded. The root is passed as both
            // rootView and llDialog.
            return new DialogTaskCompletedBinding((LinearLayout) rootView, ivDialogClose, ivPoint,
                    llDialog, shadowLayout, tvContent, tvDialogConfirm, tvDialogTitle, tvName,
                    tvPoint);
        }
        // Turns the numeric id of the first missing view into its resource name, for example
        // com.ixvador:id/tv_name, so the failure is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
