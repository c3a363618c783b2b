/*
 * Inflates a layout whose root is a LinearLayout and holds nine child references: two ImageViews
 * and seven TextViews. None of the bound views is the root, so each one comes from an id lookup in
 * bind. Both inflate overloads end there. bind either returns the holder with all nine set or
 * throws a NullPointerException naming the first id it failed to find, and callers then work with
 * the fields directly.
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

public final class DownloadOperateDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDiv;

    @NonNull
    public final ImageView ivDivSlow;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvOpen;

    @NonNull
    public final TextView tvPause;

    @NonNull
    public final TextView tvRetry;

    @NonNull
    public final TextView tvSlowRetry;

    @NonNull
    public final TextView tvStart;

    @NonNull
    public final TextView tvVipStart;

    /**
     * Private. bind is its only caller, and only once all nine lookups have returned views, so
     * none of these fields is null.
     */
    private DownloadOperateDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDiv,
            @NonNull ImageView ivDivSlow, @NonNull TextView tvDelete, @NonNull TextView tvOpen,
            @NonNull TextView tvPause, @NonNull TextView tvRetry, @NonNull TextView tvSlowRetry,
            @NonNull TextView tvStart, @NonNull TextView tvVipStart) {
        this.rootView = rootView;
        this.ivDiv = ivDiv;
        this.ivDivSlow = ivDivSlow;
        this.tvDelete = tvDelete;
        this.tvOpen = tvOpen;
        this.tvPause = tvPause;
        this.tvRetry = tvRetry;
        this.tvSlowRetry = tvSlowRetry;
        this.tvStart = tvStart;
        this.tvVipStart = tvVipStart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadOperateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching. The caller places the root itself later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadOperateDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters during inflation. Attaching is done
        // separately with addView, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.download_operate_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadOperateDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with id holding the first view that could not be found.
        int id;
        missingId: {
            // Each lookup searches only below the root and yields null for an absent id. The
            // existing break then leaves the block with that id still set.
            id = R.id.iv_div;
            ImageView ivDiv = ViewBindings.findChildViewById(rootView, id);
            if (ivDiv == null) {
                break missingId;
            }

            id = R.id.iv_div_slow;
            ImageView ivDivSlow = ViewBindings.findChildViewById(rootView, id);
            if (ivDivSlow == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_open;
            TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvOpen == null) {
                break missingId;
            }

            id = R.id.tv_pause;
            TextView tvPause = ViewBindings.findChildViewById(rootView, id);
            if (tvPause == null) {
                break missingId;
            }

            id = R.id.tv_retry;
            TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
            if (tvRetry == null) {
                break missingId;
            }

            id = R.id.tv_slow_retry;
            TextView tvSlowRetry = ViewBindings.findChildViewById(rootView, id);
            if (tvSlowRetry == null) {
                break missingId;
            }

            id = R.id.tv_start;
            TextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            id = R.id.tv_vip_start;
            TextView tvVipStart = ViewBindings.findChildViewById(rootView, id);
            if (tvVipStart == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout and throws
            // ClassCastException for any other root type.
            return new DownloadOperateDialogBinding((LinearLayout) rootView, ivDiv, ivDivSlow,
                    tvDelete, tvOpen, tvPause, tvRetry, tvSlowRetry, tvStart, tvVipStart);
        }
        // Example: if only tv_vip_start is absent, the eight earlier lookups succeed but their
        // results are dropped. id holds R.id.tv_vip_start, and the exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
