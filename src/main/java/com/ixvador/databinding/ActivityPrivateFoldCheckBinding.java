/*
 * Binds the activity_private_fold_check layout to typed fields: two RecyclerViews, a
 * SmartRefreshLayout, a path row, a TextView, an upload image and four included sub-layouts that
 * get nested bindings of their own. Both inflate overloads create the tree and pass its root to
 * bind, which looks up thirteen ids in a fixed order and stops at the first one missing. On
 * success the result holds only final references into the given tree; on failure bind throws with
 * that id's resource name, so no instance with a null field exists.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 我的私有文件夹
 */
public final class ActivityPrivateFoldCheckBinding implements ViewBinding {
    /**
     * Root passed to bind and cast to RelativeLayout; a layout with another top element fails at
     * that cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout framelayout;

    @NonNull
    public final IncludeEmptyBinding includeEmpty;

    /**
     * includeTitle and includeTitleChoose are separate nested bindings over two different included
     * views.
     */
    @NonNull
    public final IncludeJmyHeaderToolbarBinding includeTitle;

    @NonNull
    public final IncludeJmyHeaderToolbarChooseBinding includeTitleChoose;

    @NonNull
    public final ImageView ivUpload;

    @NonNull
    public final LlPrivateBottomCheckAllBinding llBottom;

    @NonNull
    public final LinearLayout llPath;

    @NonNull
    public final LinearLayout operationView;

    /**
     * The two RecyclerViews are told apart only by id, recyclerview versus recyclerview_directory;
     * swapping those ids in the layout would swap these fields without any error.
     */
    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final RecyclerView recyclerviewDirectory;

    @NonNull
    public final SmartRefreshLayout refreshView;

    /**
     * Declared as View, so any class under status_bar_view passes the lookup.
     */
    @NonNull
    public final View statusBarView;

    @NonNull
    public final TextView tvAllFile;

    /**
     * Only bind constructs instances, after every argument has been found.
     */
    private ActivityPrivateFoldCheckBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout framelayout, @NonNull IncludeEmptyBinding includeEmpty,
            @NonNull IncludeJmyHeaderToolbarBinding includeTitle,
            @NonNull IncludeJmyHeaderToolbarChooseBinding includeTitleChoose,
            @NonNull ImageView ivUpload, @NonNull LlPrivateBottomCheckAllBinding llBottom,
            @NonNull LinearLayout llPath, @NonNull LinearLayout operationView,
            @NonNull RecyclerView recyclerview, @NonNull RecyclerView recyclerviewDirectory,
            @NonNull SmartRefreshLayout refreshView, @NonNull View statusBarView,
            @NonNull TextView tvAllFile) {
        this.rootView = rootView;
        this.framelayout = framelayout;
        this.includeEmpty = includeEmpty;
        this.includeTitle = includeTitle;
        this.includeTitleChoose = includeTitleChoose;
        this.ivUpload = ivUpload;
        this.llBottom = llBottom;
        this.llPath = llPath;
        this.operationView = operationView;
        this.recyclerview = recyclerview;
        this.recyclerviewDirectory = recyclerviewDirectory;
        this.refreshView = refreshView;
        this.statusBarView = statusBarView;
        this.tvAllFile = tvAllFile;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivateFoldCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, giving a detached root with no container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivateFoldCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the layout root rather than parent; parent is still
        // used to build the root's layout params.
        View root = inflater.inflate(R.layout.activity_private_fold_check, parent, false);
        if (attachToParent) {
            // Attaches by hand after inflating; parent must be non-null if attachToParent is true.
            parent.addView(root);
        }
        // On a freshly inflated tree, bind throws only if the layout file itself lacks a checked
        // id.
        return bind(root);
    }

    /**
     * Usable on any existing tree with a RelativeLayout root; for example, if ll_path and
     * tv_all_file are both absent, ll_path is reported because it is checked first.
     */
    @NonNull
    public static ActivityPrivateFoldCheckBinding bind(@NonNull View rootView) {
        // The id of the first missing view is kept for the error message.
        int id;
        // A break from any check skips the return and falls through to the throw, with id left at
        // the failed lookup.
        missingId: {
            id = R.id.framelayout;
            FrameLayout framelayout = rootView.findViewById(id);
            if (framelayout == null) {
                break missingId;
            }

            id = R.id.include_empty;
            View includeEmpty = rootView.findViewById(id);
            if (includeEmpty == null) {
                break missingId;
            }
            // Built right after its check, with the include's root view as the nested binding's
            // input.
            IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

            id = R.id.include_title;
            View includeTitle = rootView.findViewById(id);
            if (includeTitle == null) {
                break missingId;
            }
            IncludeJmyHeaderToolbarBinding binding_includeTitle = IncludeJmyHeaderToolbarBinding.bind(includeTitle);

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

            // id is set before each lookup, so its value at a break always matches the view just
            // searched.
            id = R.id.ll_path;
            LinearLayout llPath = rootView.findViewById(id);
            if (llPath == null) {
                break missingId;
            }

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

            // Found by its own id, independent of recyclerview; both must be present.
            id = R.id.recyclerview_directory;
            RecyclerView recyclerviewDirectory = rootView.findViewById(id);
            if (recyclerviewDirectory == null) {
                break missingId;
            }

            id = R.id.refresh_view;
            // findViewById casts to the declared type, so a view with this id of a different class
            // throws ClassCastException rather than breaking out.
            SmartRefreshLayout refreshView = rootView.findViewById(id);
            if (refreshView == null) {
                break missingId;
            }

            id = R.id.status_bar_view;
            View statusBarView = rootView.findViewById(id);
            if (statusBarView == null) {
                break missingId;
            }

            id = R.id.tv_all_file;
            TextView tvAllFile = rootView.findViewById(id);
            if (tvAllFile == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeed.
            return new ActivityPrivateFoldCheckBinding((RelativeLayout) rootView, framelayout,
                    binding_includeEmpty, binding_includeTitle, binding_includeTitleChoose,
                    ivUpload, binding_llBottom, llPath, operationView, recyclerview,
                    recyclerviewDirectory, refreshView, statusBarView, tvAllFile);
        }
        // Reports the resource name of the id that failed, for example
        // "com.ixvador:id/tv_all_file".
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so a caller never gets a binding with a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
