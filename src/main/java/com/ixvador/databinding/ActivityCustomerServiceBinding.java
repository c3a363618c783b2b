/*
 * Binds R.layout.activity_customer_service, a LinearLayout holding a title include and two
 * LinearLayout rows, to final fields. inflate builds the tree and passes its root to bind, which
 * resolves include_title, ll_email and ll_qq in that order and stops at the first absent id with a
 * NullPointerException. Because only bind reaches the private constructor, a binding always has
 * all three children set.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class ActivityCustomerServiceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IncludeTitleBinding includeTitle;

    /**
     * Both rows are bound as LinearLayout, so a view of another class with these ids fails with
     * ClassCastException in bind.
     */
    @NonNull
    public final LinearLayout llEmail;

    @NonNull
    public final LinearLayout llQq;

    private ActivityCustomerServiceBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeTitleBinding includeTitle, @NonNull LinearLayout llEmail,
            @NonNull LinearLayout llQq) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
        this.llEmail = llEmail;
        this.llQq = llQq;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the layout root is returned; parent only provides layout
        // params, and must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomerServiceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.include_title;
            View includeTitle = rootView.findViewById(id);
            if (includeTitle == null) {
                break missingId;
            }
            IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

            id = R.id.ll_email;
            LinearLayout llEmail = rootView.findViewById(id);
            if (llEmail == null) {
                break missingId;
            }

            id = R.id.ll_qq;
            LinearLayout llQq = rootView.findViewById(id);
            if (llQq == null) {
                break missingId;
            }

            // Needs the root element to be a LinearLayout for the cast to succeed.
            return new ActivityCustomerServiceBinding((LinearLayout) rootView, binding_includeTitle,
                    llEmail, llQq);
        }
        // Example: if ll_email is missing, ll_qq is never looked up and the message names ll_email
        // only.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
