/*
 * Wraps the item_video_file layout, whose root is a LinearLayout. The inflate methods build the
 * tree and bind finds one ImageView and three TextViews by ID, storing them in final fields
 * alongside the root. A missing view aborts binding with a NullPointerException that names its ID.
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

public final class ItemVideoFileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivFileIcon;

    /**
     * Declared and looked up as a TextView, as is ivFileSize, despite the prefix the names share
     * with ivFileIcon.
     */
    @NonNull
    public final TextView ivFileName;

    @NonNull
    public final TextView ivFileSize;

    @NonNull
    public final TextView tvDownload;

    private ItemVideoFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFileIcon,
            @NonNull TextView ivFileName, @NonNull TextView ivFileSize,
            @NonNull TextView tvDownload) {
        this.rootView = rootView;
        this.ivFileIcon = ivFileIcon;
        this.ivFileName = ivFileName;
        this.ivFileSize = ivFileSize;
        this.tvDownload = tvDownload;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets the layout root, then added to the parent only on
        // request; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_video_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoFileBinding bind(@NonNull View rootView) {
        // Holds the current lookup's ID, so the code after the labeled block can name the view
        // that broke out of it.
        int id;
        missingId: {
            // Views are checked in field order, and the first one missing is the one reported.
            id = R.id.iv_file_icon;
            ImageView ivFileIcon = rootView.findViewById(id);
            if (ivFileIcon == null) {
                break missingId;
            }
            id = R.id.iv_file_name;
            TextView ivFileName = rootView.findViewById(id);
            if (ivFileName == null) {
                break missingId;
            }
            id = R.id.iv_file_size;
            TextView ivFileSize = rootView.findViewById(id);
            if (ivFileSize == null) {
                break missingId;
            }
            id = R.id.tv_download;
            TextView tvDownload = rootView.findViewById(id);
            if (tvDownload == null) {
                break missingId;
            }
            // The root is cast only here, after all lookups, so ClassCastException appears only
            // when all four children exist.
            return new ItemVideoFileBinding((LinearLayout) rootView, ivFileIcon, ivFileName,
                    ivFileSize, tvDownload);
        }
        // For example, a missing tv_download leaves that ID in id, and the message ends with
        // id/tv_download.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
