/*
 * Binds the dialog_link_copy layout: a LinearLayout root with two ImageViews, one LinearLayout and
 * three TextViews found by id, plus llDialog, which is the root itself. inflate creates the tree
 * detached and attaches it only on request before calling bind. bind throws a NullPointerException
 * naming the first missing id, so no field of a returned binding is null.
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

public final class DialogLinkCopyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBottomIcon;

    @NonNull
    public final ImageView ivTopLine;

    @NonNull
    public final LinearLayout llBottom;

    /**
     * Same object as rootView; bind assigns the root here without any lookup.
     */
    @NonNull
    public final LinearLayout llDialog;

    @NonNull
    public final TextView tvBottomText;

    @NonNull
    public final TextView tvLink;

    @NonNull
    public final TextView tvTitle;

    private DialogLinkCopyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBottomIcon,
                                  @NonNull ImageView ivTopLine, @NonNull LinearLayout llBottom,
                                  @NonNull LinearLayout llDialog, @NonNull TextView tvBottomText,
                                  @NonNull TextView tvLink, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBottomIcon = ivBottomIcon;
        this.ivTopLine = ivTopLine;
        this.llBottom = llBottom;
        this.llDialog = llDialog;
        this.tvBottomText = tvBottomText;
        this.tvLink = tvLink;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLinkCopyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLinkCopyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflating with false makes the result the layout root rather than parent. parent must be
        // non-null when attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.dialog_link_copy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks iv_bottom_icon, iv_top_line, ll_bottom, tv_bottom_text, tv_link and tv_title in that
     * order. llDialog falls between them but needs no check.
     */
    @NonNull
    public static DialogLinkCopyBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in id.
        int id;
        missingId: {
            id = R.id.iv_bottom_icon;
            ImageView ivBottomIcon = rootView.findViewById(id);
            if (ivBottomIcon == null) {
                break missingId;
            }

            id = R.id.iv_top_line;
            ImageView ivTopLine = rootView.findViewById(id);
            if (ivTopLine == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            // The root is cast here, before tv_bottom_text is looked up, so a root that is not a
            // LinearLayout throws ClassCastException even if later ids are missing. id is left
            // unchanged because nothing is searched.
            LinearLayout llDialog = (LinearLayout) rootView;

            id = R.id.tv_bottom_text;
            TextView tvBottomText = rootView.findViewById(id);
            if (tvBottomText == null) {
                break missingId;
            }

            id = R.id.tv_link;
            TextView tvLink = rootView.findViewById(id);
            if (tvLink == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogLinkCopyBinding((LinearLayout) rootView, ivBottomIcon, ivTopLine, llBottom, llDialog,
                    tvBottomText, tvLink, tvTitle);
        }
        // id holds the last id tried, which after a break is the missing one. llDialog never
        // changes it, so a miss on tv_bottom_text reports tv_bottom_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
