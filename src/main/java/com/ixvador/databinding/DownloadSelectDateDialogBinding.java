/*
 * Inflates a layout whose root is a LinearLayout and holds references to three TextViews inside
 * it. The inflate overloads hand the root to bind. bind finds the three views by id and returns
 * the holder, or throws a NullPointerException naming the first one that is absent.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class DownloadSelectDateDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvDayFor7;

    @NonNull
    public final TextView tvToday;

    /**
     * Private, reached only from bind after all three lookups have returned views.
     */
    private DownloadSelectDateDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAll,
            @NonNull TextView tvDayFor7, @NonNull TextView tvToday) {
        this.rootView = rootView;
        this.tvAll = tvAll;
        this.tvDayFor7 = tvDayFor7;
        this.tvToday = tvToday;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadSelectDateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadSelectDateDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for the root's layout parameters. Attaching is a separate
        // addView call, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.download_select_date_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadSelectDateDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with id holding the first view that could not be found.
        int id;
        missingId: {
            // Lookups run as tv_all, then tv_day_for_7, then tv_today. When more than one is
            // absent, the earliest in that order is the one reported.
            id = R.id.tv_all;
            TextView tvAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tv_day_for_7;
            TextView tvDayFor7 = ViewBindings.findChildViewById(rootView, id);
            if (tvDayFor7 == null) {
                break missingId;
            }

            id = R.id.tv_today;
            TextView tvToday = ViewBindings.findChildViewById(rootView, id);
            if (tvToday == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new DownloadSelectDateDialogBinding((LinearLayout) rootView, tvAll, tvDayFor7,
                    tvToday);
        }
        // Example: if tv_all is found but tv_day_for_7 is not, id holds R.id.tv_day_for_7 and
        // tv_today is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
