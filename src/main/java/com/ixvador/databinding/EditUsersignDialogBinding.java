/*
 * Holds typed references to the child views of the edit_usersign_dialog layout, which has no
 * nested bindings. The inflate overloads create the layout and pass its root to bind. bind checks
 * four children in a fixed order and either returns an instance with every field non-null or
 * throws a NullPointerException naming the first child that is missing.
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
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class EditUsersignDialogBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to LinearLayout and returned by getRoot.
     */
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

    /**
     * Stores references only; bind has already checked each view.
     */
    private EditUsersignDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
            @NonNull TextView tvDialogCancel, @NonNull TextView tvDialogConfirm,
            @NonNull TextView tvLength) {
        this.rootView = rootView;
        this.editText = editText;
        this.tvDialogCancel = tvDialogCancel;
        this.tvDialogConfirm = tvDialogConfirm;
        this.tvLength = tvLength;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditUsersignDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditUsersignDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops automatic attaching; a given parent only supplies layout params for the
        // root.
        View root = inflater.inflate(R.layout.edit_usersign_dialog, parent, false);
        // Attaching is manual, so a true flag with a null parent makes addView throw a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing child ends the search, and later children are not looked up.
     */
    @NonNull
    public static EditUsersignDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Assigning id before each lookup lets the error path report whichever view failed.
            id = R.id.editText;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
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

            id = R.id.tv_length;
            TextView tvLength = ViewBindings.findChildViewById(rootView, id);
            // Example: if only tv_length is absent, the first three lookups pass, and the break
            // leaves id set to R.id.tv_length.
            if (tvLength == null) {
                break missingId;
            }

            // The cast assumes the dialog's root is a LinearLayout; any other root type throws a
            // ClassCastException.
            return new EditUsersignDialogBinding((LinearLayout) rootView, editText, tvDialogCancel,
                    tvDialogConfirm, tvLength);
        }
        // Maps the id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
