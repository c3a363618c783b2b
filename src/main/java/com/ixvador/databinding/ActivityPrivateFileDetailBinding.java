/*
 * Binds the activity_private_file_detail layout to typed fields: a header toolbar include, a logo
 * ImageView, a download row and four TextViews. inflate creates the tree and passes its root to
 * bind; bind resolves each id in order, builds the nested toolbar binding, and returns an instance
 * only when all seven lookups succeed, otherwise it throws with the missing id's resource name.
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

/**
 * 私有文件详情页面
 */
public final class ActivityPrivateFileDetailBinding implements ViewBinding {
    /**
     * Must be a LinearLayout because bind casts the view it receives.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding for the included toolbar, not the include's raw view.
     */
    @NonNull
    public final IncludeJmyHeaderToolbarBinding includeTitle;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final LinearLayout llDownload;

    @NonNull
    public final TextView tvFileSize;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvSubTitle;

    /**
     * Private; bind is the only caller and passes only views it has checked to be non-null.
     */
    private ActivityPrivateFileDetailBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeJmyHeaderToolbarBinding includeTitle, @NonNull ImageView ivLogo,
            @NonNull LinearLayout llDownload, @NonNull TextView tvFileSize,
            @NonNull TextView tvName, @NonNull TextView tvSize, @NonNull TextView tvSubTitle) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
        this.ivLogo = ivLogo;
        this.llDownload = llDownload;
        this.tvFileSize = tvFileSize;
        this.tvName = tvName;
        this.tvSize = tvSize;
        this.tvSubTitle = tvSubTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivateFileDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivateFileDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root rather than parent,
        // which is what bind must receive.
        View root = inflater.inflate(R.layout.activity_private_file_detail, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivateFileDetailBinding bind(@NonNull View rootView) {
        // The id of the first missing view is kept for the error message.
        int id;
        // A break jumps past the return to the throw below; id then names the failed lookup.
        missingId: {
            id = R.id.include_title;
            View includeTitle = rootView.findViewById(id);
            // If the toolbar is missing, the if is skipped and control leaves the block with id
            // still equal to include_title, reaching the same throw.
            if (includeTitle != null) {
                IncludeJmyHeaderToolbarBinding binding_includeTitle = IncludeJmyHeaderToolbarBinding.bind(includeTitle);
                // Each id is set before its lookup, so a layout without iv_logo reports iv_logo
                // even if ll_download is also absent.
                id = R.id.iv_logo;
                ImageView ivLogo = rootView.findViewById(id);
                if (ivLogo == null) {
                    break missingId;
                }

                id = R.id.ll_download;
                LinearLayout llDownload = rootView.findViewById(id);
                if (llDownload == null) {
                    break missingId;
                }

                id = R.id.tv_file_size;
                TextView tvFileSize = rootView.findViewById(id);
                if (tvFileSize == null) {
                    break missingId;
                }

                id = R.id.tv_name;
                TextView tvName = rootView.findViewById(id);
                if (tvName == null) {
                    break missingId;
                }

                id = R.id.tv_size;
                TextView tvSize = rootView.findViewById(id);
                if (tvSize == null) {
                    break missingId;
                }

                id = R.id.tv_sub_title;
                TextView tvSubTitle = rootView.findViewById(id);
                if (tvSubTitle == null) {
                    break missingId;
                }

                // Runs only after all seven checks pass; a root that is not a LinearLayout fails
                // this cast.
                return new ActivityPrivateFileDetailBinding((LinearLayout) rootView,
                        binding_includeTitle, ivLogo, llDownload, tvFileSize, tvName, tvSize,
                        tvSubTitle);
            }
        }
        // Only the first missing id, in the order above, goes into the message; the lookups after
        // it never ran.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers get either every view or none.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
