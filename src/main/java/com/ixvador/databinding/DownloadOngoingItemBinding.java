/*
 * Inflates a layout whose root is a LinearLayout and holds eleven references: five ImageViews, the
 * root itself as llDown, a ProgressBar and four TextViews. Either inflate overload hands the new
 * root to bind. bind resolves the ten child views by id one after another and stops at the first
 * missing one with a NullPointerException that names it. On success it returns a holder of final,
 * non-null references for callers to update.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class DownloadOngoingItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView checkbox;

    @NonNull
    public final ImageView ivDownloadIcon;

    @NonNull
    public final ImageView ivIsVip;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final ImageView ivVideoStart;

    @NonNull
    public final LinearLayout llDown;

    @NonNull
    public final ProgressBar mProgressBar;

    @NonNull
    public final TextView tvDownloadName;

    @NonNull
    public final TextView tvDownloadSize;

    @NonNull
    public final TextView tvRetryNum;

    @NonNull
    public final TextView tvSpeed;

    /**
     * Private, and only reached from bind once every child lookup has returned a view. rootView
     * and llDown are the same object.
     */
    private DownloadOngoingItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkbox,
            @NonNull ImageView ivDownloadIcon, @NonNull ImageView ivIsVip,
            @NonNull ImageView ivStatus, @NonNull ImageView ivVideoStart,
            @NonNull LinearLayout llDown, @NonNull ProgressBar mProgressBar,
            @NonNull TextView tvDownloadName, @NonNull TextView tvDownloadSize,
            @NonNull TextView tvRetryNum, @NonNull TextView tvSpeed) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.ivDownloadIcon = ivDownloadIcon;
        this.ivIsVip = ivIsVip;
        this.ivStatus = ivStatus;
        this.ivVideoStart = ivVideoStart;
        this.llDown = llDown;
        this.mProgressBar = mProgressBar;
        this.tvDownloadName = tvDownloadName;
        this.tvDownloadSize = tvDownloadSize;
        this.tvRetryNum = tvRetryNum;
        this.tvSpeed = tvSpeed;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadOngoingItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left unattached and has no parent-supplied
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadOngoingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is always done unattached, with the parent used only for layout parameters.
        // The root is then added by hand, so a null parent together with attachToParent true
        // throws from addView.
        View root = inflater.inflate(R.layout.download_ongoing_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadOngoingItemBinding bind(@NonNull View rootView) {
        // Leaves the block with id holding the first view that could not be found.
        int id;
        missingId: {
            // Lookups run in this order. When several views are absent, only the first of them in
            // this sequence appears in the exception.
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

            id = R.id.ivIsVip;
            ImageView ivIsVip = ViewBindings.findChildViewById(rootView, id);
            if (ivIsVip == null) {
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

            // llDown is the root itself. findChildViewById only searches the root's descendants,
            // so the root has to be cast here instead of being looked up.
            LinearLayout llDown = (LinearLayout) rootView;

            id = R.id.mProgressBar;
            // The lookup is generic, so the ProgressBar type comes from this variable. A view with
            // this id but an unrelated type fails with ClassCastException at this assignment, not
            // with the missing-view exception.
            ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (mProgressBar == null) {
                break missingId;
            }

            id = R.id.tv_download_name;
            TextView tvDownloadName = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadName == null) {
                break missingId;
            }

            id = R.id.tv_download_size;
            TextView tvDownloadSize = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadSize == null) {
                break missingId;
            }

            id = R.id.tvRetryNum;
            TextView tvRetryNum = ViewBindings.findChildViewById(rootView, id);
            if (tvRetryNum == null) {
                break missingId;
            }

            id = R.id.tvSpeed;
            TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            // Because llDown was cast from the same rootView, getRoot() and llDown return one and
            // the same view.
            return new DownloadOngoingItemBinding((LinearLayout) rootView, checkbox, ivDownloadIcon,
                    ivIsVip, ivStatus, ivVideoStart, llDown, mProgressBar, tvDownloadName,
                    tvDownloadSize, tvRetryNum, tvSpeed);
        }
        // Example: if every view up to tv_download_size is found but tvRetryNum is not, id holds
        // R.id.tvRetryNum, and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
