/*
 * Gives typed access to the dialog_file_decompress layout, whose LinearLayout root holds tv_delete
 * and tv_open. The inflate overloads inflate the layout and delegate to bind, which finds both
 * text views or throws naming the missing one.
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

public final class DialogFileDecompressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvOpen;

    private DialogFileDecompressBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView,
            @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.tvDelete = textView;
        this.tvOpen = textView2;
    }

    @NonNull
    public static DialogFileDecompressBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attachment is never left to the inflater; the view is added to viewGroup manually when
     * attachToParent is true, so viewGroup must then be non-null.
     */
    @NonNull
    public static DialogFileDecompressBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.dialog_file_decompress, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogFileDecompressBinding bind(@NonNull View view) {
        String resourceName;
        // tv_delete is checked first, then tv_open; id holds whichever lookup failed.
        int id = R.id.tv_delete;
        TextView textView = (TextView) view.findViewById(R.id.tv_delete);
        if (textView != null) {
            id = R.id.tv_open;
            TextView textView2 = (TextView) view.findViewById(R.id.tv_open);
            if (textView2 != null) {
                // The root is cast only after both lookups succeed, so a non-LinearLayout root
                // fails here with a ClassCastException.
                return new DialogFileDecompressBinding((LinearLayout) view, textView, textView2);
            }
        }
        // Converts the failing id to its resource name for the exception.
        resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the root LinearLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
