/*
 * Holds typed references to the ten child views of the vip_exclusive_privilege_view layout, each
 * found by resource id. inflate puts the layout's views straight into a caller-supplied container
 * and then binds against that container, so the binding's root is the container itself rather than
 * a newly created view. bind can also be used on an existing view. It looks up every id below that
 * view in a fixed order and either builds the binding with all references present or throws naming
 * the first id it cannot find. All fields are final and set once in the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class VipExclusivePrivilegeViewBinding implements ViewBinding {
    /**
     * The view bind was given. After inflate this is the caller's parent, so getRoot returns that
     * container and not a view created by this class.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout flExclusiveBody;

    @NonNull
    public final ImageView ivExclusiveExpand;

    @NonNull
    public final LinearLayout llExclusiveExpand;

    @NonNull
    public final LinearLayout llExclusiveSections;

    @NonNull
    public final TextView tvExclusiveExpand;

    @NonNull
    public final TextView tvExclusiveTitle;

    @NonNull
    public final TextView tvPrivilegeCompareText;

    @NonNull
    public final View vExclusiveFade;

    @NonNull
    public final View vExclusiveSidePadEnd;

    @NonNull
    public final View vExclusiveSidePadStart;

    private VipExclusivePrivilegeViewBinding(@NonNull View rootView, @NonNull FrameLayout flExclusiveBody,
            @NonNull ImageView ivExclusiveExpand, @NonNull LinearLayout llExclusiveExpand,
            @NonNull LinearLayout llExclusiveSections, @NonNull TextView tvExclusiveExpand,
            @NonNull TextView tvExclusiveTitle, @NonNull TextView tvPrivilegeCompareText,
            @NonNull View vExclusiveFade, @NonNull View vExclusiveSidePadEnd,
            @NonNull View vExclusiveSidePadStart) {
        this.rootView = rootView;
        this.flExclusiveBody = flExclusiveBody;
        this.ivExclusiveExpand = ivExclusiveExpand;
        this.llExclusiveExpand = llExclusiveExpand;
        this.llExclusiveSections = llExclusiveSections;
        this.tvExclusiveExpand = tvExclusiveExpand;
        this.tvExclusiveTitle = tvExclusiveTitle;
        this.tvPrivilegeCompareText = tvPrivilegeCompareText;
        this.vExclusiveFade = vExclusiveFade;
        this.vExclusiveSidePadEnd = vExclusiveSidePadEnd;
        this.vExclusiveSidePadStart = vExclusiveSidePadStart;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VipExclusivePrivilegeViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is required because the layout is attached to it and the lookups run against it.
        // A null parent stops here with a NullPointerException whose message is parent, before
        // anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.vip_exclusive_privilege_view, parent);
        // Binding against parent, not the value inflate returns, makes the container the root.
        // Lookups search all of parent's children, so an earlier child holding one of these ids
        // would be matched first.
        return bind(parent);
    }

    @NonNull
    public static VipExclusivePrivilegeViewBinding bind(@NonNull View rootView) {
        // id always holds the id looked up last, so when control leaves the block by break it
        // names the view that was not found.
        int id;
        missingId: {
            id = R.id.fl_exclusive_body;
            // findChildViewById searches the children of rootView, not rootView itself. Because
            // lookups run in this order, if fl_exclusive_body and v_exclusive_fade were both
            // absent only fl_exclusive_body would be named.
            FrameLayout flExclusiveBody = ViewBindings.findChildViewById(rootView, id);
            if (flExclusiveBody == null) {
                break missingId;
            }

            id = R.id.iv_exclusive_expand;
            ImageView ivExclusiveExpand = ViewBindings.findChildViewById(rootView, id);
            if (ivExclusiveExpand == null) {
                break missingId;
            }

            id = R.id.ll_exclusive_expand;
            LinearLayout llExclusiveExpand = ViewBindings.findChildViewById(rootView, id);
            if (llExclusiveExpand == null) {
                break missingId;
            }

            id = R.id.ll_exclusive_sections;
            LinearLayout llExclusiveSections = ViewBindings.findChildViewById(rootView, id);
            if (llExclusiveSections == null) {
                break missingId;
            }

            id = R.id.tv_exclusive_expand;
            TextView tvExclusiveExpand = ViewBindings.findChildViewById(rootView, id);
            if (tvExclusiveExpand == null) {
                break missingId;
            }

            id = R.id.tv_exclusive_title;
            TextView tvExclusiveTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvExclusiveTitle == null) {
                break missingId;
            }

            id = R.id.tv_privilege_compare_text;
            TextView tvPrivilegeCompareText = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivilegeCompareText == null) {
                break missingId;
            }

            id = R.id.v_exclusive_fade;
            View vExclusiveFade = ViewBindings.findChildViewById(rootView, id);
            if (vExclusiveFade == null) {
                break missingId;
            }

            id = R.id.v_exclusive_side_pad_end;
            View vExclusiveSidePadEnd = ViewBindings.findChildViewById(rootView, id);
            if (vExclusiveSidePadEnd == null) {
                break missingId;
            }

            id = R.id.v_exclusive_side_pad_start;
            View vExclusiveSidePadStart = ViewBindings.findChildViewById(rootView, id);
            if (vExclusiveSidePadStart == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded, so every field of the new binding is
            // non-null.
            return new VipExclusivePrivilegeViewBinding(rootView, flExclusiveBody, ivExclusiveExpand,
                    llExclusiveExpand, llExclusiveSections, tvExclusiveExpand, tvExclusiveTitle,
                    tvPrivilegeCompareText, vExclusiveFade, vExclusiveSidePadEnd, vExclusiveSidePadStart);
        }
        // getResourceName turns the integer id into its package:type/name text so the message
        // shows a readable id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
