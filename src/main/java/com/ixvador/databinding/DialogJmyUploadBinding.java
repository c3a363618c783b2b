/*
 * Wraps the dialog_jmy_upload layout, a LinearLayout root with one required RecyclerView child
 * whose id is recyclerview. Either inflate path ends in bind, which throws a NullPointerException
 * carrying that id's resource name when the child is absent. A returned binding therefore always
 * has both fields set.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class DialogJmyUploadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerview;

    private DialogJmyUploadBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerview) {
        this.rootView = rootView;
        this.recyclerview = recyclerview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogJmyUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogJmyUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflated detached so that bind receives the layout root. parent must be non-null if
        // attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.dialog_jmy_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogJmyUploadBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in id.
        int id;
        missingId: {
            id = R.id.recyclerview;
            RecyclerView recyclerview = rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            return new DialogJmyUploadBinding((LinearLayout) rootView, recyclerview);
        }
        // Runs only after the break above, so id still holds R.id.recyclerview, and
        // getResourceName renders it as readable text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
