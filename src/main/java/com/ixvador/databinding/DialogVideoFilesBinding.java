/*
 * Binds the video-list dialog layout, dialog_video_files, to its LinearLayout root and a single
 * RecyclerView. Both inflate overloads call bind, which finds the list or throws.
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

/**
 * 视频列表
 */
public final class DialogVideoFilesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private DialogVideoFilesBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVideoFilesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVideoFilesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the root is returned for bind. If attachToParent is true, the
        // view is added to the parent afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_video_files, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVideoFilesBinding bind(@NonNull View rootView) {
        int id;
        // Only one view is required, so the only failure path is recyclerView being absent, or of
        // another type, which throws ClassCastException.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout. A layout with a different top element throws
            // ClassCastException here.
            return new DialogVideoFilesBinding((LinearLayout) rootView, recyclerView);
        }
        // The message ends with the resource name, for example com.ixvador:id/recyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
