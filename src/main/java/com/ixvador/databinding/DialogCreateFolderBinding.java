/*
 * Gives typed access to the children of the dialog_create_folder layout: one ClearEditText and two
 * text views. The inflate overloads create the view tree and delegate to bind. bind finds each
 * child and throws a NullPointerException naming the first one missing.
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

public final class DialogCreateFolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ClearEditText editText;

    @NonNull
    public final TextView tvDialogCancel;

    @NonNull
    public final TextView tvDialogConfirm;

    private DialogCreateFolderBinding(@NonNull LinearLayout linearLayout, @NonNull ClearEditText clearEditText,
            @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.editText = clearEditText;
        this.tvDialogCancel = textView;
        this.tvDialogConfirm = textView2;
    }

    @NonNull
    public static DialogCreateFolderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to viewGroup itself when attachToParent is
     * true; in that case viewGroup must not be null.
     */
    @NonNull
    public static DialogCreateFolderBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.dialog_create_folder, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogCreateFolderBinding bind(@NonNull View view) {
        String resourceName;
        // Search order is editText, tv_dialog_cancel, tv_dialog_confirm. id always holds the id
        // currently being searched, so it reports the missing one if the chain falls through.
        int id = R.id.editText;
        ClearEditText clearEditText = (ClearEditText) view.findViewById(R.id.editText);
        if (clearEditText != null) {
            id = R.id.tv_dialog_cancel;
            TextView textView = (TextView) view.findViewById(R.id.tv_dialog_cancel);
            if (textView != null) {
                id = R.id.tv_dialog_confirm;
                TextView textView2 = (TextView) view.findViewById(R.id.tv_dialog_confirm);
                if (textView2 != null) {
                    // The root is cast to LinearLayout only here, after all three children were
                    // found, so a wrong root type surfaces as a ClassCastException at this point.
                    return new DialogCreateFolderBinding((LinearLayout) view, clearEditText, textView, textView2);
                }
            }
        }
        // Converts the failing id to its resource name so the error shows which view the layout
        // lacks.
        resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the LinearLayout root captured in bind.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
