/*
 * Runs the cloud screen: a pager of three or four fragments driven by a RadioGroup tab bar, plus
 * toolbar buttons for the download list, search, upload and download history. onCreate asks
 * PublicModel for user info, and replies come back by tag to onMessageResponse. There protag and
 * pro_switch are read and refresh() builds the pages, leaving out the workstation tab when
 * pro_switch is "0". The flag field tracks the current tab and picks the search activity. Upload
 * choices from FeiMaoUploadDialog arrive in uploadClick, and their picker or scanner results
 * arrive in onActivityResult, which routes scan payloads by their "ty" field and queues picked
 * images in the stored "upload" list.
 */
package com.ixvador.FM_Module.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvador.FM_Module.adapter.cloud.CloudPagerAdapter;
import com.ixvador.FM_Module.dialog.FeiMaoUploadDialog;
import com.ixvador.FM_Module.dialog.showEditScanDialog;
import com.ixvador.FM_Module.dialog.showFoldCreateDialog;
import com.ixvador.FM_Module.fragment.CloudFragment;
import com.ixvador.FM_Module.fragment.CollectFragment;
import com.ixvador.FM_Module.fragment.ShareFragment;
import com.ixvador.FM_Module.fragment.WorkStationFragment;
import com.ixvador.Login_Module.activity.ScanSkipActivity;
import com.ixvador.MyApplication;
import com.ixvador.activity.ActivePageActivity;
import com.ixvador.R;
import com.ixvador.activity.AuthorizationLoginActivity;
import com.ixvador.activity.search.CloudSeachActivity;
import com.ixvador.activity.search.ShareSearchActivity;
import com.ixvador.activity.search.StarSeachActivity;
import com.ixvador.activity.search.WorkSeachActivity;
import com.ixvador.annotation.BindEventBus;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.MainMessEvent;
import com.ixvador.interfaces.IPermissionsCallback;
import com.ixvador.interfaces.OnFeiMaoUploadCompleted;
import com.ixvador.network.model.FMModel;
import com.ixvador.network.model.PublicModel;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.video.upload.FileUtils;
import com.ixvador.utils.GlideEngine;
import com.ixvador.utils.SPUtil;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.file.FileManager;
import com.ixvador.utils.okhttp.okhttpsever.upload.UploadManager;
import com.ixvador.utils.okhttp.okhttpsever.upload.UploadMyInfo;
import com.ixvador.widget.BorderRelativeLayout;
import com.ixvador.widget.BorderTextView;
import com.ixvador.widget.NoScrollViewPager;
import com.ixvador.widget.dialog.IOSDialog;
import com.ixvador.library_fileselect.FileSelector;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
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

import q.rorbin.badgeview.QBadgeView;

@BindEventBus
public class FeiMaoCloudActivity extends BaseActivity<FMModel> implements OnFeiMaoUploadCompleted {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.mRb01)
    RadioButton mRb01;
    @BindView(R.id.mRb02)
    RadioButton mRb02;
    @BindView(R.id.mRb03)
    RadioButton mRb03;
    @BindView(R.id.mRb04)
    RadioButton mRb04;
    @BindView(R.id.mViewPager01)
    NoScrollViewPager mViewPager;
    @BindView(R.id.ivCollection)//上传
            ImageView ivCollection;
    @BindView(R.id.mess_red)
    BorderTextView mess_red;
    @BindView(R.id.action_saoyisao)//扫码
            ImageView action_saoyisao;
    @BindView(R.id.action_downhis)//下载记录
            ImageView action_downhis;
    @BindView(R.id.search_view)
    BorderRelativeLayout search_view;
    @BindView(R.id.action_down)//查看下载内容
            ImageView action_down;
    @BindView(R.id.action_search)
    ImageView action_search;
    @BindView(R.id.rlmess)
    FrameLayout rlmess;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    /**
     * Request tag for the user-info call, matched again in onMessageResponse to route that reply.
     */
    public static final String USER_INFO = "userinfo";
    /**
     * Request code for the QR scanner started in uploadClick, matched in onActivityResult.
     */
    private int REQUEST_CODE_SCAN = 111;
    public static final int REUEST_CODDE = 1;
    /**
     * Tag for the protag request; its reply triggers a fresh user-info fetch.
     */
    public static final String PRO_RED = "pro_red";
    private List<Fragment> list;
    private CloudFragment cloudFragment;
    private WorkStationFragment workStationFragment;
    private ShareFragment shareFragment;
    private CollectFragment collectFragment;
    private showEditScanDialog dialog1;
    private PublicModel mPublicModel;
    /**
     * Taken from user info; "0" shows the mess_red dot and makes selecting mRb02 send a protag
     * request.
     */
    private String protag;
    private IOSDialog mDialog;
    private FeiMaoUploadDialog uploadDialog;
    /**
     * Key of the current tab ("feimaopan", "caozuotai", "fenxiang" or "shoucang"); stays null
     * until refresh() runs, and the search button does nothing while it is null.
     */
    private String flag;
    /**
     * "0" gives three pages without the workstation tab; any other value gives four pages, and an
     * "Error" reply sets it to "1".
     */
    private String pro_switch;
    private File file;
    /**
     * Replaced from the stored "upload" list each time an image is queued in onActivityResult.
     */
    private List<UploadMyInfo> uploadList = new ArrayList<>();
    /**
     * refresh stays true until a PRO_RED reply arrives, so only user info loaded before that point
     * rebuilds the pages.
     */
    private boolean first = true, refresh = true;
    private QBadgeView badge;

    @Override
    protected int getLayoutId() {//布局layout ID
        return R.layout.activity_fei_mao_cloud;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the stored folder id that onActivityResult attaches to queued uploads whenever
        // this screen returns to the foreground.
        SpUtils.put(mContext, "fmUpLoadid", "0");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init() must already have run during super.onCreate, otherwise mPublicModel would still
        // be null at this call.
        mPublicModel.getUserinfo(mContext, USER_INFO);
    }

    @Override
    protected void init() {
        ImmersionBar.setStatusBarView(this, new View[]{status_bar_view});//设置状态栏占位view
        // Gives white status and navigation bars with dark icons to match the white toolbar.
        ImmersionBar.with(this)
                .fullScreen(false)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true)
                .keyboardEnable(false)
                .init();
        // The activity is registered as the model's response listener, so every request made
        // through mPublicModel reports back in onMessageResponse.
        mPublicModel = new PublicModel(this);
        mPublicModel.addResponseListener(this);
        this.getLifecycle().addObserver(mPublicModel);
        mDialog = new IOSDialog(mContext).builder();
        mViewPager.setNoScroll(false);
        action_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click is acted on only when ClickUtils.isFastClick() returns true; every
                // handler in this class uses the same guard.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Opens the download list with Tag "0" and an empty path, unlike the Tag "1" plus
                // file path sent after an image is picked.
                bundle.putString("flag", "0");
                bundle.putString("path", "");
                bundle.putString("Tag", "0");
                toActivity(DownLoadListActivity.class, bundle);
            }
        });
        action_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // flag is still null before the first refresh(), so the search button does nothing
                // until the pages exist.
                if (flag == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("flag", flag);
                // Each tab key maps to its own search activity and shares the same transition; an
                // unknown key opens nothing.
                if (flag.equals("feimaopan")) {
                    toActivity(CloudSeachActivity.class, bundle);
                    overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                } else if (flag.equals("caozuotai")) {
                    toActivity(WorkSeachActivity.class, bundle);
                    overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                } else if (flag.equals("fenxiang")) {
                    toActivity(ShareSearchActivity.class, bundle);
                    overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                } else if (flag.equals("shoucang")) {
                    toActivity(StarSeachActivity.class, bundle);
                    overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                }
            }
        });
        ivCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // A new dialog is built on each click; the activity is passed in as its
                // OnFeiMaoUploadCompleted, so the user's choice comes back through uploadClick.
                uploadDialog = new FeiMaoUploadDialog(FeiMaoCloudActivity.this);
                uploadDialog.BottomDialog(mContext);
            }
        });
        action_downhis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toActivity(DownHisActivity.class);
            }
        });

    }

    @OnClick({R.id.llBack})
    public void onClick(View v) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.llBack:
                onBackPressed();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MainMessEvent event) {
        if (event != null) {
            String flag = event.getFlag();
            switch (flag) {
                case "6":
                    finish();
                    break;
            }

        }
    }

    /**
     * Builds new fragment instances and a new adapter on every call, so a second call replaces all
     * pages. It is reached only from onMessageResponse while refresh is true.
     */
    private void refresh() {
        cloudFragment = new CloudFragment();
        workStationFragment = new WorkStationFragment();
        shareFragment = new ShareFragment();
        collectFragment = new CollectFragment();
        list = new ArrayList<>();
        if ("0".equals(pro_switch)) {
            list.add(cloudFragment);
            list.add(shareFragment);
            list.add(collectFragment);
            mRb02.setVisibility(View.GONE);
            rlmess.setVisibility(View.GONE);
            // The button is removed, not just hidden, so that RadioGroup child i stays matched
            // with page i, which onPageSelected relies on.
            mRadioGroup.removeView(mRb02);
        } else {
            list.add(cloudFragment);
            list.add(workStationFragment);
            list.add(shareFragment);
            list.add(collectFragment);
            mRb02.setVisibility(View.VISIBLE);
            rlmess.setVisibility(View.VISIBLE);
        }
        // The pager opens on page 0, so the flag starts as the first tab's key.
        flag = "feimaopan";

        mViewPager.setAdapter(new CloudPagerAdapter(getSupportFragmentManager(), list));
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Page indexes depend on the layout. With pro_switch "0", share is page 1 and
                // collect is page 2; otherwise workstation is page 1, share is page 2 and collect
                // is page 3.
                switch (checkedId) {
                    case R.id.mRb01:
                        mViewPager.setCurrentItem(0);
                        flag = "feimaopan";
                        break;
                    case R.id.mRb02:
                        // While protag is "0", opening this tab sends a protag request; its
                        // PRO_RED reply reloads user info, which can hide the red dot.
                        if ("0".equals(protag)) {
                            mPublicModel.protag(mContext, PRO_RED);
                        }
                        mViewPager.setCurrentItem(1);
                        flag = "caozuotai";
                        break;
                    case R.id.mRb03://分享
                        if ("0".equals(pro_switch)) {
                            mViewPager.setCurrentItem(1);
                        } else {
                            mViewPager.setCurrentItem(2);
                        }
                        flag = "fenxiang";
                        break;
                    case R.id.mRb04://收藏
                        if ("0".equals(pro_switch)) {
                            mViewPager.setCurrentItem(2);
                        } else {
                            mViewPager.setCurrentItem(3);
                        }
                        flag = "shoucang";
                        break;
                }
            }
        });
        // Setting the limit to the page count keeps every fragment alive while the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(list.size());
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //切换之后
                mRadioGroup.check(mRadioGroup.getChildAt(position).getId());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void uploadClick(int type) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (type) {
            case 1:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .isCamera(false)// 是否显示拍照按钮
                        .selectionMode(1)// 多选 or 单选
                        .withAspectRatio(1, 1)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(909);
                break;
            case 2:
                checkPermissions(new IPermissionsCallback() {
                    @Override
                    public void permissionsSuccess() {

                        // The file selector starts at the external storage root and allows one
                        // file from the extensions listed.
                        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                        FileSelector.create(FeiMaoCloudActivity.this)
                                .isChooseFile(true)
                                .setMaxNum(1)
                                .setTitle("选择文件")
                                .setRootPath(filePath)
                                .setFileFilter(new String[]{"jpg", "png", "ico", "bmp", "gif", "jpeg", "apk", "ipa",
                                        "dmg", "exe", "txt", "xlsx", "docx", "doc", "ppt", "pptx", "rar", "xls", "zip", "7z",
                                        "tar", "iso", "dmg", "gz", "bz2", "psd", "pdf", "xmind", "ai"})
                                .startForResult();
                    }

                    @Override
                    public void permissionsRefuse() {

                    }
                }, "android.permission.MANAGE_EXTERNAL_STORAGE");
                break;
            case 3:
                dialog1 = new showEditScanDialog(mContext).builder();
                dialog1.show();
                break;
            case 4:
                checkPermissions(new IPermissionsCallback() {
                    @Override
                    public void permissionsSuccess() {
                        Intent intent = new Intent(mContext, CaptureActivity.class);
                        ZxingConfig config = new ZxingConfig();
                        //自定义二维码布局
                        config.setReactColor(R.color.txt_fm_theme);
                        config.setFrameLineColor(R.color.txt_fm_theme);
                        config.setScanLineColor(R.color.txt_fm_theme);
                        config.setFullScreenScan(false);
                        config.setShowbottomLayout(false);
                        intent.putExtra("zxingConfig", config);
                        // The scan result returns to onActivityResult under REQUEST_CODE_SCAN.
                        startActivityForResult(intent, REQUEST_CODE_SCAN);
                    }

                    @Override
                    public void permissionsRefuse() {

                    }
                }, "android.permission.CAMERA");
                break;
            case 5:
                new showFoldCreateDialog().BottomDialog(mContext, null, "", "0", 0);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled, so a cancelled scan or pick does nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SCAN) { //处理扫描结果
                if (null != data) {
                    // The scanned text must parse as a JSON object; plain text ends in the catch
                    // below with a toast. The whole raw string, not just one field, is passed on
                    // to every handler.
                    String result = data.getStringExtra("codedContent");
                    try {
                        JSONObject object = new JSONObject(result);
                        // optString returns "" when "ty" is absent, so such codes take the default
                        // branch.
                        String ty = object.optString("ty");
                        object.optString("cd");
                        switch (ty) {
                            // File codes go to the server first; the "file_down" reply in
                            // onMessageResponse then opens DownLoadActivity with the returned file
                            // id.
                            case "5":
                                //获取文件id，跳转至下载界面
                                if (mPublicModel != null) {
                                    mPublicModel.scancode(mContext, "file_down", result);
                                }
                                break;
                            case "1":
                            case "2":
                            case "8":
                            case "10":
                                // Types 1, 2, 8 and 10 open AuthorizationLoginActivity with flag
                                // "1" and the raw payload as "cd".
                                Bundle bundle = new Bundle();
                                bundle.putString("cd", result);
                                bundle.putString("ty", ty);
                                bundle.putString("flag", "1");
                                toActivity(AuthorizationLoginActivity.class, bundle);
                                break;
                            case "11":
                                toActivity(ActivePageActivity.class);
                                break;
                            case "12":
                            case "13":
                                Bundle bundles = new Bundle();
                                bundles.putString("cd", result);
                                bundles.putString("ty", ty);
                                toActivity(ScanSkipActivity.class, bundles);
                                break;
                            default:
                                // Any unlisted type, including an empty one, is treated as a scan
                                // login.
                                if (mPublicModel != null) {
                                    mPublicModel.scanloginv2(mContext, result, "ScanLogin", "");
                                }
                                break;
                        }
                    } catch (JSONException e) {
                        TToast.show("解析失败，不识别当前二维码");
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == 909) {
                // Result for the single-image pick from uploadClick type 1; only the first entry
                // is read.
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                if (result != null) {
                    String path = result.get(0).getRealPath();

                    if (path.contains("content://")) {
                        Uri uri = Uri.parse(path);
                        path = FileUtils.getFilePathByUri_BELOWAPI11(uri, mContext);
                    }

                    if (!TextUtils.isEmpty(path)) {
                        file = new File(path);
                        // 31457280 bytes is 30 × 1024 × 1024 (30 MiB). A 31,457,281-byte file
                        // gives excessBytes 1 and is rejected; exactly 30 MiB is accepted.
                        Long excessBytes = file.length() - 31457280;
                        if (excessBytes > 0) {
                            //文件大于30M
                            TToast.show("您选择的文件过大，APP端暂只支持30M以内大小的文件，请前往PC端上传");
                            return;
                        }
                        // The task id is the current timestamp.
                        String uuid = String.valueOf(ActivityUtils.Timestamp.getTimestamp(new Date(System.currentTimeMillis())));
                        // The stored "upload" list is extended by one entry and written back
                        // whole, so earlier queued uploads are kept.
                        if (SPUtil.getDataList(MyApplication.getApplication(), "upload", UploadMyInfo.class).size() > 0) {
                            uploadList = SPUtil.getDataList(MyApplication.getApplication(), "upload", UploadMyInfo.class);
                        } else {
                            uploadList = new ArrayList<>();
                        }
                        // The target folder comes from the key reset in onResume, with "0" used
                        // when it is empty.
                        String fmUpLoadid = SpUtils.getString(mContext, "fmUpLoadid");
                        if (TextUtils.isEmpty(fmUpLoadid)) {
                            fmUpLoadid = "0";
                        }
                        UploadMyInfo uploadMyInfo = new UploadMyInfo();
                        uploadMyInfo.setId(uuid);
                        uploadMyInfo.setType(FileManager.getMIMEType(file));
                        uploadMyInfo.setName(file.getName());
                        uploadMyInfo.setFoldId(fmUpLoadid);
                        // The entry starts in UploadManager.NONE and is keyed by its file path.
                        uploadMyInfo.setState(UploadManager.NONE);
                        uploadMyInfo.setTaskKey(path);
                        uploadList.add(uploadMyInfo);
                        SPUtil.setDataList(MyApplication.getApplication(), "upload", uploadList);
                        Bundle bundle = new Bundle();
                        bundle.putString("path", result.get(0).getRealPath());
                        bundle.putString("Tag", "1");
                        Intent intent = new Intent(mContext, DownLoadListActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }


                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Ends the event subscription that onMoonEvent relies on before the activity is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (null != mDialog) {
            mDialog = null;
        }
    }

    @Override
    public void onMessageResponse(String str) {
        if (str.equals("file_down")) {
            Bundle bundle = new Bundle();
            // scanCode holds the reply to the scancode request sent for a type "5" QR code.
            bundle.putString("id", mPublicModel.scanCode.getFid());
            bundle.putString("flag", "1");
            toActivity(DownLoadActivity.class, bundle);
        } else if ("Error".equals(str)) {
            // A failed request falls back to pro_switch "1", so the four-tab layout is built.
            pro_switch = "1";
            if (refresh) {
                refresh();
            }
        } else if (USER_INFO.equals(str)) {
            protag = mPublicModel.userInfoResult.getProtag();
            // Both values are read before refresh() runs, because refresh() and the tab listener
            // branch on them.
            pro_switch = mPublicModel.userInfoResult.getPro_switch();
            if (refresh) {
                refresh();
            }
            if ("0".equals(protag)) {
                mess_red.setVisibility(View.VISIBLE);
            } else {
                mess_red.setVisibility(View.GONE);
            }
        } else if (PRO_RED.equals(str)) {
            // Clearing refresh means the user info reloaded here only updates protag and the red
            // dot; the pages and the current tab are not rebuilt.
            refresh = false;
            mPublicModel.getUserinfo(mContext, USER_INFO);
        }

    }

    @Override
    protected FMModel setModel() {
        // No base model is supplied; the network calls in this class all go through mPublicModel.
        return null;
    }
}
