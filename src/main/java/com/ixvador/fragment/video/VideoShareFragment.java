/*
 * Bottom sheet for sharing a video link to WeChat or QQ through ShareSDK, or copying the link to
 * the clipboard. onCreateView reads the id and url arguments and wires the buttons, and onStart
 * sizes the window. share and the copy button both call report, which sends the channel code to
 * the server only when an id is present.
 */
package com.ixvador.fragment.video;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.ixvador.R;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;
import com.ixvador.utils.alert.TToast;
import com.mob.MobSDK;

/**
 * 分享短视频：参数 id（视频 id）、url（分享页地址）。可发到微信、QQ 或复制链接，
 * 每次分享按渠道上报（1 微信、2 QQ、3 复制链接）。
 */
public class VideoShareFragment extends DialogFragment {
    /**
     * Without an id no share is reported, although sharing and copying still work.
     */
    private String id;
    private String url;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_dialog, container, false);
        if (getArguments() != null) {
            id = getArguments().getString("id");
            url = getArguments().getString("url");
        }
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        // Records consent with MobSDK before any ShareSDK platform is used from this sheet.
        MobSDK.submitPolicyGrantResult(true, null);
        view.findViewById(R.id.llUweixin).setOnClickListener(v -> share(Wechat.NAME, "1", "微信未安装,请先安装微信"));
        view.findViewById(R.id.llQQ).setOnClickListener(v -> share(QQ.NAME, "2", "QQ未安装,请先安装QQ"));
        // The toast and the report run even when the clipboard or the url is missing and nothing
        // was copied.
        view.findViewById(R.id.llcopy).setOnClickListener(v -> {
            ClipboardManager cmb = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (cmb != null && url != null) cmb.setPrimaryClip(ClipData.newPlainText("share", url));
            TToast.show("分享链接已复制剪切板，请前往粘贴使用");
            report("3");
            dismiss();
        });
        view.findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    /** Shares the page as a link when the app is installed, else says it is missing. */
    private void share(String platformName, String type, String notInstalled) {
        // The share is reported only when the app is installed; the sheet closes in both cases.
        Platform platform = ShareSDK.getPlatform(platformName);
        if (platform.isClientValid()) {
            Platform.ShareParams sp = new Platform.ShareParams();
            // Shares as a web page, with the app name as the title and the url as both the title
            // link and the target.
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(getString(R.string.app_name));
            sp.setTitleUrl(url);
            sp.setUrl(url);
            platform.share(sp);
            report(type);
        } else {
            TToast.show(notInstalled);
        }
        dismiss();
    }

    private void report(String type) {
        // No id means no request at all.
        if (id == null) return;
        // Both outcomes are ignored, so a failed report is never shown to the user.
        RequestUtils.shareVideoStatistical(requireContext(), id, type, new MyObserver<String>(requireContext()) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
            }

            @Override
            public void onFailure(String msg, int errorCode) {
            }
        });
    }
}
