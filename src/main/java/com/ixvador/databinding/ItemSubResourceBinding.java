/*
 * Wraps the item_sub_resource layout, whose root is a LinearLayout. Both inflate methods build the
 * view tree and hand its root to bind, which finds each required child by ID and stores it in a
 * final field, so callers never do their own lookups. Every field then points into the one tree
 * returned by getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.ixvador.widget.CircleImageView;

public final class ItemSubResourceBinding implements ViewBinding {
    /**
     * Its type is fixed by the cast in bind, so a layout whose top element is not a LinearLayout
     * fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final CircleImageView ivUserHead;

    @NonNull
    public final ImageView ivVideoIcon;

    /**
     * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot
     * return the same object.
     */
    @NonNull
    public final LinearLayout llSubscribePost;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvStarNum;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvViews;

    private ItemSubResourceBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
            @NonNull ImageView ivBg, @NonNull CircleImageView ivUserHead,
            @NonNull ImageView ivVideoIcon, @NonNull LinearLayout llSubscribePost,
            @NonNull TextView tvDuration, @NonNull TextView tvStarNum, @NonNull TextView tvTitle,
            @NonNull TextView tvUserName, @NonNull TextView tvViews) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivBg = ivBg;
        this.ivUserHead = ivUserHead;
        this.ivVideoIcon = ivVideoIcon;
        this.llSubscribePost = llSubscribePost;
        this.tvDuration = tvDuration;
        this.tvStarNum = tvStarNum;
        this.tvTitle = tvTitle;
        this.tvUserName = tvUserName;
        this.tvViews = tvViews;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubResourceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubResourceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout parameters without adding the view, so bind
        // receives the inflated root. With true, inflate would return the parent instead. When
        // attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.item_sub_resource, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubResourceBinding bind(@NonNull View rootView) {
        // Keeps the ID of the lookup in progress, so after a break the message below names the
        // first view that was not found.
        int id;
        // Any break leaves this block early; the return at its end is reached only when all nine
        // lookups succeed.
        missingId: {
            id = R.id.cardView;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }
            id = R.id.iv_user_head;
            CircleImageView ivUserHead = rootView.findViewById(id);
            if (ivUserHead == null) {
                break missingId;
            }
            id = R.id.iv_video_icon;
            ImageView ivVideoIcon = rootView.findViewById(id);
            if (ivVideoIcon == null) {
                break missingId;
            }
            // The cast sits between lookups. A root that is not a LinearLayout throws here before
            // the text views are checked, but a missing card or image view is still reported
            // first.
            LinearLayout llSubscribePost = (LinearLayout) rootView;
            id = R.id.tv_duration;
            TextView tvDuration = rootView.findViewById(id);
            if (tvDuration == null) {
                break missingId;
            }
            id = R.id.tv_star_num;
            TextView tvStarNum = rootView.findViewById(id);
            if (tvStarNum == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }
            id = R.id.tv_views;
            TextView tvViews = rootView.findViewById(id);
            if (tvViews == null) {
                break missingId;
            }
            return new ItemSubResourceBinding((LinearLayout) rootView, cardView, ivBg, ivUserHead,
                    ivVideoIcon, llSubscribePost, tvDuration, tvStarNum, tvTitle, tvUserName, tvViews);
        }
        // getResourceName gives the saved ID in package:type/entry form; if tv_title is absent, id
        // still holds R.id.tv_title and the message ends with id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
