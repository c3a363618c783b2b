/*
 * Gives typed access to the children of the dialog_clipboard_setting layout. Either inflate
 * overload inflates the layout and hands the tree to bind, which resolves each required child in a
 * fixed order. bind builds the binding only when every lookup succeeds and throws otherwise. The
 * root view is kept twice, once as the root and once as llDialog.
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

public final class DialogClipboardSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    /**
     * Points to the same LinearLayout as rootView, since bind passes the root for both constructor
     * parameters.
     */
    @NonNull
    public final LinearLayout llDialog;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUnagree;

    private DialogClipboardSettingBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView,
            @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull TextView textView2,
            @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = linearLayout;
        this.ivClose = imageView;
        this.llDialog = linearLayout2;
        this.tvAgree = textView;
        this.tvContent = textView2;
        this.tvTitle = textView3;
        this.tvUnagree = textView4;
    }

    @NonNull
    public static DialogClipboardSettingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation never attaches on its own; the parent is used only for layout parameters. Adding
     * to viewGroup happens explicitly when attachToParent is set, so a null viewGroup with the
     * flag set makes the addView call fail.
     */
    @NonNull
    public static DialogClipboardSettingBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.dialog_clipboard_setting, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogClipboardSettingBinding bind(@NonNull View view) {
        String resourceName;
        // Lookups run in the order iv_close, tv_agree, tv_content, tv_title, tv_unagree. id is set
        // just before each lookup, so after a miss it still holds the failing id. If only tv_title
        // is absent, the message names tv_title.
        int id = R.id.iv_close;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_close);
        if (imageView != null) {
            // The cast follows the iv_close check, so a missing iv_close is reported before a
            // wrong root type would be.
            LinearLayout linearLayout = (LinearLayout) view;
            id = R.id.tv_agree;
            TextView textView = (TextView) view.findViewById(R.id.tv_agree);
            if (textView != null) {
                id = R.id.tv_content;
                TextView textView2 = (TextView) view.findViewById(R.id.tv_content);
                if (textView2 != null) {
                    id = R.id.tv_title;
                    TextView textView3 = (TextView) view.findViewById(R.id.tv_title);
                    if (textView3 != null) {
                        id = R.id.tv_unagree;
                        TextView textView4 = (TextView) view.findViewById(R.id.tv_unagree);
                        if (textView4 != null) {
                            return new DialogClipboardSettingBinding(linearLayout, imageView, linearLayout, textView,
                                    textView2, textView3, textView4);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the resource name makes the missing child
        // identifiable in the thrown NullPointerException.
        resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the LinearLayout root that was given to bind.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
