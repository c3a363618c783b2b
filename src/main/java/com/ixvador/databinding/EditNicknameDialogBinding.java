/*
 * Holds typed references to the child views of the edit_nickname_dialog layout, which has no
 * nested bindings. The inflate overloads create the layout and pass its root to bind, or a caller
 * can bind an existing root directly. bind checks the five children in a fixed order and throws a
 * NullPointerException naming the first one absent, so a returned instance always has every field
 * set.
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
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.library_common.widget.ClearLeftHintEditText;

public final class EditNicknameDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the library's ClearLeftHintEditText; if the view found under R.id.editText is
     * another class, the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final ClearLeftHintEditText editText;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final TextView tvDialogCancel;

    @NonNull
    public final TextView tvDialogConfirm;

    @NonNull
    public final TextView tvHint;

    /**
     * Stores the views bind found; it performs no checks of its own.
     */
    private EditNicknameDialogBinding(@NonNull LinearLayout rootView,
            @NonNull ClearLeftHintEditText editText, @NonNull ImageView ivClear,
            @NonNull TextView tvDialogCancel, @NonNull TextView tvDialogConfirm,
            @NonNull TextView tvHint) {
        this.rootView = rootView;
        this.editText = editText;
        this.ivClear = ivClear;
        this.tvDialogCancel = tvDialogCancel;
        this.tvDialogConfirm = tvDialogConfirm;
        this.tvHint = tvHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditNicknameDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditNicknameDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops LayoutInflater from attaching; a given parent still shapes the root's layout
        // params.
        View root = inflater.inflate(R.layout.edit_nickname_dialog, parent, false);
        // Attaching happens here, so a true flag needs a non-null parent, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Walks the children in declaration order and stops at the first null, so later children are
     * not searched once one is missing.
     */
    @NonNull
    public static EditNicknameDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Setting id before the lookup means a break leaves exactly this id for the error
            // message.
            id = R.id.editText;
            ClearLeftHintEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            // Example: if iv_clear is absent, the break leaves id equal to R.id.iv_clear, and the
            // three text views are never looked up.
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.tv_dialog_cancel;
            TextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogCancel == null) {
                break missingId;
            }

            id = R.id.tv_dialog_confirm;
            TextView tvDialogConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogConfirm == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            // Reached only when all five lookups returned views; the cast assumes the dialog root
            // is a LinearLayout.
            return new EditNicknameDialogBinding((LinearLayout) rootView, editText, ivClear,
                    tvDialogCancel, tvDialogConfirm, tvHint);
        }
        // Converts the id left by the failed lookup into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
