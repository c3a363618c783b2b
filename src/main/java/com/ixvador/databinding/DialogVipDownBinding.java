/*
 * Binds the VIP-down dialog layout, dialog_vip_down, to fields for a title, a message, an editable
 * text field, an icon, a divider view and positive and negative actions. The inflate overloads
 * build the LinearLayout root and hand it to bind, which resolves each child by id and throws on
 * the first one that is missing. llDialogBg is the root itself, so it and getRoot return the same
 * view.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class DialogVipDownBinding implements ViewBinding {
    /**
     * Private, returned by getRoot. llDialogBg holds the same instance.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnNeg;

    @NonNull
    public final TextView btnPos;

    @NonNull
    public final EditText editMsg;

    @NonNull
    public final View imgLine;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout llDialogBg;

    @NonNull
    public final TextView txtMsg;

    @NonNull
    public final TextView txtTitle;

    private DialogVipDownBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNeg,
            @NonNull TextView btnPos, @NonNull EditText editMsg, @NonNull View imgLine,
            @NonNull ImageView ivIcon, @NonNull LinearLayout llDialogBg, @NonNull TextView txtMsg,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnNeg = btnNeg;
        this.btnPos = btnPos;
        this.editMsg = editMsg;
        this.imgLine = imgLine;
        this.ivIcon = ivIcon;
        this.llDialogBg = llDialogBg;
        this.txtMsg = txtMsg;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVipDownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVipDownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params.
        // attachToRoot is false so bind receives the root, and the attach is done separately.
        View root = inflater.inflate(R.layout.dialog_vip_down, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVipDownBinding bind(@NonNull View rootView) {
        int id;
        // Every step records id before searching, which lets the shared error path name the exact
        // view that failed. Checks run from btn_neg through txt_title, and a later miss is never
        // reported while an earlier one exists.
        missingId: {
            id = R.id.btn_neg;
            TextView btnNeg = rootView.findViewById(id);
            if (btnNeg == null) {
                break missingId;
            }

            id = R.id.btn_pos;
            TextView btnPos = rootView.findViewById(id);
            if (btnPos == null) {
                break missingId;
            }

            id = R.id.edit_msg;
            EditText editMsg = rootView.findViewById(id);
            if (editMsg == null) {
                break missingId;
            }

            id = R.id.img_line;
            View imgLine = rootView.findViewById(id);
            if (imgLine == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            // Taken from the root instead of a lookup. The cast requires the layout's top element
            // to be a LinearLayout.
            LinearLayout llDialogBg = (LinearLayout) rootView;

            id = R.id.txt_msg;
            TextView txtMsg = rootView.findViewById(id);
            if (txtMsg == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = rootView.findViewById(id);
            if (txtTitle == null) {
                break missingId;
            }

            return new DialogVipDownBinding((LinearLayout) rootView, btnNeg, btnPos, editMsg,
                    imgLine, ivIcon, llDialogBg, txtMsg, txtTitle);
        }
        // The resource name, such as com.ixvador:id/edit_msg, is appended so the message points at
        // the missing view in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
