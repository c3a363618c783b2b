/*
 * Builds the first share sheet for an item: a title, QQ, WeChat and copy-link buttons, and an
 * optional report row. configure styles the sheet and wires the buttons, then the caller shows it.
 * The QQ and WeChat buttons hand off to a LinkCopyDialog of the matching type, passing the same
 * link, theme and ShareListener along. As a result, onQqShare and onWechatShare arrive from that
 * second sheet, while onLinkCopied comes from here. OnShareListener lets callers implement the QQ
 * and copy callbacks under other method names.
 */
package com.ixvador.module_subscribe.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ixvador.R;
import com.ixvador.base.BaseSheetDialog;
import com.ixvador.databinding.DialogSubscribeShareBinding;
import com.ixvador.module_subscribe.modules.report.ReportActivity;

import com.ixvador.utils.FileIconUtils;
import app.util.StatUtils;
import app.util.TextDrawableUtils;
import app.util.ToastUtils;

/**
* @Description 分享
*/

public class ShareDialog extends BaseSheetDialog<DialogSubscribeShareBinding> {

    /**
     * When reportId is null or empty, configure neither makes the report row visible nor gives it
     * a handler.
     */
    private final String reportId;
    private final String link;
    private final String title;
    private final boolean darkMode;
    private final ShareListener listener;

    public ShareDialog(Context context, String reportId, String link, String title, boolean darkMode, ShareListener listener) {
        super(context);
        this.reportId = reportId;
        this.link = link;
        this.title = title;
        this.darkMode = darkMode;
        this.listener = listener;
    }

    public ShareDialog configure() {
        binding.tvTitle.setText(title);
        // Only dark mode sets colours; in light mode the layout's own colours stay.
        if (darkMode) {
            binding.llDialog.setBackgroundResource(R.drawable.bg_black_radius_16_top);
            binding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            binding.tvShareQq.setTextColor(ContextCompat.getColor(mContext, R.color.white_60));
            binding.tvShareWechat.setTextColor(ContextCompat.getColor(mContext, R.color.white_60));
            binding.tvShareLink.setTextColor(ContextCompat.getColor(mContext, R.color.white_60));
            binding.tvShareReport.setTextColor(ContextCompat.getColor(mContext, R.color.white_60));
            binding.line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white_8));
            TextDrawableUtils.setLeftDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_sharereport_black), binding.tvShareReport);

            setNavBarColor(R.color.theme_black_1e);
            binding.ivTopLine.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_dialog_top_line_gray));
        }

        // With a null or empty link none of the three share buttons gets a click handler, so taps
        // on them do nothing.
        if (!TextUtils.isEmpty(link)) {
            binding.tvShareQq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is recorded before the install check, so it is counted even when
                    // the app is missing.
                    StatUtils.trackClick(null, link);
                    // Installation is checked here and again in LinkCopyDialog. Here, a missing
                    // app keeps this sheet open and shows a toast instead.
                    if (FileIconUtils.isAppInstalled(mContext, "com.tencent.mobileqq")) {
                        // The second sheet is shown before this one is dismissed; the two are
                        // separate dialogs.
                        new LinkCopyDialog(mContext, reportId, link, darkMode, LinkCopyDialog.SHARE_QQ,listener).configure().show();
                        dismiss();
                    } else {
                        ToastUtils.show("该应用未安装");
                    }
                }
            });

            binding.tvShareWechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatUtils.trackClick(null, link);
                    if (FileIconUtils.isAppInstalled(mContext, "com.tencent.mm")) {
                        new LinkCopyDialog(mContext, reportId, link, darkMode,LinkCopyDialog.SHARE_WECHAT,listener).configure().show();
                        dismiss();
                    } else {
                        ToastUtils.show("该应用未安装");
                    }
                }
            });

            binding.tvShareLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatUtils.trackClick(null, link);
                    // onLinkCopied fires only from this button, never from LinkCopyDialog.
                    ToastUtils.show("复制链接成功，快去粘贴分享");
                    if(listener!=null){
                        listener.onLinkCopied();
                    }
                    dismiss();
                }
            });
        }

        // Showing the report entry also shows llBottom and the divider line.
        if (!TextUtils.isEmpty(reportId)) {
            binding.llBottom.setVisibility(View.VISIBLE);
            binding.line.setVisibility(View.VISIBLE);
            binding.tvShareReport.setVisibility(View.VISIBLE);
            binding.tvShareReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This sheet closes before the report screen starts, so it is not left open
                    // behind it.
                    dismiss();
                    ReportActivity.start(mContext, reportId);
                }
            });
        }

        return this;
    }

    @NonNull
    @Override
    public DialogSubscribeShareBinding setViewBinding() {
        return DialogSubscribeShareBinding.inflate(mDialog.getLayoutInflater());
    }


    @Override
    public boolean isMatchHeight() {
        return false;
    }

    /**
     * Callbacks for the three share routes. LinkCopyDialog fires onWechatShare and onQqShare from
     * its bottom button, and ShareDialog fires onLinkCopied.
     */
    public interface ShareListener{
        void onWechatShare();
        void onQqShare();
        void onLinkCopied();
    }

    /**
     * ShareListener as the file pages write it; a page overrides either onQqShare/onLinkCopied or
     * onMomentsShare/onLinkCopy (the second button, QQ, and the copied link).
     */
    public interface OnShareListener extends ShareListener {
        /**
         * Does nothing unless overridden; it is reached through the default onQqShare.
         */
        default void onMomentsShare() {
        }

        default void onLinkCopy() {
        }

        /**
         * Forwarding happens only while onQqShare itself is not overridden; a page that overrides
         * both gets only its own onQqShare. onWechatShare has no default, so every implementer
         * must supply it.
         */
        @Override
        default void onQqShare() {
            onMomentsShare();
        }

        @Override
        default void onLinkCopied() {
            onLinkCopy();
        }
    }
}
