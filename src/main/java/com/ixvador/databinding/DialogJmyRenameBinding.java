/*
 * Holds the views of the dialog_jmy_rename layout under a LinearLayout root: a ClearEditText from
 * this app's widget package, two ImageViews and two TextViews. inflate builds the tree detached,
 * attaches it to parent only when asked, then passes the root to bind. bind resolves each id in
 * turn and throws a NullPointerException naming the first missing one. A returned binding
 * therefore has every field set, and getRoot returns the same root bind was given.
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
import com.ixvador.widget.ClearEditText;

public final class DialogJmyRenameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ClearEditText editText;

    @NonNull
    public final ImageView ivFilePic;

    @NonNull
    public final ImageView ivVideoStart;

    @NonNull
    public final TextView tvDialogCancel;

    @NonNull
    public final TextView tvDialogConfirm;

    private DialogJmyRenameBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText editText,
                                   @NonNull ImageView ivFilePic, @NonNull ImageView ivVideoStart,
                                   @NonNull TextView tvDialogCancel, @NonNull TextView tvDialogConfirm) {
        this.rootView = rootView;
        this.editText = editText;
        this.ivFilePic = ivFilePic;
        this.ivVideoStart = ivVideoStart;
        this.tvDialogCancel = tvDialogCancel;
        this.tvDialogConfirm = tvDialogConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogJmyRenameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogJmyRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflating with false makes the returned view the layout root rather than parent. parent
        // must be non-null when attachToParent is true, since addView is then called on it.
        View root = inflater.inflate(R.layout.dialog_jmy_rename, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up editText, iv_file_pic, iv_video_start, tv_dialog_cancel and tv_dialog_confirm in
     * that order. With both iv_file_pic and tv_dialog_confirm absent, only iv_file_pic is
     * reported.
     */
    @NonNull
    public static DialogJmyRenameBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in id.
        int id;
        missingId: {
            id = R.id.editText;
            // Assigning to a ClearEditText casts the found view, so a view with this id but
            // another type throws ClassCastException before the null check is reached.
            ClearEditText editText = rootView.findViewById(id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.iv_file_pic;
            ImageView ivFilePic = rootView.findViewById(id);
            if (ivFilePic == null) {
                break missingId;
            }

            id = R.id.iv_video_start;
            ImageView ivVideoStart = rootView.findViewById(id);
            if (ivVideoStart == null) {
                break missingId;
            }

            id = R.id.tv_dialog_cancel;
            TextView tvDialogCancel = rootView.findViewById(id);
            if (tvDialogCancel == null) {
                break missingId;
            }

            id = R.id.tv_dialog_confirm;
            TextView tvDialogConfirm = rootView.findViewById(id);
            if (tvDialogConfirm == null) {
                break missingId;
            }

            // The root cast is unchecked: a root that is not a LinearLayout throws
            // ClassCastException here, after all five lookups have passed.
            return new DialogJmyRenameBinding((LinearLayout) rootView, editText, ivFilePic, ivVideoStart,
                    tvDialogCancel, tvDialogConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
