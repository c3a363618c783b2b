/*
 * Hosts the cloud screen: a four-page pager of cloud, workstation, share and collection fragments,
 * kept in step with a radio group that also sets the search scope and hint. The scan button checks
 * the network and camera permission, then launches a QR scanner. onActivityResult routes the
 * scanned JSON by its ty field to login, skip or download screens; download lookups are answered
 * later through onMessageResponse. The collection icon opens an upload dialog, and the choice made
 * there arrives in uploadClick and leads to an image picker, a file selector, an edit dialog or
 * the scanner. A picked image is appended to the stored upload list before the transfer list
 * screen opens, and an EventBus event with flag "6" closes the screen.
 */
package com.ixvador.feimao_Module.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.activity.ActivePageActivity;
import com.ixvador.activity.AuthorizationLoginActivity;
import com.ixvador.module_bind.activity.BindPhoneActivity;
import com.ixvador.activity.ScanSkipActivity;
import com.ixvador.FM_Module.ui.DownHisActivity;
import com.ixvador.activity.cloud.DownLoadActivity;
import com.ixvador.FM_Module.ui.DownLoadListActivity;
import com.ixvador.adapter.CloudPagerAdapter;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.MainMessEvent;
import com.ixvador.FM_Module.dialog.FeiMaoUploadDialog;
import com.ixvador.interfaces.OnFeiMaoUploadCompleted;
import com.ixvador.FM_Module.fragment.CloudFragment;
import com.ixvador.FM_Module.fragment.ShareFragment;
import com.ixvador.FM_Module.fragment.CollectFragment;
import com.ixvador.FM_Module.fragment.WorkStationFragment;
import com.ixvador.FM_Module.dialog.showEditScanDialog;
import com.ixvador.jingfile_module.model.HomeModel;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.BfupModel;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.privatecloud.interfaces.BusinessResponse;
import com.ixvador.privatecloud.ui.FileSearchActivity;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.video.upload.FileUtils;
import com.ixvador.utils.SPUtil;
import app.storage.SpUtils;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.file.FileManager;
import com.ixvador.library_fileselect.FileSelector;
import com.ixvador.utils.okhttp.okhttpsever.upload.UploadManager;
import com.ixvador.utils.okhttp.okhttpsever.upload.UploadMyInfo;
import com.ixvador.widget.BorderRelativeLayout;
import com.ixvador.utils.GlideEngine;
import com.ixvador.widget.NoScrollViewPager;
import com.ixvador.widget.dialog.IOSDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * Receives HomeModel results through onMessageResponse and upload option codes through
 * uploadClick.
 */
public class FeiMaoCloudActivity extends BaseActivity implements BusinessResponse, OnFeiMaoUploadCompleted {
    @BindView(R.id.action_saoyisao)
    ImageView action_saoyisao;
    @BindView(R.id.action_down)
    ImageView action_down;
    @BindView(R.id.action_downhis)
    ImageView action_downhis;
    @BindView(R.id.search_view)
    BorderRelativeLayout search_view;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.tvSearch)
    TextView tvSearch;

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mRb01)
    RadioButton mRb01;
    @BindView(R.id.mRb02)
    RadioButton mRb02;
    @BindView(R.id.mRb03)
    RadioButton mRb03;
    @BindView(R.id.mRb04)
    RadioButton mRb04;
    @BindView(R.id.status_bar_view01)
    View status_bar_view01;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    /**
     * Looked up with findViewById in initView rather than bound by annotation, like mViewPager
     * below.
     */
    RadioGroup mRadioGroup;
    NoScrollViewPager mViewPager;
    private WorkStationFragment workStationFragment;
    private CollectFragment starFragment;
    private List<Fragment> list;
    private ShareFragment shareListFragment;
    private CloudFragment cloud2Fragment;
    @BindView(R.id.ivCollection)
    ImageView ivCollection;
    private IOSDialog mDialog;
    private HomeModel mHomeModel;
    /**
     * Replaced wholesale by the stored list each time an image is picked, so it mirrors what is
     * persisted under the "upload" key.
     */
    private List<UploadMyInfo> uploadList = new ArrayList<>();
    private File file;
    /**
     * Search scope key sent to FileSearchActivity; it starts as "feimaopan" in refresh and follows
     * the checked radio button.
     */
    private String flag;
    /**
     * Request code for the scanner launched in toScan, matched in onActivityResult.
     */
    private int REQUEST_CODE_SCAN = 111;
    public static final int REUEST_CODDE = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fei_mao_cloud);
        // Paired with the unregister in onDestroy; without that pair the bus would keep delivering
        // events to a destroyed activity.
        EventBus.getDefault().register(this);
        ImmersionBar.setStatusBarView(FeiMaoCloudActivity.this, status_bar_view);
        ImmersionBar.with(this).fullScreen(false)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.default_window_background)
                .statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true).keyboardEnable(false)
                .init();
        mHomeModel = new HomeModel(mContext);
        // Model results come back through onMessageResponse; the lifecycle observer lets the model
        // follow this activity's lifecycle.
        mHomeModel.addResponseListener(this);
        getLifecycle().addObserver(mHomeModel);
        initView();
    }

    private void initView() {
        mDialog = new IOSDialog(mContext).builder();
        // refresh uses mViewPager and mRadioGroup, so both lookups must happen before it is
        // called.
        mViewPager = findViewById(R.id.mViewPager01);
        mViewPager.setNoScroll(false);
        mRadioGroup = findViewById(R.id.mRadioGroup);
        refresh();
        action_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Tag "0" with an empty path opens the list directly; the picked-image flow in
                // onActivityResult uses Tag "1" with a real path.
                bundle.putString("flag", "0");
                bundle.putString("path", "");
                bundle.putString("Tag", "0");
                toActivity(DownLoadListActivity.class, bundle);
            }
        });
        search_view.setContentColorResource01(getResources().getColor(R.color.white));
        search_view.setStrokeColor01(getResources().getColor(R.color.white));
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // flag is read at click time, so the search uses whichever tab is currently
                // selected.
                bundle.putString("flag", flag);
                toActivity(FileSearchActivity.class, bundle);
            }
        });
        ivCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new dialog and keeps it in uploadDialog; getUploadToken does
                // the same after a successful token fetch.
                uploadDialog = new FeiMaoUploadDialog(FeiMaoCloudActivity.this);
                uploadDialog.BottomDialog(mContext);
            }
        });
        action_downhis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(DownHisActivity.class);
            }
        });
    }

    @OnClick({R.id.llBack, R.id.action_saoyisao})
    public void onClick(View v) {
        // A tap that counts as a fast repeat is ignored.
        if (!ClickUtils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.action_saoyisao:
                // Without a network connection the tap does nothing and shows no message.
                if (ActivityUtils.isNetworkAvailable(mContext)) {
                    checkCameraPermission();
                }
                break;
            case R.id.llBack:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MainMessEvent event) {
        if (event == null) {
            return;
        }
        // Events with any other flag leave the screen open.
        if (event.getFlag().equals("6")) {
            finish();
        }
    }

    private void refresh() {
        cloud2Fragment = new CloudFragment();
        workStationFragment = new WorkStationFragment();
        starFragment = new CollectFragment();
        shareListFragment = new ShareFragment();
        // Page order is 0 cloud, 1 workstation, 2 share, 3 star; onPageSelected maps pages 2 and 3
        // to the share and bookmark buttons and other pages to the radio child at the same index.
        list = new ArrayList<>();
        list.add(cloud2Fragment);
        list.add(workStationFragment);
        list.add(shareListFragment);
        list.add(starFragment);
        // The default scope and hint match page 0, which the pager shows first.
        flag = "feimaopan";
        tvSearch.setText("搜索飞猫盘文件");
        mViewPager.setAdapter(new CloudPagerAdapter(getSupportFragmentManager(), list));
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // mRb03 goes to page 3 and mRb04 to page 2, the inverse of the mapping in
                // onPageSelected, so the two listeners agree on which button owns which page.
                switch (checkedId) {
                    case R.id.mRb01:
                        tvSearch.setText("搜索飞猫盘文件");
                        mViewPager.setCurrentItem(0);
                        flag = "feimaopan";
                        break;
                    case R.id.mRb02:
                        mViewPager.setCurrentItem(1);
                        tvSearch.setText("搜索操作台文件");
                        flag = "caozuotai";
                        break;
                    case R.id.mRb03:
                        mViewPager.setCurrentItem(3);
                        tvSearch.setText("搜索收藏文件");
                        flag = "shoucang";
                        break;
                    case R.id.mRb04:
                        mViewPager.setCurrentItem(2);
                        tvSearch.setText("搜索分享文件");
                        flag = "fenxiang";
                        break;
                }
            }
        });

        // With a limit of 4, every page's fragment stays retained, so swiping between tabs does
        // not recreate them.
        mViewPager.setOffscreenPageLimit(list.size());
        /**
         * 进行监听
         */
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: swiping to page 2 checks mRb04, whose listener sets page 2 again and
                // switches flag to "fenxiang" and the hint to the share text. Pages 0 and 1 take
                // group children 0 and 1, so those children must be mRb01 and mRb02 in that order
                // for the scope to match.
                int checkId = position == 2 ? R.id.mRb04
                        : position == 3 ? R.id.mRb03 : mRadioGroup.getChildAt(position).getId();
                mRadioGroup.check(checkId);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void checkPermission() {
        // Requests all-files access; only when it is granted does the file selector open.
        XXPermissions.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                        // Allows one file, rooted at external storage and limited to the listed
                        // extensions; the selection is returned through the selector's own result.
                        FileSelector.create(FeiMaoCloudActivity.this)
                                .isChooseFile(true)
                                .setMaxNum(1)
                                .setTitle("选择文件")
                                .setRootPath(rootPath)
                                .setFileFilter(new String[]{"jpg", "png", "ico", "bmp", "gif", "jpeg",
                                        "apk", "ipa", "dmg",
                                        "exe", "txt", "xlsx",
                                        "docx", "doc", "ppt", "pptx", "rar",
                                        "xls", "zip", "7z", "tar", "iso", "dmg", "gz", "bz2",
                                        "psd", "pdf", "xmind", "ai"})
                                .startForResult();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the system will not ask again, so the user is sent to
                        // the app's permission settings instead.
                        if (never) {
                            TToast.show("被永久拒绝授权，请手动文件读写权限，否则无法正常使用本应用");
                            XXPermissions.startPermissionActivity(FeiMaoCloudActivity.this, permissions);
                        } else {
                            TToast.show("请允许文件读写权限，否则无法正常使用本应用");
                        }
                    }
                });
    }

    private void checkCameraPermission() {
        XXPermissions.with(this)
                .permission("android.permission.CAMERA")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The scanner opens only after camera access is granted; a denial shows a
                        // toast instead.
                        toScan();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            TToast.show("被永久拒绝授权，请手动授予拍照权限，否则无法正常使用本应用");
                            XXPermissions.startPermissionActivity(FeiMaoCloudActivity.this, permissions);
                        } else {
                            TToast.show("请允许拍照权限，否则无法正常使用本应用");
                        }
                    }
                });
    }

    private void toScan() {
        Intent intent = new Intent(mContext, CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setReactColor(R.color.button_confirm);  // 设置扫描框四个角的颜色
        config.setFrameLineColor(R.color.button_confirm);  // 设置扫描框边框颜色
        config.setScanLineColor(R.color.button_confirm);    // 设置扫描线的颜色
        config.setFullScreenScan(false);// 是否全屏扫描
        config.setShowbottomLayout(false);
        // The config travels under the "zxingConfig" key; the decoded text returns to
        // onActivityResult under REQUEST_CODE_SCAN as the "codedContent" extra.
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SCAN) {
                if (data != null) {
                    String content = data.getStringExtra("codedContent");
                    try {
                        // The scanned text must be a JSON object; anything else throws
                        // JSONException, which is caught below and shown as a toast.
                        JSONObject object = new JSONObject(content);
                        // optString yields an empty string when ty is absent, which falls through
                        // to the default branch and toScanLogin.
                        String ty = object.optString("ty");
                        object.optString("cd");
                        switch (ty) {
                            case "11":
                                toActivity(ActivePageActivity.class);
                                break;
                            case "1":
                            case "2":
                            case "8":
                            case "10":
                                Bundle loginBundle = new Bundle();
                                // The whole scanned JSON text is passed as "cd", not just its cd
                                // field.
                                loginBundle.putString("cd", content);
                                loginBundle.putString("ty", ty);
                                loginBundle.putString("flag", "1");
                                toActivity(AuthorizationLoginActivity.class, loginBundle);
                                break;
                            case "12":
                            case "13":
                                Bundle bundle = new Bundle();
                                bundle.putString("cd", content);
                                bundle.putString("ty", ty);
                                toActivity(ScanSkipActivity.class, bundle);
                                break;
                            case "5":
                                // The result arrives asynchronously through onMessageResponse,
                                // tagged with TO_SCANDOWN.
                                mHomeModel.toScanDown(TO_SCANDOWN, content);
                                break;
                            default:
                                mHomeModel.toScanLogin(content);
                                break;
                        }
                    } catch (JSONException e) {
                        TToast.show("解析失败，不识别当前二维码");
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == 909) {
                List<LocalMedia> photos = PictureSelector.obtainMultipleResult(data);
                if (photos != null) {
                    // The picker runs in single-selection mode, so only the first entry is read.
                    String path = photos.get(0).getRealPath();
                    // Content URIs are converted to a file path; a conversion that yields an empty
                    // path skips the rest of this branch.
                    if (path.contains("content://")) {
                        Uri uri = Uri.parse(path);
                        path = FileUtils.getFilePathByUri_BELOWAPI11(uri, mContext);
                    }
                    if (!StringUtil.isEmpty(path)) {
                        file = new File(path);
                        Long fileS = file.length();
                        // The limit is 30 * 1024 * 1024 = 31457280 bytes; a file of exactly
                        // 31457280 bytes gives a difference of 0 and passes, while 31457281 gives
                        // 1 and is rejected.
                        if (fileS - 30L * 1024 * 1024 > 0) {
                            TToast.show("您选择的文件过大，APP端暂只支持30M以内大小的文件，请前往PC端上传");
                            return;
                        }
                        // The current timestamp becomes the new entry's id.
                        String ID = String.valueOf(StringUtil.Timestamp.getTimestamp(new Date(System.currentTimeMillis())));
                        // Starts from the persisted upload list when it has entries, otherwise
                        // from a new empty list.
                        if (SPUtil.getDataList(MyApplication.mContext, "upload", UploadMyInfo.class).size() > 0) {
                            uploadList = SPUtil.getDataList(MyApplication.mContext, "upload", UploadMyInfo.class);
                        } else {
                            uploadList = new ArrayList<>();
                        }
                        UploadMyInfo myInfo = new UploadMyInfo();
                        myInfo.setId(ID);
                        myInfo.setType(FileManager.getMIMEType(file));
                        myInfo.setName(file.getName());
                        // The new entry starts in state NONE, with the resolved file path as its
                        // task key.
                        myInfo.setState(UploadManager.NONE);
                        myInfo.setTaskKey(path);
                        uploadList.add(myInfo);
                        // The whole list is written back, so the new entry is saved together with
                        // the earlier ones.
                        SPUtil.setDataList(MyApplication.mContext, "upload", uploadList);
                        Bundle bundle = new Bundle();
                        // The screen receives the path as the picker returned it, while the task
                        // key holds the converted path.
                        bundle.putString("path", photos.get(0).getRealPath());
                        bundle.putString("Tag", "1");
                        Intent intent = new Intent(mContext, DownLoadListActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * Fetches upload credentials for the current login token; on success it stores them and opens
     * the upload dialog.
     */
    private void getUploadToken() {
        RetrofitUtil.getInstance().bfup(MyApplication.getToken(), new Subscriber<BaseResponse<BfupModel>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Only DataResultException is handled: status "40001" offers a dialog leading to
                // phone binding, and other statuses show a network toast. Other error types
                // produce no feedback.
                if (e instanceof DataResultException) {
                    DataResultException resultException = (DataResultException) e;
                    if (resultException.getStatus().equals("40001")) {
                        mDialog.setGone().setTitle("提示")
                                .setMsg(resultException.getMsg())
                                .setNegativeButton("取消", R.color.button_confirm, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mDialog.dismiss();
                                    }
                                }).setPositiveButton("去绑定", R.color.button_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                toActivity(BindPhoneActivity.class);
                                mDialog.dismiss();
                            }
                        }).show();
                    } else {
                        TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                    }
                }
            }

            @Override
            public void onNext(BaseResponse<BfupModel> bfupModelBaseResponse) {
                // Only status "1" counts as success; the three values are saved under the keys
                // upuid, uptoken and upurl before the dialog opens.
                if (bfupModelBaseResponse.getStatus().equals("1")) {
                    SpUtils.put(mContext, "upuid", bfupModelBaseResponse.getData().getUpuid());
                    SpUtils.put(mContext, "uptoken", bfupModelBaseResponse.getData().getUptoken());
                    SpUtils.put(mContext, "upurl", bfupModelBaseResponse.getData().getUpurl());
                    uploadDialog = new FeiMaoUploadDialog(FeiMaoCloudActivity.this);
                    uploadDialog.BottomDialog(mContext);
                }
            }
        });
    }

    /**
     * Tag shared by the toScanDown request and onMessageResponse, which matches on it.
     */
    public final String TO_SCANDOWN = "toScanDown";

    @Override
    public void onMessageResponse(String url) {
        // Responses with any other tag are ignored.
        if (url.equals(TO_SCANDOWN)) {
            Bundle bundle = new Bundle();
            // Relies on mHomeModel.scanCode having been filled by the model when this tag arrives.
            bundle.putString("id", mHomeModel.scanCode.getFid());
            bundle.putString("flag", "1");
            toActivity(DownLoadActivity.class, bundle);
        }
    }

    private FeiMaoUploadDialog uploadDialog;

    @Override
    public void uploadClick(int flag) {
        // Code 4 reaches the same camera check as the scan button, but without the fast-click and
        // network checks; codes other than 1 to 4 do nothing.
        switch (flag) {
            case 1:
                // Opens the gallery for one image without a camera entry, with a 1:1 aspect ratio
                // and Glide loading; the pick returns to onActivityResult under 909.
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).isCamera(false).selectionMode(PictureConfig.SINGLE).withAspectRatio(1, 1).loadImageEngine(GlideEngine.createGlideEngine()).forResult(909);
                break;
            case 2:
                checkPermission();
                break;
            case 3:
                new showEditScanDialog().CenterDialog(mContext);
                break;
            case 4:
                checkCameraPermission();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops bus events from reaching the activity during
        // teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (mDialog != null) {
            mDialog = null;
        }
    }
}
