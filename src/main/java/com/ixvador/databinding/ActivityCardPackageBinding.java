/*
 * Holds typed, final references to the views of R.layout.activity_card_package: an empty-state
 * include, a title include, a RecyclerView and a SmartRefreshLayout under a LinearLayout root.
 * Both inflate overloads finish in bind, which looks up each required id in turn and only
 * constructs the object once every lookup succeeds, so no public field is ever null. The fields
 * are fixed at construction, so a new inflation needs a new binding.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCardPackageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Included layouts are exposed as their own bindings, built in bind from the include's root
     * view, not as raw views.
     */
    @NonNull
    public final IncludeEmptyBinding includeEmpty;

    @NonNull
    public final IncludeTitleBinding includeTitle;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final SmartRefreshLayout refreshView;

    private ActivityCardPackageBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeEmptyBinding includeEmpty, @NonNull IncludeTitleBinding includeTitle,
            @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshView) {
        this.rootView = rootView;
        this.includeEmpty = includeEmpty;
        this.includeTitle = includeTitle;
        this.recyclerview = recyclerview;
        this.refreshView = refreshView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCardPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCardPackageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root, which
        // bind needs; parent is still passed so the root gets that container's layout params. When
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_card_package, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCardPackageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.include_empty;
            View includeEmpty = rootView.findViewById(id);
            if (includeEmpty == null) {
                break missingId;
            }
            IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

            id = R.id.include_title;
            View includeTitle = rootView.findViewById(id);
            if (includeTitle == null) {
                break missingId;
            }
            IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

            id = R.id.recyclerview;
            RecyclerView recyclerview = rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.refresh_view;
            SmartRefreshLayout refreshView = rootView.findViewById(id);
            if (refreshView == null) {
                break missingId;
            }

            // The cast needs the layout's root element to be a LinearLayout; any other type throws
            // ClassCastException.
            return new ActivityCardPackageBinding((LinearLayout) rootView, binding_includeEmpty,
                    binding_includeTitle, recyclerview, refreshView);
        }
        // Checks run in the order written and stop at the first miss: if include_empty exists but
        // include_title and recyclerview are both absent, the message names include_title only.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
