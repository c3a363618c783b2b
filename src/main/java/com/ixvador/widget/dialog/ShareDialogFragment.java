/*
 * Bottom-anchored dialog fragment that acts on one URL from its arguments. It can copy the URL to
 * the clipboard or share it as an image through the ShareSDK Wechat or QQ platform. onCreate
 * applies the dialog style; onCreateView reads the "url" argument, records the MobSDK privacy
 * grant and wires the controls through initUI; onStart then sizes the window to full width at the
 * bottom. Each control dismisses the dialog, and share results arrive later on
 * platformActionListener, which shows a toast only while the fragment still has an activity.
 */
package com.ixvador.widget.dialog;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.ixvador.R;
import com.ixvador.utils.alert.TToast;
import com.mob.MobSDK;

import java.util.HashMap;

public class ShareDialogFragment extends DialogFragment {
    private View mRootView;
    /**
     * Set from the "url" argument in onCreateView and stays null when no arguments were supplied;
     * it is used both as clipboard text and as the shared image URL.
     */
    private String url;

    private LinearLayout llUweixin;
    private LinearLayout llQQ;
    private LinearLayout llcopy;
    private TextView tvCancel;//取消

    /**
     * Hold the platform instances fetched on the last Wechat or QQ click; qzone holds the QQ
     * platform.
     */
    private Platform wechat;
    private Platform qzone;
    private String nowSharePlatform;

    @Override
    public void onStart() {
        super.onStart();
        //在onStart里修改Dialog的位置和大小
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Applied in onStart because the dialog window exists by then: full width, height
            // wrapping the content, pinned to the bottom edge.
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            setStatusBarColorIfPossible(R.color.text_191a1b);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.NoticeDialogStyle1);
    }

    //设置状态栏样式
    public void setStatusBarColorIfPossible(int statusBarColorId) {
        // On API 21+ the window draws system bar backgrounds, translucent status is cleared and
        // content is laid out behind the status bar. The last setStatusBarColor call wins, so the
        // status bar ends up transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getDialog().getWindow().setStatusBarColor(statusBarColorId);
            Window window = getDialog().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // Runs on every API level after the block above and resets the decor view's system UI
        // visibility to 0, clearing the layout flags set inside the block.
        getDialog().getWindow().getDecorView().setSystemUiVisibility(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept in a field, so a later onCreateView on the same instance
        // reuses it and only re-reads the arguments and rewires the listeners.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_share_dialog, container, false);
        }
        //获取传递过来的值
        Bundle bundle = getArguments();//得到从Activity传递过来的Bundle
        if (bundle != null) {
            url = bundle.getString("url");
        }
        //去掉dialogFragment中的背景
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Records that the privacy policy was granted before any ShareSDK platform is requested by
        // the click handlers.
        MobSDK.submitPolicyGrantResult(true, null);
        initUI(mRootView);

        return mRootView;
    }

    /**
     * Finds the four controls in the root view and attaches their click handlers; each handler
     * ends by dismissing the dialog, whichever branch it takes.
     */
    private void initUI(View istView) {
        llUweixin = istView.findViewById(R.id.llUweixin);
        llQQ = istView.findViewById(R.id.llQQ);
        llcopy = istView.findViewById(R.id.llcopy);
        tvCancel = istView.findViewById(R.id.tvCancel);


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
            }
        });

        llcopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Puts the url on the clipboard with the plain-text setter of
                // android.content.ClipboardManager, then confirms with a toast.
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(url);
                TToast.show("分享链接已复制剪切板，请前往粘贴使用");
                getDialog().dismiss();
            }
        });

        llUweixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wechat = ShareSDK.getPlatform(Wechat.NAME);
                // Clears any stored authorization for the platform before checking that its client
                // app is installed.
                wechat.removeAccount(true);
                if (wechat.isClientValid()) {//判断微信是否安装（true/false）
                    // The share is started before the dismiss, and its outcome is reported to
                    // platformActionListener after the dialog has closed.
                    showChoise(Wechat.NAME);
                    getDialog().dismiss();
                } else {
                    TToast.show("微信未安装,请先安装微信");
                    getDialog().dismiss();
                }
            }
        });

        llQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qzone = ShareSDK.getPlatform(QQ.NAME);
                qzone.removeAccount(true);
                if (qzone.isClientValid()) {//判断QQ是否安装（true/false）
                    // Unlike the Wechat branch, the dismiss below is shared by both outcomes.
                    showChoise(QQ.NAME);
                } else {
                    TToast.show("QQ未安装,请先安装QQ");
                }
                getDialog().dismiss();
            }
        });
    }

    /**
     * Fetches the platform again by name and builds image-type share params whose image URL is the
     * url field. It then attaches the shared listener and starts the share.
     */
    private void showChoise(String platformName) {
        nowSharePlatform = platformName;
        Platform plat = ShareSDK.getPlatform(platformName);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImageUrl(url);
        sp.setShareType(Platform.SHARE_IMAGE);
        plat.setPlatformActionListener(platformActionListener);
        plat.share(sp);
    }

    //设置分享监听
    PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            // The int argument is the action code reported by ShareSDK; it is logged together with
            // the error message.
            Log.d("ShareSdkActivity", platform.getName() + "  " + i + "失败 " + throwable.getMessage());
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TToast.show("邀请好友失败");
                    }
                });
            }
        }

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TToast.show("邀请好友成功");
                        Log.d("mobDemo", platform.getName() + "    " + i + "成功 " + (hashMap == null ? "" : hashMap.toString()));
                    }
                });
            }
        }

        @Override
        public void onCancel(Platform platform, int i) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TToast.show("取消");
                    }
                });
            }
        }
    };
}
