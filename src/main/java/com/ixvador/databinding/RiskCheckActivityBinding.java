/*
 * Turns the risk_check_activity layout into a set of typed view references. inflate builds the
 * view tree and may attach it to a parent, then always hands the root to bind. bind looks up each
 * required child by id, in a fixed order, and only builds an instance through the private
 * constructor once every lookup has succeeded. The public final fields never change after that. A
 * missing child aborts binding with a NullPointerException that names its resource.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvador.R;
import com.ixvador.databinding.IncludeTitleBinding;

public final class RiskCheckActivityBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView imgLoad;

    @NonNull
    public final IncludeTitleBinding includeTitle;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final TextView tvCheck;

    @NonNull
    public final TextView tvContentTitle;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvPhone;

    /**
     * Private, so bind is the only way to create an instance; the arguments are stored as given,
     * with no checks.
     */
    private RiskCheckActivityBinding(@NonNull LinearLayout rootView,
        @NonNull LottieAnimationView imgLoad, @NonNull IncludeTitleBinding includeTitle,
        @NonNull RelativeLayout relativeLayout, @NonNull TextView tvCheck,
        @NonNull TextView tvContentTitle, @NonNull TextView tvLabel, @NonNull TextView tvPhone) {
        this.rootView = rootView;
        this.imgLoad = imgLoad;
        this.includeTitle = includeTitle;
        this.relativeLayout = relativeLayout;
        this.tvCheck = tvCheck;
        this.tvContentTitle = tvContentTitle;
        this.tvLabel = tvLabel;
        this.tvPhone = tvPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RiskCheckActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no parent-derived layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RiskCheckActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching happens through addView below. When attachToParent is true, parent must be
        // non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.risk_check_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RiskCheckActivityBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Every lookup sets id before it searches, so a break leaves id holding the id that
        // failed. For example, if img_load, include_title and relativeLayout are found but
        // tv_check is not, the throw below names tv_check and the later ids are never tried.
        missingId: {
            id = R.id.img_load;
            // findChildViewById returns its result cast to the variable's type, so a view with
            // this id but a different class fails with a ClassCastException, not a null.
            LottieAnimationView imgLoad = ViewBindings.findChildViewById(rootView, id);
            if (imgLoad == null) {
                break missingId;
            }

            id = R.id.include_title;
            View includeTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeTitle == null) {
                break missingId;
            }
            IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.tv_check;
            TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck == null) {
                break missingId;
            }

            id = R.id.tv_content_title;
            TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvContentTitle == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type throws a ClassCastException
            // here, after all lookups have passed.
            return new RiskCheckActivityBinding((LinearLayout) rootView, imgLoad, binding_includeTitle,
                    relativeLayout, tvCheck, tvContentTitle, tvLabel, tvPhone);
        }
        // Reached only through a break; getResourceName turns the int id into its package:id/name
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
