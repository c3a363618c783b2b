/*
 * Binds R.layout.activity_device_manager to final fields: a ConsecutiveScrollerLayout, a title
 * include, a SmartRefreshLayout, two RecyclerViews and three TextViews under a LinearLayout root.
 * Both inflate overloads end in bind, which resolves the eight ids one by one and constructs the
 * binding only when all are present, otherwise throwing NullPointerException naming the first
 * missing id. Every public field is therefore non-null in any instance. The lookups use rootView
 * for each id, so nesting among these views does not affect binding.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDeviceManagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConsecutiveScrollerLayout csDeviceList;

    @NonNull
    public final IncludeTitleBinding includeTitle;

    @NonNull
    public final SmartRefreshLayout refreshView;

    @NonNull
    public final RecyclerView rvChrome;

    @NonNull
    public final RecyclerView rvDevice;

    @NonNull
    public final TextView tvChromeNum;

    @NonNull
    public final TextView tvDeviceNum;

    @NonNull
    public final TextView tvMessage;

    /**
     * Private so that only bind, after all eight lookups succeed, can create an instance; this
     * keeps the all-non-null rule for the fields.
     */
    private ActivityDeviceManagerBinding(@NonNull LinearLayout rootView,
            @NonNull ConsecutiveScrollerLayout csDeviceList,
            @NonNull IncludeTitleBinding includeTitle, @NonNull SmartRefreshLayout refreshView,
            @NonNull RecyclerView rvChrome, @NonNull RecyclerView rvDevice,
            @NonNull TextView tvChromeNum, @NonNull TextView tvDeviceNum,
            @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.csDeviceList = csDeviceList;
        this.includeTitle = includeTitle;
        this.refreshView = refreshView;
        this.rvChrome = rvChrome;
        this.rvDevice = rvDevice;
        this.tvChromeNum = tvChromeNum;
        this.tvDeviceNum = tvDeviceNum;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root that bind casts; parent, when
        // given, only shapes the root's layout params. Passing attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_device_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceManagerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in this fixed order, which decides which id is reported when several are
            // missing.
            id = R.id.cs_device_list;
            ConsecutiveScrollerLayout csDeviceList = rootView.findViewById(id);
            if (csDeviceList == null) {
                break missingId;
            }

            id = R.id.include_title;
            View includeTitle = rootView.findViewById(id);
            if (includeTitle == null) {
                break missingId;
            }
            // IncludeTitleBinding.bind resolves the included title's own views against the include
            // root found by its tag id.
            IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

            id = R.id.refresh_view;
            SmartRefreshLayout refreshView = rootView.findViewById(id);
            if (refreshView == null) {
                break missingId;
            }

            id = R.id.rv_chrome;
            // rvChrome and rvDevice are distinct ids; findViewById returns the first match in the
            // tree, so each id must be unique for the right RecyclerView to be bound.
            RecyclerView rvChrome = rootView.findViewById(id);
            if (rvChrome == null) {
                break missingId;
            }

            id = R.id.rv_device;
            RecyclerView rvDevice = rootView.findViewById(id);
            if (rvDevice == null) {
                break missingId;
            }

            id = R.id.tv_chrome_num;
            TextView tvChromeNum = rootView.findViewById(id);
            if (tvChromeNum == null) {
                break missingId;
            }

            id = R.id.tv_device_num;
            TextView tvDeviceNum = rootView.findViewById(id);
            if (tvDeviceNum == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException unless the layout's top element is a
            // LinearLayout.
            return new ActivityDeviceManagerBinding((LinearLayout) rootView, csDeviceList,
                    binding_includeTitle, refreshView, rvChrome, rvDevice, tvChromeNum, tvDeviceNum,
                    tvMessage);
        }
        // Example: if rv_device and tv_message are both absent, the check stops at rv_device and
        // the message names it; tv_chrome_num, tv_device_num and tv_message are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
