/*
 * Receives one file shared from another app, resolves its content URI to a file path and presents
 * it as a single pending upload. onCreate sends users without a token to the login page and closes
 * the page when no stream extra is attached. Only an ACTION_SEND whose MIME type starts with
 * text/, image/, video/, audio/ or application/ is handed to uploadSingle, which stores the
 * resolved path in a field. The permission callback in checkPermission reads that field: once
 * storage access is granted, the network is up and the path is non-empty, it appends an upload
 * record to the list persisted under "upload" and opens DownLoadListActivity with the path.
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

import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.FM_Module.ui.DownLoadListActivity;
import com.ixvador.Login_Module.activity.LoginActivity;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.SPUtil;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.file.FileManager;
import com.ixvador.utils.video.upload.FileUtils;
import com.ixvador.utils.okhttp.okhttpsever.upload.UploadManager;
import com.ixvador.utils.okhttp.okhttpsever.upload.UploadMyInfo;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FeiMaoUploadActivity extends BaseActivity {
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
     * Set by uploadSingle from the shared URI; while it is null or empty the grant callback does
     * nothing.
     */
    private String path;
    /**
     * Working copy of the persisted "upload" list, read again from SPUtil on every grant, so
     * earlier contents of this field never carry over.
     */
    private List<UploadMyInfo> uploadList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fei_mao_upload);
        // Reserves the status-bar placeholder view; the two ImmersionBar chains then give a white
        // status bar and a white navigation bar without a full-screen layout.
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
        // An empty token routes to LoginActivity through toActivityFinish, and onCreate still
        // continues past this call.
        if (StringUtil.isEmpty(token)) {
            toActivityFinish(LoginActivity.class);
        }

        // 接受其他应用转发过来的信息
        Intent intent = getIntent();
        if (intent != null) {
            String action = intent.getAction();// 获得Action
            // 获得传送过来的数据类型 比如是图片 就为image/*
            String type = intent.getType();
            // 没有附带文件则关闭页面
            if (intent.getParcelableExtra(Intent.EXTRA_STREAM) == null) {
                // finish() only marks the activity to close, so the type check and uploadSingle
                // below still run on the same intent.
                finish();
            }
            boolean flag = type != null && (type.startsWith("text/") || type.startsWith("image/") || type.startsWith("video/") || type.startsWith("audio/") || type.startsWith("application/"));
            // 如果不为空且类型为文件
            if (Intent.ACTION_SEND.equals(action) && type != null && flag) {
                // 获得系统传来的文件路径信息,然后对URI进行解析
                uploadSingle(intent);
            }
        }

        ivAvatar.setImageResource(R.mipmap.icon_files);
        tvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                }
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
                        if (ActivityUtils.isNetworkAvailable(mContext) && !StringUtil.isEmpty(path)) {
                            // The record id comes from the current time through
                            // StringUtil.Timestamp.
                            String id = String.valueOf(StringUtil.Timestamp.getTimestamp(new Date(System.currentTimeMillis())));
                            // An empty stored list is replaced by a new ArrayList before the new
                            // record is added.
                            uploadList = SPUtil.getDataList(MyApplication.mContext, "upload", UploadMyInfo.class);
                            if (uploadList.size() > 0) {
                                uploadList = SPUtil.getDataList(MyApplication.mContext, "upload", UploadMyInfo.class);
                            } else {
                                uploadList = new ArrayList<>();
                            }
                            File file = new File(path);
                            UploadMyInfo uploadMyInfo = new UploadMyInfo();
                            uploadMyInfo.setId(id);
                            uploadMyInfo.setType(FileManager.getMIMEType(file));
                            uploadMyInfo.setName(file.getName());
                            uploadMyInfo.setState(UploadManager.NONE);
                            // The path is also the task key, and no existing entry is looked up,
                            // so sharing the same file twice stores two records with the same key.
                            uploadMyInfo.setTaskKey(path);
                            uploadList.add(uploadMyInfo);
                            // The whole list, new record included, is written back under "upload"
                            // before the next screen opens.
                            SPUtil.setDataList(MyApplication.mContext, "upload", uploadList);

                            // Extras for DownLoadListActivity: the file path, plus "flag" and
                            // "Tag", both set to "1".
                            Bundle bundle = new Bundle();
                            bundle.putString("path", path);
                            bundle.putString("flag", "1");
                            bundle.putString("Tag", "1");
                            Intent byteActivity = new Intent(mContext, DownLoadListActivity.class);
                            byteActivity.putExtras(bundle);
                            startActivity(byteActivity);
                            // Finishing after the list screen starts keeps this page out of the
                            // back stack.
                            finish();
                        }

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true after a permanent refusal; only then is the system
                        // permission settings page opened, otherwise a toast asks again.
                        if (never) {
                            TToast.show("被永久拒绝授权，请手动授予文件读写权限，否则无法正常使用本应用");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(FeiMaoUploadActivity.this, permissions);
                        } else {
                            TToast.show("请允许文件读写权限，否则无法正常使用本应用");
                        }
                    }
                });
    }

    /**
     * 一次处理单个文件
     */
    private void uploadSingle(Intent intent) {
        // 获得系统传来的文件URI路径
        Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        // A missing stream URI leaves the label and path unset; the label is fixed at one file
        // because ACTION_SEND carries a single stream.
        if (!StringUtil.isEmpty(uri)) {
            tvNum.setText("1个文件");
            path = FileUtils.getPath(mContext, uri);
        }

    }

}
