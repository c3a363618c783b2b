/*
 * Binds the views of the fragment_transfer_download layout, including third-party and app widget
 * types, to final fields under a RelativeLayout root. inflate creates the tree, optionally
 * attaches it to a parent, and hands the root to bind. bind resolves fifteen children by id in a
 * fixed order and assigns each to its declared type. The first missing view produces a
 * NullPointerException naming its resource, and success yields an immutable instance through the
 * private constructor.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.shape.layout.ShapeFrameLayout;

public final class FragmentTransferDownloadBinding implements ViewBinding {
    /**
     * The received root is cast to RelativeLayout only after all fifteen lookups succeed.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout csRoot;

    /**
     * Declared as android.widget.Space, so the view under fl_top must be that exact class or a
     * subclass.
     */
    @NonNull
    public final Space flTop;

    @NonNull
    public final ImageView ivShareClose;

    @NonNull
    public final ImageView ivSort;

    @NonNull
    public final View linTop;

    @NonNull
    public final LinearLayout llShareBack;

    @NonNull
    public final LinearLayout llTab;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final TextView tvContent;

    /**
     * Typed as ShapeFrameLayout, as is tvStart, so only that type's methods are available through
     * these fields.
     */
    @NonNull
    public final ShapeFrameLayout tvPause;

    @NonNull
    public final TextView tvSpeedTips;

    @NonNull
    public final AppCompatTextView tvSpeedUp;

    @NonNull
    public final ShapeFrameLayout tvStart;

    @NonNull
    public final TextView tvTotalSpeed;

    @NonNull
    public final NoScrollViewPager viewpager;

    /**
     * Only bind calls this, after each argument has passed its null check.
     */
    private FragmentTransferDownloadBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout csRoot,
            @NonNull Space flTop, @NonNull ImageView ivShareClose, @NonNull ImageView ivSort, @NonNull View linTop,
            @NonNull LinearLayout llShareBack, @NonNull LinearLayout llTab, @NonNull SlidingTabLayout tabLayout,
            @NonNull TextView tvContent, @NonNull ShapeFrameLayout tvPause, @NonNull TextView tvSpeedTips,
            @NonNull AppCompatTextView tvSpeedUp, @NonNull ShapeFrameLayout tvStart, @NonNull TextView tvTotalSpeed,
            @NonNull NoScrollViewPager viewpager) {
        this.rootView = rootView;
        this.csRoot = csRoot;
        this.flTop = flTop;
        this.ivShareClose = ivShareClose;
        this.ivSort = ivSort;
        this.linTop = linTop;
        this.llShareBack = llShareBack;
        this.llTab = llTab;
        this.tabLayout = tabLayout;
        this.tvContent = tvContent;
        this.tvPause = tvPause;
        this.tvSpeedTips = tvSpeedTips;
        this.tvSpeedUp = tvSpeedUp;
        this.tvStart = tvStart;
        this.tvTotalSpeed = tvTotalSpeed;
        this.viewpager = viewpager;
    }

    /**
     * Always returns the RelativeLayout that bind cast and stored.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTransferDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not resolved until the caller adds
        // it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTransferDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the inflated root, which bind requires. A true
        // value here would return the parent instead.
        View root = inflater.inflate(R.layout.fragment_transfer_download, parent, false);
        if (attachToParent) {
            // attachToParent set to true requires a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTransferDownloadBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view, which is then reported.
        int id;
        missingId: {
            // The id is assigned before each lookup, so after a break it names the first view that
            // was not found. For example, a missing iv_sort with cs_root, fl_top and
            // iv_share_close present reports iv_sort.
            id = R.id.cs_root;
            ConstraintLayout csRoot = ViewBindings.findChildViewById(rootView, id);
            if (csRoot == null) {
                break missingId;
            }

            id = R.id.fl_top;
            Space flTop = ViewBindings.findChildViewById(rootView, id);
            if (flTop == null) {
                break missingId;
            }

            id = R.id.iv_share_close;
            ImageView ivShareClose = ViewBindings.findChildViewById(rootView, id);
            if (ivShareClose == null) {
                break missingId;
            }

            id = R.id.iv_sort;
            ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
            if (ivSort == null) {
                break missingId;
            }

            id = R.id.lin_top;
            View linTop = ViewBindings.findChildViewById(rootView, id);
            if (linTop == null) {
                break missingId;
            }

            id = R.id.ll_share_back;
            LinearLayout llShareBack = ViewBindings.findChildViewById(rootView, id);
            if (llShareBack == null) {
                break missingId;
            }

            id = R.id.ll_tab;
            LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
            if (llTab == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            // The generic lookup result is cast to the declared type on assignment, so a view of
            // another class under this id throws ClassCastException here instead of breaking out.
            SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_pause;
            ShapeFrameLayout tvPause = ViewBindings.findChildViewById(rootView, id);
            if (tvPause == null) {
                break missingId;
            }

            id = R.id.tv_speed_tips;
            TextView tvSpeedTips = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedTips == null) {
                break missingId;
            }

            id = R.id.tv_speed_up;
            AppCompatTextView tvSpeedUp = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedUp == null) {
                break missingId;
            }

            id = R.id.tv_start;
            ShapeFrameLayout tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            id = R.id.tv_total_speed;
            TextView tvTotalSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalSpeed == null) {
                break missingId;
            }

            id = R.id.viewpager;
            // This is the last lookup. Reaching the return below means all fifteen children were
            // found.
            NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // Arguments must keep the constructor's order. tvPause and tvStart share a type, as do
            // the TextViews, so a swap would compile and bind the wrong view.
            return new FragmentTransferDownloadBinding((RelativeLayout) rootView, csRoot, flTop, ivShareClose, ivSort,
                    linTop, llShareBack, llTab, tabLayout, tvContent, tvPause, tvSpeedTips, tvSpeedUp, tvStart,
                    tvTotalSpeed, viewpager);
        }
        // Reached only through a break, with id holding the first failed lookup, e.g.
        // com.ixvador:id/tab_layout style names from getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins the fixed prefix and the resource name of the id held at the break.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
