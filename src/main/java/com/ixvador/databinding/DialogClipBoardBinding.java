/*
 * Gives typed access to the children of the dialog_clip_board layout so callers do not repeat
 * findViewById calls. Both inflate overloads build the view tree and pass it to bind. bind checks
 * that each required child is present and only then calls the private constructor. bind can also
 * be called alone on a tree that was inflated elsewhere.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class DialogClipBoardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivFileIcon;

    /**
     * Holds the same object as rootView, because bind passes the root LinearLayout for both
     * constructor arguments.
     */
    @NonNull
    public final LinearLayout llDialog;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvName;

    private DialogClipBoardBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView,
            @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout2, @NonNull TextView textView,
            @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = linearLayout;
        this.ivClose = imageView;
        this.ivFileIcon = imageView2;
        this.llDialog = linearLayout2;
        this.tvConfirm = textView;
        this.tvContent = textView2;
        this.tvName = textView3;
    }

    @NonNull
    public static DialogClipBoardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is always inflated with attach set to false, so viewGroup only supplies layout
     * parameters. When attachToParent is true the view is added by hand, and viewGroup must then
     * be non-null because addView is called on it directly.
     */
    @NonNull
    public static DialogClipBoardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.dialog_clip_board, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogClipBoardBinding bind(@NonNull View view) {
        String resourceName;
        // id is reassigned before each lookup, so on failure it names the first child that was not
        // found. For example, if iv_close exists but iv_file_icon does not, the exception message
        // carries iv_file_icon's resource name.
        int id = R.id.iv_close;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_close);
        if (imageView != null) {
            id = R.id.iv_file_icon;
            ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_file_icon);
            if (imageView2 != null) {
                // The root is cast only after both image views are found. A root that is not a
                // LinearLayout therefore raises a ClassCastException here, not the missing-view
                // exception.
                LinearLayout linearLayout = (LinearLayout) view;
                id = R.id.tv_confirm;
                TextView textView = (TextView) view.findViewById(R.id.tv_confirm);
                if (textView != null) {
                    id = R.id.tv_content;
                    TextView textView2 = (TextView) view.findViewById(R.id.tv_content);
                    if (textView2 != null) {
                        id = R.id.tv_name;
                        TextView textView3 = (TextView) view.findViewById(R.id.tv_name);
                        if (textView3 != null) {
                            return new DialogClipBoardBinding(linearLayout, imageView, imageView2, linearLayout, textView,
                                    textView2, textView3);
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its package:type/entry form for the exception
        // message.
        resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Satisfies ViewBinding by returning the root LinearLayout that bind received.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
