/*
 * Binds the dialog_jmy_upzip layout: a LinearLayout root with one ImageView, two RecyclerViews and
 * five TextViews, each exposed as a public final field. inflate builds the tree without attaching
 * it, adds it to parent only on request, then calls bind. bind checks the eight ids in declaration
 * order and throws a NullPointerException naming the first one missing. The two RecyclerViews come
 * from distinct ids, recyclerview and recyclerview_directory, so the two fields refer to different
 * views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class DialogJmyUpzipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivFileIcon;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final RecyclerView recyclerviewDirectory;

    @NonNull
    public final TextView tvAllFile;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvFileName;

    @NonNull
    public final TextView tvUnzip;

    @NonNull
    public final TextView tvUnzipName;

    /**
     * Private; only bind calls it, after every lookup has returned non-null.
     */
    private DialogJmyUpzipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFileIcon,
                                  @NonNull RecyclerView recyclerview, @NonNull RecyclerView recyclerviewDirectory,
                                  @NonNull TextView tvAllFile, @NonNull TextView tvCancel,
                                  @NonNull TextView tvFileName, @NonNull TextView tvUnzip,
                                  @NonNull TextView tvUnzipName) {
        this.rootView = rootView;
        this.ivFileIcon = ivFileIcon;
        this.recyclerview = recyclerview;
        this.recyclerviewDirectory = recyclerviewDirectory;
        this.tvAllFile = tvAllFile;
        this.tvCancel = tvCancel;
        this.tvFileName = tvFileName;
        this.tvUnzip = tvUnzip;
        this.tvUnzipName = tvUnzipName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogJmyUpzipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogJmyUpzipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // False here keeps the returned view as the layout root rather than parent. A true
        // attachToParent requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_jmy_upzip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Trace for a layout that lacks tv_cancel: the first four lookups succeed, id becomes
     * R.id.tv_cancel, the null check breaks out, and the message carries that id's name.
     * tv_file_name and the later ids are never looked up.
     */
    @NonNull
    public static DialogJmyUpzipBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in id.
        int id;
        missingId: {
            id = R.id.iv_file_icon;
            ImageView ivFileIcon = rootView.findViewById(id);
            if (ivFileIcon == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            // This lookup and the recyclerview_directory one below return views of the same type.
            // Swapping their ids would bind the two lists to the wrong fields without any error.
            RecyclerView recyclerview = rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.recyclerview_directory;
            RecyclerView recyclerviewDirectory = rootView.findViewById(id);
            if (recyclerviewDirectory == null) {
                break missingId;
            }

            id = R.id.tv_all_file;
            TextView tvAllFile = rootView.findViewById(id);
            if (tvAllFile == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_file_name;
            TextView tvFileName = rootView.findViewById(id);
            if (tvFileName == null) {
                break missingId;
            }

            id = R.id.tv_unzip;
            TextView tvUnzip = rootView.findViewById(id);
            if (tvUnzip == null) {
                break missingId;
            }

            id = R.id.tv_unzip_name;
            TextView tvUnzipName = rootView.findViewById(id);
            if (tvUnzipName == null) {
                break missingId;
            }

            // The root is cast unchecked here; a root that is not a LinearLayout throws
            // ClassCastException even though every child was found.
            return new DialogJmyUpzipBinding((LinearLayout) rootView, ivFileIcon, recyclerview, recyclerviewDirectory,
                    tvAllFile, tvCancel, tvFileName, tvUnzip, tvUnzipName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
