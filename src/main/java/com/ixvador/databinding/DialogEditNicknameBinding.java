/*
 * Gives typed access to the dialog_edit_nickname layout: a ClearEditText plus cancel and confirm
 * text views. inflate builds the tree and passes it to bind. bind verifies each child and either
 * returns a binding or throws a NullPointerException carrying the missing view's resource name.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.ixvador.widget.ClearEditText;

public final class DialogEditNicknameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ClearEditText editText;

    @NonNull
    public final TextView tvDialogCancel;

    @NonNull
    public final TextView tvDialogConfirm;

    private DialogEditNicknameBinding(@NonNull LinearLayout linearLayout, @NonNull ClearEditText clearEditText,
            @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.editText = clearEditText;
        this.tvDialogCancel = textView;
        this.tvDialogConfirm = textView2;
    }

    @NonNull
    public static DialogEditNicknameBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated unattached. It is added to viewGroup only when attachToParent is true,
     * which then needs a non-null viewGroup.
     */
    @NonNull
    public static DialogEditNicknameBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.dialog_edit_nickname, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogEditNicknameBinding bind(@NonNull View view) {
        String resourceName;
        // id mirrors the current lookup. If tv_dialog_confirm is missing after the first two
        // succeed, the message names tv_dialog_confirm.
        int id = R.id.editText;
        ClearEditText clearEditText = (ClearEditText) view.findViewById(R.id.editText);
        if (clearEditText != null) {
            id = R.id.tv_dialog_cancel;
            TextView textView = (TextView) view.findViewById(R.id.tv_dialog_cancel);
            if (textView != null) {
                id = R.id.tv_dialog_confirm;
                TextView textView2 = (TextView) view.findViewById(R.id.tv_dialog_confirm);
                if (textView2 != null) {
                    // The root is cast to LinearLayout only here, after all three children are
                    // found.
                    return new DialogEditNicknameBinding((LinearLayout) view, clearEditText, textView, textView2);
                }
            }
        }
        // Names the first absent child in the thrown exception.
        resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the root LinearLayout passed to bind.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
