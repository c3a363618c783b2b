/*
 * Binds the views of the fragment_problem_feedback_details layout, which has a LinearLayout root,
 * to final fields. It follows the same path as the other bindings: inflate creates the tree
 * without attaching it, optionally adds it to a parent, and calls bind. bind looks up eight
 * children in order and stops at the first missing one with a NullPointerException. Otherwise it
 * builds the instance through the private constructor.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.library_base.databinding.IncludeTitleBgWhiteBinding;

/**
 * 问题反馈详情
 */
public final class FragmentProblemFeedbackDetailsBinding implements ViewBinding {
    /**
     * bind casts the received root to LinearLayout, so this layout's top element must be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IncludeTitleBgWhiteBinding include;

    @NonNull
    public final NestedScrollView linNestedScrollView;

    /**
     * Found by id under the root like any other child. Whether it is the root itself depends on
     * the layout, and the lookup does not check this.
     */
    @NonNull
    public final LinearLayout llParent;

    @NonNull
    public final RecyclerView rcData;

    @NonNull
    public final TextView reply;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final View view2;

    /**
     * Reachable only from bind, so every field is non-null when an instance exists.
     */
    private FragmentProblemFeedbackDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeTitleBgWhiteBinding include, @NonNull NestedScrollView linNestedScrollView,
            @NonNull LinearLayout llParent, @NonNull RecyclerView rcData, @NonNull TextView reply,
            @NonNull TextView title, @NonNull TextView tvType, @NonNull View view2) {
        this.rootView = rootView;
        this.include = include;
        this.linNestedScrollView = linNestedScrollView;
        this.llParent = llParent;
        this.rcData = rcData;
        this.reply = reply;
        this.title = title;
        this.tvType = tvType;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProblemFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProblemFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false, so the inflated root is returned and not the parent.
        // Attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_problem_feedback_details, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws here, before any binding is made.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run from include to view2. If several views are missing, only the first one in that
     * order is reported.
     */
    @NonNull
    public static FragmentProblemFeedbackDetailsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view, which is then reported.
        int id;
        missingId: {
            // include is checked first, so a layout without it reports R.id.include even if other
            // views are also absent.
            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            IncludeTitleBgWhiteBinding binding_include = IncludeTitleBgWhiteBinding.bind(include);

            id = R.id.lin_nested_scroll_view;
            NestedScrollView linNestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (linNestedScrollView == null) {
                break missingId;
            }

            id = R.id.ll_parent;
            LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
            if (llParent == null) {
                break missingId;
            }

            id = R.id.rc_data;
            RecyclerView rcData = ViewBindings.findChildViewById(rootView, id);
            if (rcData == null) {
                break missingId;
            }

            id = R.id.reply;
            TextView reply = ViewBindings.findChildViewById(rootView, id);
            if (reply == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order. The three TextViews reply,
            // title and tvType are adjacent and share a type, so reordering them would not be
            // caught by the compiler.
            return new FragmentProblemFeedbackDetailsBinding((LinearLayout) rootView, binding_include,
                    linNestedScrollView, llParent, rcData, reply, title, tvType, view2);
        }
        // The resource name, such as com.ixvador:id/rc_data, identifies the first missing view in
        // lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is thrown only after the break, so no binding object exists when it
        // escapes.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
