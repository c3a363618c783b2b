/*
 * Builds and shows a non-cancelable app-update dialog from an UpAppBean. The constructor only
 * stores the context, the bean and the display. create() inflates the layout, sizes it, and fills
 * in the version and message list. It also wires the download button and, unless the update is
 * forced, the close button. create() must therefore run before show(), because the Dialog is built
 * there. Tapping download runs AppUpdater on app_url with the bean's MD5, and its callbacks swap
 * the button for the progress bar and back. A static dialogShowing flag, shared by all instances,
 * blocks a second show and gates the UI resets after dismissal.
 */
package com.ixvador.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.base.LiveDataBus;
import com.ixvador.module_setting.bean.UpAppBean;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.callback.UpdateCallback;
import com.lihang.ShadowLayout;

import com.ixvador.utils.ActivityUtils;
import app.util.ToastUtils;
import app.util.DensityUtils;

import java.io.File;
import java.text.NumberFormat;

public class UpdateAppDialog {

    /**
     * 是否正在显示 默认没显示
     */
    public static boolean dialogShowing = false;
    /**
     * The screen width read from this display drives both the dialog width and the version-label
     * margin.
     */
    private Display display;
    private Context context;
    private Dialog dialog;
    private LinearLayout contentLayout;
    private ImageView updateBg;
    private ImageView closeButton;
    private TextView versionName;
    private ProgressBar progressBar;
    private LinearLayout progressLayout;
    private TextView progressNum;
    private RecyclerView msgList;
    private ShadowLayout downloadButton;
    private UpAppBean appBean;

    /**
     * No views exist after construction; they are looked up only in create().
     */
    public UpdateAppDialog(Context context, UpAppBean appBean) {
        this.context = context;
        this.appBean = appBean;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        this.display = display;
    }

    /**
     * Returns this so that callers can chain create().show().
     */
    public UpdateAppDialog create() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update_app, null);

        contentLayout = view.findViewById(R.id.ll_dialog);
        updateBg = view.findViewById(R.id.iv_update_bg);
        closeButton = view.findViewById(R.id.iv_close);
        versionName = view.findViewById(R.id.tv_version_name);
        progressBar = view.findViewById(R.id.pbProgress);
        progressLayout = view.findViewById(R.id.ll_progress);
        progressNum = view.findViewById(R.id.tv_progress_num);
        msgList = view.findViewById(R.id.rv_msg);
        downloadButton = view.findViewById(R.id.tv_app_download);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(view);

        // With both settings false, back presses and outside taps leave the dialog open; only the
        // close button or an external dismiss() hides it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        //设置dialog宽度
        contentLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.826), ViewGroup.LayoutParams.WRAP_CONTENT));

        // Posted so that updateBg has been laid out and has a real height. With a 1080 px width,
        // rightMargin = 1080*0.826/310*163 ≈ 469. With an image height of 321, topMargin =
        // 321/160.5*60 = 120.
        updateBg.post(new Runnable() {
            @Override
            public void run() {
                //设置versionName的margin(dialog最大宽度为310，margin=163px)
                int rightMargin = (int) (display.getWidth() * 0.826f / 310f * 163f);
                // 设置versionName的高（更新框总高度为160.5 margin底部为60）
                int topMargin = (int) (updateBg.getHeight() / 160.5f * 60);
                DensityUtils.setMargins(versionName, rightMargin, topMargin, 0, 0);
            }
        });
        //设置content
        versionName.setText(appBean.getNew_version());
        MsgAdapter msgAdapter = new MsgAdapter();
        msgList.setLayoutManager(new LinearLayoutManager(context));
        msgList.setAdapter(msgAdapter);
        // Each string in the bean's content list becomes one row of MsgAdapter.
        msgAdapter.setNewData(appBean.getContent());
        //立即更新监听
        bindDownloadClick();
        //关闭按钮
        if (!"1".equals(appBean.getIs_upgrade())) {
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dismiss() clears dialogShowing, then "close_update_app" is posted as true
                    // for any observers.
                    UpdateAppDialog.this.dismiss();
                    //发送关闭消息
                    LiveDataBus.getInstance().with("close_update_app").setValue(true);
                }
            });
        }
        // Keeps the static flag false however the dialog is dismissed or cancelled.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialogShowing = false;
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialogShowing = false;
            }
        });
        return this;
    }

    /**
     * 绑定下载按钮点击监听
     */
    private void bindDownloadClick() {
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //1、判断网络
                boolean hasNetwork = ActivityUtils.isNetworkAvailable(context);
                // With no network or no URL the tap returns silently and gives the user no
                // feedback.
                if (!hasNetwork) {
                    return;
                }
                //2、下载链接不能为空
                String downloadUrl = appBean.getApp_url();
                if (TextUtils.isEmpty(downloadUrl)) {
                    return;
                }
                // Each tap builds a new AppUpdater from the bean's URL and MD5, then starts it.
                new AppUpdater.Builder(context).setUrl(appBean.getApp_url()).setApkMD5(appBean.getApp_md5()).build().
                        setUpdateCallback(new UpdateCallback() {
                            @Override
                            public void onProgress(long progress, long total, boolean isChange) {
                                // Only changed progress values reach updateProgress, which skips
                                // redundant UI updates.
                                if (isChange) {
                                    updateProgress(progress, total);
                                }
                            }

                            @Override
                            public void onDownloading(boolean isDownloading) {

                            }

                            @Override
                            public void onFinish(File file) {
                                // A finished download restores the button but leaves the dialog
                                // open.
                                showDownloadButton();
                            }

                            @Override
                            public void onError(Exception e) {
                                ToastUtils.showToast("下载出错，请重试");
                                //发送下载出错消息
                                LiveDataBus.getInstance().with("bus_app_error").setValue(e);
                                resetProgress();
                            }

                            @Override
                            public void onStart(String url) {
                                updateProgress(0, 100);
                                progressLayout.setVisibility(View.VISIBLE);
                                // The progress layout replaces the button in the same space;
                                // INVISIBLE keeps the layout size unchanged.
                                downloadButton.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onCancel() {
                                //取消触发
                                resetProgress();
                            }
                        }).start();
            }
        });
    }

    /**
     * 下载完成，显示下载按钮
     */
    private void showDownloadButton() {
        // Skipped while dialogShowing is false, so callbacks arriving after dismissal touch no
        // views.
        if (dialogShowing) {
            progressLayout.setVisibility(View.INVISIBLE);
            downloadButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 重置进度
     */
    private void resetProgress() {
        if (dialogShowing) {
            progressBar.setProgress(0);
            progressLayout.setVisibility(View.INVISIBLE);
            downloadButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param currentNum 当前下载数据
     * @param totalNum   文件总大小
     * @return 百分比进度
     */
    private String formatPercent(float currentNum, float totalNum) {
        //不需要小数位
        NumberFormat numberFormat = NumberFormat.getInstance();
        // 设置精确到小数点后0位
        numberFormat.setMaximumFractionDigits(0);
        //注意这里，如果不调用float类型，结果一直是0
        float percent = currentNum / totalNum * 100;
        // NumberFormat with zero fraction digits rounds the value: 2,500,000 of 10,000,000 gives
        // "25", and 1 of 3 (33.33) gives "33".
        return numberFormat.format(percent);
    }

    /**
     * 更新进度
     *
     * @param progress 当前下载数据
     * @param total    文件总大小
     */
    private void updateProgress(long progress, long total) {
        // dialog must already be built by create(), which is ensured because the download listener
        // is wired there.
        if (progressBar != null && context != null && dialog.isShowing()) {
            if (progress > 0) {
                // For example, 3,000,000 of 12,000,000 bytes gives 0.25*100 = 25 on the bar and
                // "25%" in the text.
                progressBar.setProgress((int) ((progress * 1f / total) * 100));
                progressNum.setText(formatPercent(progress, total) + "%");
            }
        }
    }

    /**
     * The flag is cleared even when create() was never called.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialogShowing = false;
    }

    public void show() {
        // Because the flag is static, show() does nothing while any instance is marked as showing.
        if (dialogShowing) {
            return;
        }
        if (context != null) {
            dialog.show();
            dialogShowing = true;
        }
    }

    /**
     * Renders each update-message string into item_update_msg.
     */
    public static class MsgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public MsgAdapter() {
            super(R.layout.item_update_msg);
        }

        @Override
        public void convert(BaseViewHolder holder, String item) {
            //margin
            if (holder.getLayoutPosition() == 0) {
                DensityUtils.setMargins(holder.getView(R.id.tv_update_msg), 0, 0, 0, 0);
            } else {
                DensityUtils.setMargins(holder.getView(R.id.tv_update_msg), 0,
                        DensityUtils.dp2px(mContext, 14), 0, 0);
            }
            holder.setText(R.id.tv_update_msg, item);
        }
    }
}
