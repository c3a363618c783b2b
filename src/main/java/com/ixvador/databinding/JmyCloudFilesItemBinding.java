/*
 * Binds the jmy_cloud_files_item layout, holding five images, a FrameLayout cover, two text views
 * and the root LinearLayout as final fields. inflate builds the tree and calls bind, which
 * searches for the children by id one at a time. The binding is constructed only when all of them
 * are present. llJmyItem is not searched for: it is the root view itself, so it and getRoot()
 * refer to the same LinearLayout.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class JmyCloudFilesItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView checkbox;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final FrameLayout llCover;

    @NonNull
    public final LinearLayout llJmyItem;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvName;

    private JmyCloudFilesItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkbox,
            @NonNull ImageView ivIcon, @NonNull ImageView ivMore, @NonNull ImageView ivPhoto,
            @NonNull ImageView ivPic, @NonNull FrameLayout llCover, @NonNull LinearLayout llJmyItem,
            @NonNull TextView tvContent, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.ivIcon = ivIcon;
        this.ivMore = ivMore;
        this.ivPhoto = ivPhoto;
        this.ivPic = ivPic;
        this.llCover = llCover;
        this.llJmyItem = llJmyItem;
        this.tvContent = tvContent;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JmyCloudFilesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JmyCloudFilesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // attachToRoot is not forwarded to the inflater; the view is added to parent afterwards.
        // This requires parent to be non-null when attachToRoot is true.
        View root = inflater.inflate(R.layout.jmy_cloud_files_item, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JmyCloudFilesItemBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the view being searched for. Each null result breaks out with that id still
        // set, so the first missing view ends the search.
        missingId: {
            id = R.id.checkbox;
            ImageView checkbox = (ImageView) rootView.findViewById(id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = (ImageView) rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = (ImageView) rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            ImageView ivPhoto = (ImageView) rootView.findViewById(id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.ivPic;
            ImageView ivPic = (ImageView) rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.llCover;
            // llCover is cast to FrameLayout, so a different container type under R.id.llCover
            // throws ClassCastException instead of reaching the missing-view error.
            FrameLayout llCover = (FrameLayout) rootView.findViewById(id);
            if (llCover == null) {
                break missingId;
            }

            // Taken from the root rather than searched for, so it cannot be missing and needs no
            // null check.
            LinearLayout llJmyItem = (LinearLayout) rootView;

            id = R.id.tvContent;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new JmyCloudFilesItemBinding((LinearLayout) rootView, checkbox, ivIcon, ivMore, ivPhoto,
                    ivPic, llCover, llJmyItem, tvContent, tvName);
        }
        // Only reached through a break. The resource name of the last id tried becomes part of the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
