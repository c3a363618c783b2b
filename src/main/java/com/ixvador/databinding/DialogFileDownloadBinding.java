/*
 * Gives typed access to the dialog_file_download layout, a LinearLayout root with five text views:
 * delete, failure, open, pause and start. The inflate overloads build the tree and hand it to
 * bind. bind resolves the five views in that order and constructs the binding only when all are
 * present; otherwise it throws a NullPointerException naming the first one missing.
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

import com.ixvador.R;

public final class DialogFileDownloadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvFailure;

    @NonNull
    public final TextView tvOpen;

    @NonNull
    public final TextView tvPause;

    @NonNull
    public final TextView tvStart;

    private DialogFileDownloadBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView,
            @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
            @NonNull TextView textView5) {
        this.rootView = linearLayout;
        this.tvDelete = textView;
        this.tvFailure = textView2;
        this.tvOpen = textView3;
        this.tvPause = textView4;
        this.tvStart = textView5;
    }

    @NonNull
    public static DialogFileDownloadBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is inflated without attaching, with viewGroup used only for layout parameters.
     * The view is then added to viewGroup explicitly when attachToParent is true, and that call
     * needs viewGroup to be non-null.
     */
    @NonNull
    public static DialogFileDownloadBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.dialog_file_download, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogFileDownloadBinding bind(@NonNull View view) {
        String resourceName;
        // id is updated before each of the five lookups, so the fall-through always reports the
        // view that was actually missing. For example, if tv_delete, tv_failure and tv_open are
        // found but tv_pause is not, the message names tv_pause, and tv_start is never searched.
        int id = R.id.tv_delete;
        TextView textView = (TextView) view.findViewById(R.id.tv_delete);
        if (textView != null) {
            id = R.id.tv_failure;
            TextView textView2 = (TextView) view.findViewById(R.id.tv_failure);
            if (textView2 != null) {
                id = R.id.tv_open;
                TextView textView3 = (TextView) view.findViewById(R.id.tv_open);
                if (textView3 != null) {
                    id = R.id.tv_pause;
                    TextView textView4 = (TextView) view.findViewById(R.id.tv_pause);
                    if (textView4 != null) {
                        id = R.id.tv_start;
                        TextView textView5 = (TextView) view.findViewById(R.id.tv_start);
                        if (textView5 != null) {
                            // The root is cast to LinearLayout only after all five children are
                            // found, so a wrong root type shows up as a ClassCastException at this
                            // point.
                            return new DialogFileDownloadBinding((LinearLayout) view, textView, textView2, textView3,
                                    textView4, textView5);
                        }
                    }
                }
            }
        }
        // Turns the remaining id into its resource name for the exception message.
        resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the LinearLayout root passed to bind, as ViewBinding requires.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
