/*
 * Receives one or several files shared from another app, resolves each content URI to a file path
 * and queues the paths in fileList. onCreate sends users without a token to login and closes the
 * page when neither a single nor a list stream extra is present. It routes ACTION_SEND to
 * uploadSingle and ACTION_SEND_MULTIPLE to uploadAll when the MIME type passes the prefix check.
 * Tapping the upload label runs checkPermission. Once storage access is granted and the network is
 * up, the path list goes to PrivateDownLoadActivity and this page finishes.
 */
package com.ixvador.share;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.ixvador.R;
import com.ixvador.Login_Module.activity.LoginActivity;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.privatecloud.ui.PrivateDownLoadActivity;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.video.upload.FileUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JuMaoUploadActivity extends BaseActivity {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvUpload)
    TextView tvUpload;
    @BindView(R.id.tvNum)
    TextView tvNum;

    /**
     * Paths in the order they arrive from the intent, with no deduplication; the Serializable cast
     * when passing it on works because the field holds an ArrayList.
     */
    List<String> fileList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ju_mao_upload);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .init();
        ImmersionBar.with(this)
                .fullScreen(false)
                .navigationBarColor(R.color.white)
                .init();

        mToolbar.setNavigationIcon(null);
        tv_title.setText("飞猫盘");
        // An empty token routes to LoginActivity through toActivityFinish, and the rest of
        // onCreate still runs.
        if (StringUtil.isEmpty(token)) {
            toActivityFinish(LoginActivity.class);
        }

        // 接受其他应用转发过来的信息
        Intent intent = getIntent();
        if (intent != null) {
            // 没有附带文件则关闭页面
            if (intent.getParcelableExtra(Intent.EXTRA_STREAM) == null
                    && intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM) == null) {
                finish();
            }
            String action = intent.getAction();// 获得Action
            // 获得传送过来的数据类型 比如是图片 就为image/*
            String type = intent.getType();
            boolean flag = type != null && (type.startsWith("text/") || type.startsWith("image/") || type.startsWith("video/") || type.startsWith("audio/") || type.startsWith("application/") || type.startsWith("*/"));
            // 如果不为空且类型为文件
            if (Intent.ACTION_SEND.equals(action) && type != null) {
                // 获得系统传来的文件路径信息,然后对URI进行解析
                if (flag) {
                    uploadSingle(intent);
                }
            } else if (Intent.ACTION_SEND_MULTIPLE.equals(action)
                    && type != null) {
                if (flag) {
                    uploadAll(intent);
                }
            }
        }

        ivAvatar.setImageResource(R.mipmap.icon_files);
        tvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission request runs only when ClickUtils.isFastClick returns true.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                checkPermission();
            }
        });
    }

    /**
     * 检查权限
     */
    private void checkPermission() {
        // 申请存储权限
        XXPermissions.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Both conditions must hold; otherwise nothing happens and the page stays
                        // open.
                        if (ActivityUtils.isNetworkAvailable(mContext) && !ArrayUtils.isNullOrEmpty(fileList)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("flag", "1");
                            bundle.putString("Tag", "1");
                            // foldId "0" travels with "flag" and "Tag" set to "1", and the paths
                            // go under "fileList".
                            bundle.putString("foldId", "0");
                            bundle.putSerializable("fileList", (Serializable) fileList);
                            toActivity(PrivateDownLoadActivity.class, bundle);
                            // Finishing after the next screen starts keeps this page out of the
                            // back stack.
                            finish();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true after a permanent refusal; only then is the settings page
                        // opened, otherwise a toast asks again.
                        if (never) {
                            TToast.show("被永久拒绝授权，请手动授予文件读写权限，否则无法正常使用本应用");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(JuMaoUploadActivity.this, permissions);
                        } else {
                            TToast.show("请允许文件读写权限，否则无法正常使用本应用");
                        }
                    }
                });
    }

    /**
     * 一次处理多个文件
     */
    private void uploadAll(Intent intent) {
        // 解析系统传来的文件路径列表
        ArrayList<Uri> imageList = intent
                .getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        if (!ArrayUtils.isNullOrEmpty(imageList)) {
            // The label counts URIs, not resolved paths: sharing three items shows "3个文件" and
            // appends three entries, one per URI in order.
            tvNum.setText(imageList.size() + "个文件");
            for (Uri uri : imageList) {
                String path = FileUtils.getPath(mContext, uri);
                fileList.add(path);
            }
        }
    }

    /**
     * 一次处理单个文件
     */
    private void uploadSingle(Intent intent) {
        // 获得系统传来的文件URI路径
        Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (!StringUtil.isEmpty(uri)) {
            tvNum.setText("1个文件");

            // The resolved path is appended without further checks, as uploadAll does for each
            // item.
            String path = FileUtils.getPath(mContext, uri);
            fileList.add(path);
        }

    }

}
