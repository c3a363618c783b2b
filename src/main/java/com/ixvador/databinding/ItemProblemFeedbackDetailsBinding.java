/*
 * Binds item_problem_feedback_details, resolving a LinearLayout, an AppCompatTextView, two
 * TextViews and a plain View under a ConstraintLayout root. Inflation and binding are split, so a
 * caller can build the tree through inflate or bind an existing view. Both routes pass through the
 * same five lookups, which stop at the first absent ID and throw with that ID's name.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class ItemProblemFeedbackDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout linFile;

    /**
     * Declared as AppCompatTextView rather than TextView. The layout must use that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvType;

    /**
     * view2 is typed View, so the layout may use any widget for it.
     */
    @NonNull
    public final View view2;

    /**
     * Two parameters share the TextView type, so swapping tvTime and tvType would compile and
     * mislabel the fields. The constructor is private, and its one call in this class is at the
     * end of bind.
     */
    private ItemProblemFeedbackDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout linFile, @NonNull AppCompatTextView tvContent,
            @NonNull TextView tvTime, @NonNull TextView tvType, @NonNull View view2) {
        this.rootView = rootView;
        this.linFile = linFile;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvType = tvType;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProblemFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProblemFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the root parent-derived layout params while false keeps the
        // returned view as the item root. Attaching follows only when requested, and then parent
        // must not be null.
        View root = inflater.inflate(R.layout.item_problem_feedback_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProblemFeedbackDetailsBinding bind(@NonNull View rootView) {
        // Every required child must exist; otherwise the first missing ID is reported.
        int id;
        missingId: {
            id = R.id.lin_file;
            LinearLayout linFile = ViewBindings.findChildViewById(rootView, id);
            if (linFile == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // view2 is checked last, so it is reported only when the first four children all
            // exist.
            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // With all five children found, the root cast completes the binding; a root that is
            // not a ConstraintLayout fails here with ClassCastException.
            return new ItemProblemFeedbackDetailsBinding((ConstraintLayout) rootView, linFile,
                    tvContent, tvTime, tvType, view2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
