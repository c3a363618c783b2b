/*
 * Holds typed references to the views of the activity_private_cloud layout, among them a
 * RecyclerView, a SmartRefreshLayout, an upload ImageView and four included sub-layouts. inflate
 * builds the tree and hands its root to bind, which finds each view by id, wraps each of the four
 * includes in its own binding class, and returns a binding only when every lookup succeeds. A
 * failed lookup raises an exception naming the missing id; otherwise the object just keeps final
 * references under a RelativeLayout root.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 私有云
 */
public final class ActivityPrivateCloudBinding implements ViewBinding {
    /**
     * bind casts the given view to RelativeLayout, so the layout's top element must be that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout framelayout;

    /**
     * includeEmpty, includeTitle, includeTitleChoose and llBottom hold nested bindings rather than
     * views; each is built from the include's root view found by id.
     */
    @NonNull
    public final IncludeEmptyBinding includeEmpty;

    @NonNull
    public final IncludeJmyHeaderToolbarBinding includeTitle;

    @NonNull
    public final IncludeJmyHeaderToolbarChooseBinding includeTitleChoose;

    @NonNull
    public final ImageView ivUpload;

    @NonNull
    public final LlPrivateBottomCheckAllBinding llBottom;

    @NonNull
    public final LinearLayout operationView;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final SmartRefreshLayout refreshView;

    /**
     * Typed as plain View, so any view class under status_bar_view is accepted without a cast
     * failure.
     */
    @NonNull
    public final View statusBarView;

    /**
     * Called only from bind, with every argument already checked to be non-null.
     */
    private ActivityPrivateCloudBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout framelayout, @NonNull IncludeEmptyBinding includeEmpty,
            @NonNull IncludeJmyHeaderToolbarBinding includeTitle,
            @NonNull IncludeJmyHeaderToolbarChooseBinding includeTitleChoose,
            @NonNull ImageView ivUpload, @NonNull LlPrivateBottomCheckAllBinding llBottom,
            @NonNull LinearLayout operationView, @NonNull RecyclerView recyclerview,
            @NonNull SmartRefreshLayout refreshView, @NonNull View statusBarView) {
        this.rootView = rootView;
        this.framelayout = framelayout;
        this.includeEmpty = includeEmpty;
        this.includeTitle = includeTitle;
        this.includeTitleChoose = includeTitleChoose;
        this.ivUpload = ivUpload;
        this.llBottom = llBottom;
        this.operationView = operationView;
        this.recyclerview = recyclerview;
        this.refreshView = refreshView;
        this.statusBarView = statusBarView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivateCloudBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is created without container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivateCloudBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed so the inflater returns the layout root instead of parent;
        // attaching follows below when requested.
        View root = inflater.inflate(R.layout.activity_private_cloud, parent, false);
        if (attachToParent) {
            // parent must be non-null here whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ids in the fixed order below and stops at the first miss, so later views are never
     * looked up; for example, when framelayout and refresh_view are both absent, only framelayout
     * is reported.
     */
    @NonNull
    public static ActivityPrivateCloudBinding bind(@NonNull View rootView) {
        // The id of the first missing view is kept for the error message.
        int id;
        // Every failing check breaks out of this block; the only way past it without throwing is
        // the return at its end.
        missingId: {
            id = R.id.framelayout;
            FrameLayout framelayout = rootView.findViewById(id);
            if (framelayout == null) {
                break missingId;
            }

            id = R.id.include_empty;
            // Looked up as a plain View because the included layout is passed on to its own
            // binding's bind.
            View includeEmpty = rootView.findViewById(id);
            if (includeEmpty == null) {
                break missingId;
            }
            // The nested binding is created right after its check, before the next id is searched.
            IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

            id = R.id.include_title;
            View includeTitle = rootView.findViewById(id);
            if (includeTitle == null) {
                break missingId;
            }
            IncludeJmyHeaderToolbarBinding binding_includeTitle = IncludeJmyHeaderToolbarBinding.bind(includeTitle);

            // id is updated before each lookup, so a break leaves it naming the view just
            // searched.
            id = R.id.include_title_choose;
            View includeTitleChoose = rootView.findViewById(id);
            if (includeTitleChoose == null) {
                break missingId;
            }
            IncludeJmyHeaderToolbarChooseBinding binding_includeTitleChoose = IncludeJmyHeaderToolbarChooseBinding.bind(includeTitleChoose);

            id = R.id.iv_upload;
            ImageView ivUpload = rootView.findViewById(id);
            if (ivUpload == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            View llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }
            LlPrivateBottomCheckAllBinding binding_llBottom = LlPrivateBottomCheckAllBinding.bind(llBottom);

            id = R.id.operation_view;
            LinearLayout operationView = rootView.findViewById(id);
            if (operationView == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.refresh_view;
            // findViewById casts to the declared type, so a view with this id of another class
            // throws ClassCastException instead of breaking out.
            SmartRefreshLayout refreshView = rootView.findViewById(id);
            if (refreshView == null) {
                break missingId;
            }

            id = R.id.status_bar_view;
            View statusBarView = rootView.findViewById(id);
            if (statusBarView == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; the RelativeLayout cast fails if the
            // root is another type.
            return new ActivityPrivateCloudBinding((RelativeLayout) rootView, framelayout,
                    binding_includeEmpty, binding_includeTitle, binding_includeTitleChoose,
                    ivUpload, binding_llBottom, operationView, recyclerview, refreshView,
                    statusBarView);
        }
        // Reports the resource name of the id that failed last, for example
        // "com.ixvador:id/refresh_view".
        String missingId = rootView.getResources().getResourceName(id);
        // The message names the first missing view in the order above, and no partly filled
        // binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
