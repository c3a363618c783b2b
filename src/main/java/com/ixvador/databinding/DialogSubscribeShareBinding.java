/*
 * Binds the share dialog layout by inflating dialog_subscribe_share, or by taking a root that is
 * already inflated, and holding its child views in public final fields for callers to wire up.
 * Both inflate overloads finish in bind, so views are resolved in one place and a caller gets
 * either a fully populated binding or an exception. The root must be a LinearLayout. It is stored
 * twice, as rootView for getRoot and as llDialog, and both fields refer to the same object.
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

/**
 * 分享
 */
public final class DialogSubscribeShareBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTopLine;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llDialog;

    @NonNull
    public final TextView tvShareLink;

    @NonNull
    public final TextView tvShareQq;

    @NonNull
    public final TextView tvShareReport;

    @NonNull
    public final TextView tvShareWechat;

    @NonNull
    public final TextView tvTitle;

    private DialogSubscribeShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTopLine,
            @NonNull View line, @NonNull LinearLayout llBottom, @NonNull LinearLayout llDialog,
            @NonNull TextView tvShareLink, @NonNull TextView tvShareQq, @NonNull TextView tvShareReport,
            @NonNull TextView tvShareWechat, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivTopLine = ivTopLine;
        this.line = line;
        this.llBottom = llBottom;
        this.llDialog = llDialog;
        this.tvShareLink = tvShareLink;
        this.tvShareQq = tvShareQq;
        this.tvShareReport = tvShareReport;
        this.tvShareWechat = tvShareWechat;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSubscribeShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSubscribeShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the layout root itself and not the
        // parent. The parent still supplies the root's layout params, and the attach happens by
        // hand below.
        View root = inflater.inflate(R.layout.dialog_subscribe_share, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSubscribeShareBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before it searches, so if the block is left early, id still names the
        // missing view. Lookups run in field order and the first miss is the one reported: if both
        // tv_share_qq and tv_title are absent, only tv_share_qq appears in the message.
        missingId: {
            id = R.id.iv_top_line;
            ImageView ivTopLine = rootView.findViewById(id);
            if (ivTopLine == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            // The root is also the dialog container, so it needs no lookup. The cast throws
            // ClassCastException if the layout root is not a LinearLayout.
            LinearLayout llDialog = (LinearLayout) rootView;

            id = R.id.tv_share_link;
            TextView tvShareLink = rootView.findViewById(id);
            if (tvShareLink == null) {
                break missingId;
            }

            id = R.id.tv_share_qq;
            TextView tvShareQq = rootView.findViewById(id);
            if (tvShareQq == null) {
                break missingId;
            }

            id = R.id.tv_share_report;
            TextView tvShareReport = rootView.findViewById(id);
            if (tvShareReport == null) {
                break missingId;
            }

            id = R.id.tv_share_wechat;
            TextView tvShareWechat = rootView.findViewById(id);
            if (tvShareWechat == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogSubscribeShareBinding((LinearLayout) rootView, ivTopLine, line, llBottom,
                    llDialog, tvShareLink, tvShareQq, tvShareReport, tvShareWechat, tvTitle);
        }
        // getResourceName returns the package:type/entry form, for example
        // com.ixvador:id/tv_title, and that text ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
