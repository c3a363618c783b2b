/*
 * Gives typed access to the dialog_edit_intro layout: a plain EditText, cancel and confirm text
 * views, and a tv_length text view. The inflate overloads create the tree and call bind. bind
 * looks up each child in turn and constructs the binding only when all four are found; otherwise
 * it throws an exception naming the missing view.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class DialogEditIntroBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView tvDialogCancel;

    @NonNull
    public final TextView tvDialogConfirm;

    @NonNull
    public final TextView tvLength;

    private DialogEditIntroBinding(@NonNull LinearLayout linearLayout, @NonNull EditText editText,
            @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = linearLayout;
        this.editText = editText;
        this.tvDialogCancel = textView;
        this.tvDialogConfirm = textView2;
        this.tvLength = textView3;
    }

    @NonNull
    public static DialogEditIntroBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attach disabled and adds the view to viewGroup explicitly when requested.
     * attachToParent set to true with a null viewGroup makes the addView call throw.
     */
    @NonNull
    public static DialogEditIntroBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.dialog_edit_intro, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogEditIntroBinding bind(@NonNull View view) {
        String resourceName;
        // Lookup order is editText, tv_dialog_cancel, tv_dialog_confirm, tv_length, with id
        // updated before each step. If only tv_length is absent, the fall-through reports
        // tv_length.
        int id = R.id.editText;
        EditText editText = (EditText) view.findViewById(R.id.editText);
        if (editText != null) {
            id = R.id.tv_dialog_cancel;
            TextView textView = (TextView) view.findViewById(R.id.tv_dialog_cancel);
            if (textView != null) {
                id = R.id.tv_dialog_confirm;
                TextView textView2 = (TextView) view.findViewById(R.id.tv_dialog_confirm);
                if (textView2 != null) {
                    id = R.id.tv_length;
                    TextView textView3 = (TextView) view.findViewById(R.id.tv_length);
                    if (textView3 != null) {
                        // The LinearLayout cast of the root happens only after every child is
                        // found, so a wrong root type is reported as a ClassCastException here
                        // rather than as a missing view.
                        return new DialogEditIntroBinding((LinearLayout) view, editText, textView, textView2, textView3);
                    }
                }
            }
        }
        // The id left from the failed lookup becomes a resource name in the exception text.
        resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the LinearLayout root kept by the constructor.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
