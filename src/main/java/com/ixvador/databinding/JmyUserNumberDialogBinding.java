/*
 * Binds the jmy_user_number_dialog layout, exposing four text views under a LinearLayout root.
 * inflate builds the tree and delegates to bind. bind must find every text view by id before it
 * constructs the binding; otherwise it throws, naming the first one that is absent.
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

public final class JmyUserNumberDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private JmyUserNumberDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JmyUserNumberDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JmyUserNumberDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // Inflation never attaches. The view is added to parent only when attachToRoot is true,
        // and parent must then be non-null.
        View root = inflater.inflate(R.layout.jmy_user_number_dialog, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JmyUserNumberDialogBinding bind(@NonNull View rootView) {
        int id;
        // Searches for tv_cancel, tv_confirm, tv_content and tv_title in that order. id keeps the
        // current one, so a break leaves it pointing at the missing view.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = (TextView) rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast comes last, so a non-LinearLayout root throws ClassCastException only
            // after all four children were found.
            return new JmyUserNumberDialogBinding((LinearLayout) rootView, tvCancel, tvConfirm, tvContent,
                    tvTitle);
        }
        // Reached only by a break, so id is always the missing view's id. getResourceName renders
        // it as text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
