/*
 * Holds typed, final references to the views of the fragment_problem_feedback layout, so callers
 * use fields instead of repeated id lookups. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind resolves each required child by id in a fixed order. The
 * first id that resolves to nothing ends the lookups and is reported as a NullPointerException
 * naming that resource; otherwise every view goes to the private constructor in one step. The
 * fields never change after construction, and getRoot returns the root view that bind received.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.library_base.databinding.IncludeTitleBgWhiteBinding;

/**
 * 问题反馈
 */
public final class FragmentProblemFeedbackBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the view it receives to ConstraintLayout only after
     * every child is found, so a root of another type fails with ClassCastException at that point.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView bg;

    @NonNull
    public final EditText edInputProblem;

    @NonNull
    public final EditText edTitle;

    /**
     * Stored as the binding of the included layout rather than as a plain view, so the included
     * children are reached through this object.
     */
    @NonNull
    public final IncludeTitleBgWhiteBinding include;

    @NonNull
    public final ImageView ivAddFile;

    @NonNull
    public final ImageView ivDetails;

    @NonNull
    public final View lineSize;

    @NonNull
    public final View lineSize2;

    @NonNull
    public final View lineSize3;

    /**
     * No adapter or layout manager is set here, so the owner must supply both before the list can
     * show items.
     */
    @NonNull
    public final RecyclerView rcUploadFile;

    @NonNull
    public final NestedScrollView scroll;

    @NonNull
    public final Space space1;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvTypeName;

    @NonNull
    public final TextView typeDetails;

    @NonNull
    public final TextView typeFile;

    @NonNull
    public final TextView typeTitle;

    @NonNull
    public final View viewBottom;

    /**
     * Private so that instances come only from bind, after every argument has been found and
     * checked for null.
     */
    private FragmentProblemFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
            @NonNull ImageView bg, @NonNull EditText edInputProblem, @NonNull EditText edTitle,
            @NonNull IncludeTitleBgWhiteBinding include, @NonNull ImageView ivAddFile, @NonNull ImageView ivDetails,
            @NonNull View lineSize, @NonNull View lineSize2, @NonNull View lineSize3,
            @NonNull RecyclerView rcUploadFile, @NonNull NestedScrollView scroll, @NonNull Space space1,
            @NonNull TextView textView4, @NonNull TextView tvNumber, @NonNull TextView tvSubmit,
            @NonNull TextView tvTips, @NonNull TextView tvType, @NonNull TextView tvTypeName,
            @NonNull TextView typeDetails, @NonNull TextView typeFile, @NonNull TextView typeTitle,
            @NonNull View viewBottom) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.bg = bg;
        this.edInputProblem = edInputProblem;
        this.edTitle = edTitle;
        this.include = include;
        this.ivAddFile = ivAddFile;
        this.ivDetails = ivDetails;
        this.lineSize = lineSize;
        this.lineSize2 = lineSize2;
        this.lineSize3 = lineSize3;
        this.rcUploadFile = rcUploadFile;
        this.scroll = scroll;
        this.space1 = space1;
        this.textView4 = textView4;
        this.tvNumber = tvNumber;
        this.tvSubmit = tvSubmit;
        this.tvTips = tvTips;
        this.tvType = tvType;
        this.tvTypeName = tvTypeName;
        this.typeDetails = typeDetails;
        this.typeFile = typeFile;
        this.typeTitle = typeTitle;
        this.viewBottom = viewBottom;
    }

    /**
     * Returns the same root instance on every call; this is the view to return from onCreateView
     * or pass to setContentView.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root element's layout_ attributes are not resolved against
     * any container until the caller attaches the view.
     */
    @NonNull
    public static FragmentProblemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true needs a non-null parent, because parent.addView is called on
     * it directly.
     */
    @NonNull
    public static FragmentProblemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching, because with true LayoutInflater returns the parent
        // instead of the inflated root, and bind needs the root. The parent, when given, still
        // supplies matching layout parameters.
        View root = inflater.inflate(R.layout.fragment_problem_feedback, parent, false);
        if (attachToParent) {
            // Attached only after inflation, so the root keeps the layout parameters that were
            // built from parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects rootView to be the root of this layout. It either returns a fully populated binding
     * or throws, and never returns a partial one.
     */
    @NonNull
    public static FragmentProblemFeedbackBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view, which is then reported.
        int id;
        missingId: {
            // Each step stores the id before the lookup, so after any break id holds exactly the
            // one that failed. For example, if barrier is found but bg is not, id is R.id.bg and
            // the message names bg.
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.bg;
            ImageView bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.ed_input_problem;
            EditText edInputProblem = ViewBindings.findChildViewById(rootView, id);
            if (edInputProblem == null) {
                break missingId;
            }

            id = R.id.ed_title;
            EditText edTitle = ViewBindings.findChildViewById(rootView, id);
            if (edTitle == null) {
                break missingId;
            }

            id = R.id.include;
            // Looked up as a plain View because only its wrapping binding is kept. The null check
            // runs first, so IncludeTitleBgWhiteBinding.bind never receives null.
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            IncludeTitleBgWhiteBinding binding_include = IncludeTitleBgWhiteBinding.bind(include);

            id = R.id.iv_add_file;
            ImageView ivAddFile = ViewBindings.findChildViewById(rootView, id);
            if (ivAddFile == null) {
                break missingId;
            }

            id = R.id.iv_details;
            ImageView ivDetails = ViewBindings.findChildViewById(rootView, id);
            if (ivDetails == null) {
                break missingId;
            }

            id = R.id.line_size;
            View lineSize = ViewBindings.findChildViewById(rootView, id);
            if (lineSize == null) {
                break missingId;
            }

            id = R.id.line_size2;
            View lineSize2 = ViewBindings.findChildViewById(rootView, id);
            if (lineSize2 == null) {
                break missingId;
            }

            id = R.id.line_size3;
            View lineSize3 = ViewBindings.findChildViewById(rootView, id);
            if (lineSize3 == null) {
                break missingId;
            }

            id = R.id.rc_upload_file;
            RecyclerView rcUploadFile = ViewBindings.findChildViewById(rootView, id);
            if (rcUploadFile == null) {
                break missingId;
            }

            id = R.id.scroll;
            NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.space1;
            // The result is assigned as a Space, so a view of another class under this id fails
            // with ClassCastException when the generic lookup result is cast.
            Space space1 = ViewBindings.findChildViewById(rootView, id);
            if (space1 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.tv_type_name;
            TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeName == null) {
                break missingId;
            }

            id = R.id.type_details;
            TextView typeDetails = ViewBindings.findChildViewById(rootView, id);
            if (typeDetails == null) {
                break missingId;
            }

            id = R.id.type_file;
            TextView typeFile = ViewBindings.findChildViewById(rootView, id);
            if (typeFile == null) {
                break missingId;
            }

            id = R.id.type_title;
            TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
            if (typeTitle == null) {
                break missingId;
            }

            id = R.id.view_bottom;
            View viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            // Every local passed here was checked above. The argument order must match the
            // constructor's parameter order, because several neighbours share a type (two
            // EditTexts, several Views and TextViews), and a swap would compile but bind the wrong
            // view.
            return new FragmentProblemFeedbackBinding((ConstraintLayout) rootView, barrier, bg, edInputProblem,
                    edTitle, binding_include, ivAddFile, ivDetails, lineSize, lineSize2, lineSize3, rcUploadFile,
                    scroll, space1, textView4, tvNumber, tvSubmit, tvTips, tvType, tvTypeName, typeDetails, typeFile,
                    typeTitle, viewBottom);
        }
        // Reached only through a break. getResourceName returns the package:type/entry form, e.g.
        // com.ixvador:id/barrier. An id unknown to these resources throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The fixed prefix ends in a space, so concat yields, for example, "Missing required view
        // with ID: " followed by the resource name. Throwing here keeps the @NonNull return
        // contract.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
