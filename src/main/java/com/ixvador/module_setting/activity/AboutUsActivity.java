/*
 * The About screen shows the app version, opens three agreement pages in the web activity and asks
 * SettingModel for update info. The update reply comes back through onMessageResponse, matched by
 * the tag given to checkAppUpdate. Tapping the version label eight times opens a password dialog.
 * The right password opens a bottom list that switches between test and production environments:
 * it deletes package-named storage folders, writes appType, blanks the stored domain, token,
 * upload and user-info values, and asks the user to restart.
 */
package com.ixvador.module_setting.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.ixvador.R;
import com.ixvador.activity.dialog.UpdateAppDialog;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.databinding.ActivityAboutUsBinding;
import com.ixvador.module_setting.SettingModel;
import com.ixvador.module_webview.LoadWebActivity;
import com.ixvador.widget.dialog.IOSDialog;

import app.storage.SpUtils;
import com.ixvador.utils.ActivityUtils;
import app.util.ToastUtils;
import app.util.StorageUtils;
import app.click.ClickFilter;

public class AboutUsActivity extends BaseMvcActivity<ActivityAboutUsBinding, SettingModel> {

    /**
     * Tag passed to checkAppUpdate; onMessageResponse compares against it so that replies to other
     * requests are ignored here.
     */
    private final String updateTag = "upApp";

    /**
     * Counts taps on the version label. It is post-incremented and compared with 7, so it runs 0
     * through 7 before the password dialog appears, then goes back to 0.
     */
    private int clickCount = 0;
    /**
     * Both storage permissions must be granted before the package folder under the external
     * storage root is deleted. The external cache folder is deleted without this check.
     */
    private String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, };

    //实例化
    @Override
    public SettingModel setModel() {
        return new SettingModel(this);
    }

    @Override
    public @NonNull ActivityAboutUsBinding setViewBinding() {
        return ActivityAboutUsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void addOnclickListener() {
        // The activity handles clicks on all four rows itself, and onClick tells them apart by
        // view id.
        binding.tvCheckUpdate.setOnClickListener(this);
        binding.tvUserAgreement.setOnClickListener(this);
        binding.tvIxvadorPolicy.setOnClickListener(this);
        binding.tvVipAgreement.setOnClickListener(this);
    }

    @Override
    public void init() {
        binding.includeTitle.tvTitle.setText("关于我们");
        binding.tvVersionCode.setText("v" + ActivityUtils.getVersionName(mContext));
        //多次点击版本号后输入密码进入环境切换
        binding.tvVersionCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps one to seven read 0 to 6 and only increment. The eighth tap reads 7,
                // matches, and resets the counter to 0 before the dialog is built.
                if (clickCount++ == 7) {
                    clickCount = 0;
                    IOSDialog iosDialog = new IOSDialog(mContext).builder();
                    // The hint is set on the edit field directly, before the builder chain enables
                    // the edit box.
                    iosDialog.edit_msg.setHint("请输入密码");
                    iosDialog.setGone().setCancelable(false).setTitle("请输入密码")
                            .setShowEdit()
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", R.color.theme_orange, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String pwd = iosDialog.edit_msg.getText().toString();
                                    // Empty input and a wrong password each show a toast. Only an
                                    // exact match with the fixed string opens the environment
                                    // list. Whichever branch runs, the password dialog is
                                    // dismissed at the end.
                                    if (!TextUtils.isEmpty(pwd)) {
                                        if ("DEBUG_PASSWORD_PLACEHOLDER".equals(pwd)) {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(AboutUsActivity.this);
                                            // Item 0 writes appType "0" and item 1 writes appType
                                            // "1". Apart from that value, both branches delete the
                                            // same folders and blank the same preference keys.
                                            builder.setItems(new String[]{"测试环境切换", "正式环境切换"}, new DialogInterface.OnClickListener() {
                                                @SuppressLint("CheckResult")
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    if (which == 0) {
                                                        // Removes the package-named folder inside the app's
                                                        // external cache directory, then the one at the
                                                        // external storage root if permission allows.
                                                        StorageUtils.deleteDir(mContext.getExternalCacheDir() +
                                                                "/" + mContext.getPackageName());
                                                        if(StorageUtils.hasPermissions(mContext, storagePermissions)) {
                                                            StorageUtils.deleteDir(Environment.getExternalStorageDirectory() + "/" + mContext.getPackageName());
                                                        }
                                                        //切换云端
                                                        SpUtils.put(mContext, "appType", "0");


                                                        //切换默认图片链接
                                                        SpUtils.put(mContext, "img_domain", "");
                                                        //切换默认视频链接
                                                        SpUtils.put(mContext, "video_domain", "");

                                                        //切换默认头像链接
                                                        SpUtils.put(mContext, "avatar_upload_link", "");
                                                        SpUtils.put(mContext, "avatar_upload_host", "");

                                                        //请求token清空
                                                        SpUtils.put(mContext, "token", "");
                                                        //切换其他地址清空
                                                        SpUtils.put(mContext, "privateUploadUrl", "");
                                                        //用户信息清空
                                                        SpUtils.put(mContext, "sp_user_info", "");
                                                        // The branch only deletes folders and rewrites
                                                        // stored values. Nothing restarts here, so the toast
                                                        // asks the user to relaunch.
                                                        ToastUtils.show("请退出重新启动应用");
                                                        dialog.dismiss();
                                                    } else if (which == 1) {
                                                        StorageUtils.deleteDir(mContext.getExternalCacheDir() +
                                                                "/" + mContext.getPackageName());
                                                        if(StorageUtils.hasPermissions(mContext, storagePermissions)) {
                                                            StorageUtils.deleteDir(Environment.getExternalStorageDirectory() + "/" + mContext.getPackageName());
                                                        }
                                                        //切换云端
                                                        SpUtils.put(mContext, "appType", "1");
                                                        //切换默认图片链接
                                                        SpUtils.put(mContext, "img_domain", "");
                                                        //切换默认视频链接
                                                        SpUtils.put(mContext, "video_domain", "");

                                                        //切换默认头像链接
                                                        SpUtils.put(mContext, "avatar_upload_link", "");
                                                        SpUtils.put(mContext, "avatar_upload_host", "");

                                                        //请求token清空
                                                        SpUtils.put(mContext, "token", "");
                                                        //切换其他地址清空
                                                        SpUtils.put(mContext, "privateUploadUrl", "");
                                                        //用户信息清空
                                                        SpUtils.put(mContext, "sp_user_info", "");
                                                        ToastUtils.show("请退出重新启动应用");
                                                        dialog.dismiss();
                                                    }
                                                }
                                            });
                                            // The window is fetched and adjusted after show().
                                            // This pins the list to the bottom edge at full width
                                            // and wrap-content height, with a 0.4 dim behind it.
                                            AlertDialog dialog = builder.create();
                                            dialog.show();
                                            Window dialogWindow = dialog.getWindow();
                                            dialogWindow.setGravity(Gravity.BOTTOM);
                                            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                                            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                                            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                            lp.alpha = 1.0f;
                                            lp.dimAmount = 0.4f;
                                            dialogWindow.setAttributes(lp);
                                        } else {
                                            ToastUtils.show("密码错误");
                                        }
                                    } else {
                                        ToastUtils.show("密码不能为空");
                                    }
                                    iosDialog.dismiss();
                                }
                            }).show();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // isFastClick is keyed on the view id, so a rapid repeat tap on the same row is dropped
        // before any request or navigation starts.
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_check_update:
                // The loading indicator shown here is hidden in onMessageResponse once the reply
                // tagged updateTag arrives.
                showLoading();
                mModel.checkAppUpdate(updateTag);
                break;
            case R.id.tv_user_agreement:
                // Each row opens the same web activity, differing only in the agreement code in
                // the URL and the title; the other arguments are null.
                LoadWebActivity.start(mContext, "https://h5.app.example/agreement/?code=91", null, "用户服务协议", null, null);
                break;
            case R.id.tv_ixvador_policy:
                LoadWebActivity.start(mContext, "https://h5.app.example/agreement/?code=86", null, "云盘隐私政策", null, null);
                break;
            case R.id.tv_vip_agreement:
                LoadWebActivity.start(mContext, "https://h5.app.example/agreement/?code=89", null, "会员增值服务协议", null, null);
                break;
        }
    }

    @Override
    public void onMessageResponse(String requestTag) {
        if (updateTag.equals(requestTag)) {
            hideLoading();
            // A server version of "0" means no update. Any other value is parsed as a decimal
            // integer and compared with the installed version code. For example, local 12 against
            // server "13" shows UpdateAppDialog, while server "12" shows the up-to-date toast.
            if (!mModel.appUpdate.getServer_version().equals("0")) {
                if (ActivityUtils.getVersionCode(mContext) < Integer.parseInt(mModel.appUpdate.getServer_version())) {
                    new UpdateAppDialog(mContext, mModel.appUpdate).create().show();
                } else {
                    ToastUtils.show("已是最新版本");
                }
            } else {
                ToastUtils.show("已是最新版本");
            }
        }
    }
}
