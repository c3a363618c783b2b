/*
 * Gives typed access to the item_issue_details layout, whose top-level LinearLayout holds text
 * views, image views, linear layouts, a progress bar and plain views. Callers build it through
 * either inflate overload, or call bind on an existing view. bind looks up nineteen children by ID
 * in a fixed order and aborts on the first absent one. The result only stores view references, so
 * reading a field never triggers another lookup.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ItemIssueDetailsBinding implements ViewBinding {
    /**
     * rootView is the same object as llParentIssueDetails; both point at the inflated top-level
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final AppCompatImageView ivAiThinkCopyText;

    @NonNull
    public final AppCompatImageView ivAiThinkRefresh;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivAvatarError;

    @NonNull
    public final AppCompatImageView ivLoading;

    @NonNull
    public final AppCompatImageView ivThinkOpenClose;

    @NonNull
    public final LinearLayout llEnd;

    @NonNull
    public final LinearLayout llError;

    @NonNull
    public final LinearLayout llIssueDetails;

    /**
     * llLine and tvTitle use ShapeLinearLayout and ShapeTextView from the com.hjq.shape library.
     * The layout must declare those classes or subclasses of them, or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final ShapeLinearLayout llLine;

    @NonNull
    public final LinearLayout llMarkdown;

    /**
     * Unlike every other field, llParentIssueDetails is not found by ID; it is the root itself.
     */
    @NonNull
    public final LinearLayout llParentIssueDetails;

    @NonNull
    public final LinearLayout llThinkContent;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvThinkContent;

    @NonNull
    public final TextView tvThinkingTime;

    @NonNull
    public final ShapeTextView tvTitle;

    @NonNull
    public final TextView tvToken;

    @NonNull
    public final View viewLine;

    /**
     * Arguments are positional and many share a type: six LinearLayout children, four
     * AppCompatImageView and four TextView. A swapped pair would compile silently and wire a field
     * to the wrong view, so keep this order aligned with the call at the end of bind.
     */
    private ItemIssueDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView errorText,
            @NonNull AppCompatImageView ivAiThinkCopyText, @NonNull AppCompatImageView ivAiThinkRefresh,
            @NonNull ImageView ivAvatar, @NonNull ImageView ivAvatarError,
            @NonNull AppCompatImageView ivLoading, @NonNull AppCompatImageView ivThinkOpenClose,
            @NonNull LinearLayout llEnd, @NonNull LinearLayout llError,
            @NonNull LinearLayout llIssueDetails, @NonNull ShapeLinearLayout llLine,
            @NonNull LinearLayout llMarkdown, @NonNull LinearLayout llParentIssueDetails,
            @NonNull LinearLayout llThinkContent, @NonNull ProgressBar progressBar,
            @NonNull TextView tvThinkContent, @NonNull TextView tvThinkingTime,
            @NonNull ShapeTextView tvTitle, @NonNull TextView tvToken, @NonNull View viewLine) {
        this.rootView = rootView;
        this.errorText = errorText;
        this.ivAiThinkCopyText = ivAiThinkCopyText;
        this.ivAiThinkRefresh = ivAiThinkRefresh;
        this.ivAvatar = ivAvatar;
        this.ivAvatarError = ivAvatarError;
        this.ivLoading = ivLoading;
        this.ivThinkOpenClose = ivThinkOpenClose;
        this.llEnd = llEnd;
        this.llError = llError;
        this.llIssueDetails = llIssueDetails;
        this.llLine = llLine;
        this.llMarkdown = llMarkdown;
        this.llParentIssueDetails = llParentIssueDetails;
        this.llThinkContent = llThinkContent;
        this.progressBar = progressBar;
        this.tvThinkContent = tvThinkContent;
        this.tvThinkingTime = tvThinkingTime;
        this.tvTitle = tvTitle;
        this.tvToken = tvToken;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout instance that llParentIssueDetails holds.
        return rootView;
    }

    @NonNull
    public static ItemIssueDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIssueDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the inflater the parent supplies parent-derived layout params for the root, and
        // false makes inflate return the item root itself. When attachToParent is true, parent
        // must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.item_issue_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIssueDetailsBinding bind(@NonNull View rootView) {
        // Every required child must exist; otherwise the first missing ID is reported.
        int id;
        missingId: {
            // Lookups run in field order, and that order decides which ID the error names when
            // several are absent. If both error_text and tv_token are missing, only error_text is
            // reported.
            id = R.id.error_text;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.iv_ai_think_copy_text;
            AppCompatImageView ivAiThinkCopyText = ViewBindings.findChildViewById(rootView, id);
            if (ivAiThinkCopyText == null) {
                break missingId;
            }

            id = R.id.iv_ai_think_refresh;
            AppCompatImageView ivAiThinkRefresh = ViewBindings.findChildViewById(rootView, id);
            if (ivAiThinkRefresh == null) {
                break missingId;
            }

            // ivAvatar and ivAvatarError are plain ImageView while the four other image fields are
            // AppCompatImageView. Each assignment enforces its own declared class at runtime.
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_avatar_error;
            ImageView ivAvatarError = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarError == null) {
                break missingId;
            }

            id = R.id.iv_loading;
            AppCompatImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.iv_think_open_close;
            AppCompatImageView ivThinkOpenClose = ViewBindings.findChildViewById(rootView, id);
            if (ivThinkOpenClose == null) {
                break missingId;
            }

            id = R.id.ll_end;
            LinearLayout llEnd = ViewBindings.findChildViewById(rootView, id);
            if (llEnd == null) {
                break missingId;
            }

            id = R.id.ll_error;
            LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
            if (llError == null) {
                break missingId;
            }

            id = R.id.ll_issue_details;
            LinearLayout llIssueDetails = ViewBindings.findChildViewById(rootView, id);
            if (llIssueDetails == null) {
                break missingId;
            }

            id = R.id.ll_line;
            ShapeLinearLayout llLine = ViewBindings.findChildViewById(rootView, id);
            if (llLine == null) {
                break missingId;
            }

            id = R.id.ll_markdown;
            LinearLayout llMarkdown = ViewBindings.findChildViewById(rootView, id);
            if (llMarkdown == null) {
                break missingId;
            }

            // findChildViewById searches only the children of the view it is given and their
            // descendants, never that view itself, so the root is taken directly. The cast throws
            // ClassCastException if the layout root is not a LinearLayout.
            LinearLayout llParentIssueDetails = (LinearLayout) rootView;

            id = R.id.ll_think_content;
            LinearLayout llThinkContent = ViewBindings.findChildViewById(rootView, id);
            if (llThinkContent == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_think_content;
            TextView tvThinkContent = ViewBindings.findChildViewById(rootView, id);
            if (tvThinkContent == null) {
                break missingId;
            }

            id = R.id.tv_thinking_time;
            TextView tvThinkingTime = ViewBindings.findChildViewById(rootView, id);
            if (tvThinkingTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_token;
            TextView tvToken = ViewBindings.findChildViewById(rootView, id);
            if (tvToken == null) {
                break missingId;
            }

            id = R.id.view_line;
            // viewLine is typed as plain View, so any widget class in the layout satisfies it.
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // By this point all nineteen lookups have returned non-null, so every field of the new
            // object matches its @NonNull annotation.
            return new ItemIssueDetailsBinding((LinearLayout) rootView, errorText, ivAiThinkCopyText,
                    ivAiThinkRefresh, ivAvatar, ivAvatarError, ivLoading, ivThinkOpenClose, llEnd,
                    llError, llIssueDetails, llLine, llMarkdown, llParentIssueDetails, llThinkContent,
                    progressBar, tvThinkContent, tvThinkingTime, tvTitle, tvToken, viewLine);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:id/name string, so a missing progress_bar yields a message ending in
        // id/progress_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
