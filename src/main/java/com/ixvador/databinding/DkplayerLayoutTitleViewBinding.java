/*
 * Inflates a layout whose root is a FrameLayout and holds typed references to six views inside it:
 * three ImageViews, two TextViews and a LinearLayout. Both inflate overloads end in bind, which
 * looks up each view by id below the root and then either builds the holder or throws a
 * NullPointerException naming the first id it could not find. The holder keeps nothing beyond
 * these final references, and callers read the public fields directly to change the views.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class DkplayerLayoutTitleViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView ivBattery;

    @NonNull
    public final ImageView ivHMore;

    @NonNull
    public final TextView sysTime;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout titleContainer;

    /**
     * Private, so bind is the only way to create one, and bind calls it only after every lookup
     * has returned a view; that is why each field can be marked non-null.
     */
    private DkplayerLayoutTitleViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
            @NonNull ImageView ivBattery, @NonNull ImageView ivHMore, @NonNull TextView sysTime,
            @NonNull TextView title, @NonNull LinearLayout titleContainer) {
        this.rootView = rootView;
        this.back = back;
        this.ivBattery = ivBattery;
        this.ivHMore = ivHMore;
        this.sysTime = sysTime;
        this.title = title;
        this.titleContainer = titleContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DkplayerLayoutTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflated root gets no layout parameters from a container
        // and is never attached to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DkplayerLayoutTitleViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the root itself. The parent is passed only so it can supply
        // layout parameters, and attaching is done afterwards with addView. When attachToParent is
        // true the parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.dkplayer_layout_title_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DkplayerLayoutTitleViewBinding bind(@NonNull View rootView) {
        // Leaves the block with id holding the first view that could not be found.
        int id;
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.iv_battery;
            ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
            if (ivBattery == null) {
                break missingId;
            }

            id = R.id.iv_h_more;
            ImageView ivHMore = ViewBindings.findChildViewById(rootView, id);
            if (ivHMore == null) {
                break missingId;
            }

            id = R.id.sys_time;
            TextView sysTime = ViewBindings.findChildViewById(rootView, id);
            if (sysTime == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_container;
            LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout and throws
            // ClassCastException otherwise. The lookups above search only below the root, never
            // the root itself.
            return new DkplayerLayoutTitleViewBinding((FrameLayout) rootView, back, ivBattery,
                    ivHMore, sysTime, title, titleContainer);
        }
        // Example: if back is found but iv_battery is not, id still holds R.id.iv_battery here, so
        // the message names that resource. The lookups after it are never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
