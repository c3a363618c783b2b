/*
 * Gives typed access to the dialog_detention layout, whose root is a FrameLayout holding an image
 * and two text views. inflate produces the tree and passes it to bind. bind casts the root, finds
 * each child and builds the binding only if none is missing. The root is stored both as rootView
 * and as flDialog.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class DialogDetentionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same FrameLayout as rootView; bind passes the root for both arguments.
     */
    @NonNull
    public final FrameLayout flDialog;

    @NonNull
    public final ImageView ivDetentionBg;

    @NonNull
    public final TextView tvDialogAgree;

    @NonNull
    public final TextView tvDialogDisagree;

    private DialogDetentionBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2,
            @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = frameLayout;
        this.flDialog = frameLayout2;
        this.ivDetentionBg = imageView;
        this.tvDialogAgree = textView;
        this.tvDialogDisagree = textView2;
    }

    @NonNull
    public static DialogDetentionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater is told not to attach, so viewGroup only shapes layout parameters. The manual
     * addView then requires a non-null viewGroup whenever attachToParent is true.
     */
    @NonNull
    public static DialogDetentionBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.dialog_detention, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogDetentionBinding bind(@NonNull View view) {
        String resourceName;
        // Unlike the children, the root is cast before any lookup, so a non-FrameLayout root
        // raises a ClassCastException even if every child exists.
        FrameLayout frameLayout = (FrameLayout) view;
        // id tracks the id being looked up. For example, if tv_dialog_agree is missing, the
        // fall-through uses that id for the message.
        int id = R.id.iv_detention_bg;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_detention_bg);
        if (imageView != null) {
            id = R.id.tv_dialog_agree;
            TextView textView = (TextView) view.findViewById(R.id.tv_dialog_agree);
            if (textView != null) {
                id = R.id.tv_dialog_disagree;
                TextView textView2 = (TextView) view.findViewById(R.id.tv_dialog_disagree);
                if (textView2 != null) {
                    return new DialogDetentionBinding(frameLayout, frameLayout, imageView, textView, textView2);
                }
            }
        }
        // Builds the NullPointerException message from the resource name of the first child that
        // was not found.
        resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the root FrameLayout from bind.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
