/*
 * Shows a bottom sheet holding a share link, styled light or dark, whose bottom button sends the
 * user to WeChat or QQ depending on shareType. A caller builds it, calls configure to bind the
 * views and wire the button, then shows it; ShareDialog does exactly this with new
 * LinkCopyDialog(...).configure().show(). The ShareListener handed in is notified when the button
 * is tapped, before the target app is opened. The sheet dismisses itself after every tap on that
 * button.
 */
package com.ixvador.module_subscribe.dialog;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.ixvador.R;
import com.ixvador.base.BaseSheetDialog;
import com.ixvador.databinding.DialogLinkCopyBinding;

import com.ixvador.utils.FileIconUtils;

/**
* @Description 复制链接分享给朋友
*/

public class LinkCopyDialog extends BaseSheetDialog<DialogLinkCopyBinding> {

    private final String title;
    private final String link;
    private final boolean darkMode;
    private final String shareType;
    private ShareDialog.ShareListener listener;

    /**
     * These are the two values configure recognises for shareType; any other string leaves the
     * bottom button with its layout defaults and no click handler.
     */
    public static final String SHARE_WECHAT = "share_wechat";
    public static final String SHARE_QQ = "share_qq";

    public LinkCopyDialog(Context context, String title, @NonNull String link, boolean darkMode, @NonNull String shareType, ShareDialog.ShareListener listener) {
        super(context);
        this.title = title;
        this.link = link;
        this.darkMode = darkMode;
        this.shareType = shareType;
        this.listener = listener;
    }

    /**
     * Must run before show, because all view styling and the bottom button's handler are set only
     * here. Returns this so the call chains straight into show.
     */
    public LinkCopyDialog configure() {
        binding.tvLink.setText(link);
        // Dark mode also recolours the navigation bar and the top handle, while the light branch
        // sets only the sheet, title and link colours.
        if (darkMode) {
            binding.llDialog.setBackgroundResource(R.drawable.bg_black_radius_16_top);
            binding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            binding.tvLink.setBackgroundResource(R.drawable.bg_black_radius_10);
            binding.tvLink.setTextColor(ContextCompat.getColor(mContext, R.color.white_60));

            setNavBarColor(R.color.theme_black_1e);
            binding.ivTopLine.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_dialog_top_line_gray));
        } else {
            binding.llDialog.setBackgroundResource(R.drawable.bg_white_radius_16_top);
            binding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.theme_black));
            binding.tvLink.setBackgroundResource(R.drawable.bg_app_radius_10);
            binding.tvLink.setTextColor(ContextCompat.getColor(mContext, R.color.theme_black_8a));
        }

        if (SHARE_WECHAT.equals(shareType)) {
            binding.llBottom.setBackgroundResource(R.drawable.bg_wechat_radius_25);
            binding.ivBottomIcon.setImageResource(R.drawable.link_copy_wechat);
            binding.tvBottomText.setText("去微信粘贴给好友");
            binding.llBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener hears of the share before the install check, so it is told even
                    // when WeChat is missing and nothing is shared.
                    if(listener!=null){
                        listener.onWechatShare();
                    }
                    if (FileIconUtils.isAppInstalled(mContext, "com.tencent.mm")) {
                        // WeChat receives the link as plain text through ShareSDK's platform
                        // share, not as a web page card.
                        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                        Platform.ShareParams shareParams = new Platform.ShareParams();
                        shareParams.setText(link);
                        shareParams.setShareType(Platform.SHARE_TEXT);
                        wechat.share(shareParams);
                    }
                    // Dismissal runs whether or not a share was attempted.
                    dismiss();
                }
            });
        } else if (SHARE_QQ.equals(shareType)) {
            binding.llBottom.setBackgroundResource(R.drawable.bg_qq_radius_25);
            binding.ivBottomIcon.setImageResource(R.drawable.link_copy_qq);
            binding.tvBottomText.setText("去QQ粘贴给好友");
            binding.llBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.onQqShare();
                    }
                    if (FileIconUtils.isAppInstalled(mContext, "com.tencent.mobileqq")) {
                        try {
                            Intent intent = new Intent();
                            // QQ is opened at its launcher activity, named explicitly. The link is
                            // not put into the intent; it is only shown in this sheet.
                            ComponentName cop = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity");
                            intent.setAction(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            // NEW_TASK lets startActivity succeed when mContext is not an
                            // Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(cop);
                            mContext.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    dismiss();
                }
            });
        }

        return this;
    }

    @NonNull
    @Override
    public DialogLinkCopyBinding setViewBinding() {
        return DialogLinkCopyBinding.inflate(mDialog.getLayoutInflater());
    }


    @Override
    public boolean isMatchHeight() {
        return false;
    }

}
