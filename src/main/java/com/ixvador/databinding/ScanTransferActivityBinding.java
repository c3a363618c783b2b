/*
 * Binds the scan_transfer_activity layout: a nested title binding, an avatar image and three text
 * views under a LinearLayout root. inflate creates the tree and passes the root to bind. bind
 * checks include_title first, wraps it with IncludeTitleBinding.bind, then requires the remaining
 * views before constructing. Any absent id stops binding with a NullPointerException naming it.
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
import com.ixvador.databinding.IncludeTitleBinding;

public final class ScanTransferActivityBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding object built from the include_title view, not the view itself.
     */
    @NonNull
    public final IncludeTitleBinding includeTitle;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    private ScanTransferActivityBinding(@NonNull LinearLayout rootView,
        @NonNull IncludeTitleBinding includeTitle, @NonNull ImageView ivAvatar,
        @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
        this.ivAvatar = ivAvatar;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScanTransferActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller must add the root to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScanTransferActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying a parent lets the inflater derive layout params for the root. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.scan_transfer_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScanTransferActivityBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // If include_title and iv_avatar exist but tv_cancel is missing, id holds R.id.tv_cancel,
        // and tv_confirm and tv_content are never looked up.
        missingId: {
            id = R.id.include_title;
            // Found as a plain View so it can be handed to IncludeTitleBinding.bind; that call
            // happens only after the null check, so a missing include_title is reported here by
            // name.
            View includeTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeTitle == null) {
                break missingId;
            }
            IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The LinearLayout cast comes last, so a root of the wrong type throws a
            // ClassCastException only after every child check has passed.
            return new ScanTransferActivityBinding((LinearLayout) rootView, binding_includeTitle,
                    ivAvatar, tvCancel, tvConfirm, tvContent);
        }
        // Reachable only by a break, so id is the view that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
