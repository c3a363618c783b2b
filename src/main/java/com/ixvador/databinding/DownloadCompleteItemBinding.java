/*
 * Inflates a layout whose root is a LinearLayout and holds references to nine views: four
 * ImageViews, two LinearLayouts and three TextViews. One of those LinearLayouts, llItem, is the
 * root itself and not a child. The inflate overloads feed bind, which finds the other eight views
 * by id in a fixed order and throws on the first one that is absent. The result is a set of final
 * references that callers use to fill in and react to the views.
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

public final class DownloadCompleteItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView checkbox;

    @NonNull
    public final ImageView ivDownloadIcon;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final ImageView ivVideoStart;

    @NonNull
    public final LinearLayout llCenter;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final TextView tvDownloadName;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvTime;

    /**
     * Only bind calls this, and only after all eight child lookups have succeeded. rootView and
     * llItem receive the same object.
     */
    private DownloadCompleteItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkbox,
            @NonNull ImageView ivDownloadIcon, @NonNull ImageView ivStatus,
            @NonNull ImageView ivVideoStart, @NonNull LinearLayout llCenter,
            @NonNull LinearLayout llItem, @NonNull TextView tvDownloadName, @NonNull TextView tvSize,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.ivDownloadIcon = ivDownloadIcon;
        this.ivStatus = ivStatus;
        this.ivVideoStart = ivVideoStart;
        this.llCenter = llCenter;
        this.llItem = llItem;
        this.tvDownloadName = tvDownloadName;
        this.tvSize = tvSize;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadCompleteItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller decides later where the root
        // goes and what layout parameters it gets.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadCompleteItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to give the root layout parameters. Attaching happens through
        // addView, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.download_complete_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadCompleteItemBinding bind(@NonNull View rootView) {
        // Leaves the block with id holding the first view that could not be found.
        int id;
        missingId: {
            id = R.id.checkbox;
            ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.iv_download_icon;
            ImageView ivDownloadIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivDownloadIcon == null) {
                break missingId;
            }

            id = R.id.iv_status;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.iv_video_start;
            ImageView ivVideoStart = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoStart == null) {
                break missingId;
            }

            id = R.id.ll_center;
            LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
            if (llCenter == null) {
                break missingId;
            }

            // llItem is the root view, so it is taken by casting rather than looked up, because
            // findChildViewById searches only below the root and would not return it. No id is set
            // for this step, so no failure can be reported against it.
            LinearLayout llItem = (LinearLayout) rootView;

            id = R.id.tv_download_name;
            TextView tvDownloadName = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadName == null) {
                break missingId;
            }

            id = R.id.tv_size;
            TextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Casting the root again for rootView gives the same object as llItem, so getRoot()
            // and llItem refer to one view. Any root that is not a LinearLayout fails with
            // ClassCastException at the earlier cast.
            return new DownloadCompleteItemBinding((LinearLayout) rootView, checkbox, ivDownloadIcon,
                    ivStatus, ivVideoStart, llCenter, llItem, tvDownloadName, tvSize, tvTime);
        }
        // Example: if every lookup up to ll_center succeeds but tv_download_name fails, id holds
        // R.id.tv_download_name, and getResourceName turns it into the full resource name used in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
