/*
 * Connects the scan_capture_activity layout to typed fields: a back image, two linear layouts, a
 * TextureView, a plain View and a ViewfinderView. inflate builds the tree and calls bind. bind
 * finds each view beneath a RelativeLayout root and builds the binding only after all six are
 * found. Callers then reach these views through the public final fields.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.module_scan.view.ViewfinderView;

public final class ScanCaptureActivityBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llBg;

    @NonNull
    public final LinearLayout llTitle;

    /**
     * Held as a TextureView, so the view with id preview_view must be that class or a subclass.
     */
    @NonNull
    public final TextureView previewView;

    /**
     * Typed as plain View, so a view of any class with id status_bar_view satisfies the lookup.
     */
    @NonNull
    public final View statusBarView;

    @NonNull
    public final ViewfinderView viewfinderView;

    private ScanCaptureActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
        @NonNull LinearLayout llBg, @NonNull LinearLayout llTitle,
        @NonNull TextureView previewView, @NonNull View statusBarView,
        @NonNull ViewfinderView viewfinderView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llBg = llBg;
        this.llTitle = llTitle;
        this.previewView = previewView;
        this.statusBarView = statusBarView;
        this.viewfinderView = viewfinderView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScanCaptureActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Variant with no parent; the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScanCaptureActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView does, and it needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.scan_capture_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScanCaptureActivityBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Lookups follow field order. For example, if iv_back, ll_bg and ll_title are found but
        // preview_view is not, id equals R.id.preview_view at the break, and status_bar_view and
        // viewfinder_view are skipped.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_bg;
            LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
            if (llBg == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.preview_view;
            TextureView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }

            id = R.id.status_bar_view;
            View statusBarView = ViewBindings.findChildViewById(rootView, id);
            if (statusBarView == null) {
                break missingId;
            }

            id = R.id.viewfinder_view;
            // The assignment casts to ViewfinderView, so a view with this id of any other class
            // throws a ClassCastException.
            ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
            if (viewfinderView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; this cast runs only after all six children have
            // been found.
            return new ScanCaptureActivityBinding((RelativeLayout) rootView, ivBack, llBg, llTitle,
                    previewView, statusBarView, viewfinderView);
        }
        // getResourceName yields the package:id/name form of the id that failed, which the message
        // then carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
