/*
 * Hosts a tabbed screen whose four child fragments sit in a ViewPager kept in step with a
 * RadioGroup, plus toolbar buttons for search, upload options, QR scanning, the download list and
 * the download history. A PublicModel created in initView fetches user info on resume and on
 * re-show, and onMessageResponse routes its replies. When pro_switch is "0" or an "Error" reply
 * arrives, refresh() removes the second tab and its fragment for good. The flags refresh and
 * isChange control when that removal may run. Activity results from the scanner and the image
 * picker are turned into navigation or a queued upload entry.
 */
package com.ixvador.Main_Module.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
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
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixvador.FM_Module.adapter.cloud.CloudPagerAdapter;
import com.ixvador.FM_Module.dialog.FeiMaoUploadDialog;
import com.ixvador.FM_Module.dialog.showEditScanDialog;
import com.ixvador.FM_Module.dialog.showFoldCreateDialog;
import com.ixvador.FM_Module.fragment.CloudFragment;
import com.ixvador.FM_Module.fragment.CollectFragment;
import com.ixvador.FM_Module.fragment.ShareFragment;
import com.ixvador.FM_Module.fragment.WorkStationFragment;
import com.ixvador.FM_Module.ui.DownHisActivity;
import com.ixvador.FM_Module.ui.DownLoadActivity;
import com.ixvador.FM_Module.ui.DownLoadListActivity;
import com.ixvador.Login_Module.activity.ScanSkipActivity;
import com.ixvador.MyApplication;
import com.ixvador.activity.ActivePageActivity;
import com.ixvador.R;
import com.ixvador.activity.AuthorizationLoginActivity;
import com.ixvador.activity.search.CloudSeachActivity;
import com.ixvador.activity.search.ShareSearchActivity;
import com.ixvador.activity.search.StarSeachActivity;
import com.ixvador.activity.search.WorkSeachActivity;
import com.ixvador.Main_Module.base.BaseFragment;
import com.ixvador.event.LiveDataBus;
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
import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

/**
 * The upload dialog is built with this fragment, and uploadClick dispatches the option index it
 * reports; onMessageResponse receives PublicModel replies by action string.
 */
public class FmpFragment extends BaseFragment<FMModel> implements OnFeiMaoUploadCompleted {

    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.mViewPager01)
    NoScrollViewPager mViewPager;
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
    @BindView(R.id.search_view)
    BorderRelativeLayout search_view;
    @BindView(R.id.mess_red)
    ImageView mess_red;
    //搜索
    @BindView(R.id.action_search)
    ImageView action_search;
    //上传
    @BindView(R.id.ivCollection)
    ImageView ivCollection;
    //扫一扫
    @BindView(R.id.action_saoyisao)
    ImageView action_saoyisao;
    //下载
    @BindView(R.id.action_down)
    ImageView action_down;
    @BindView(R.id.action_downhis)
    ImageView action_downhis;
    @BindView(R.id.rlmess)
    FrameLayout rlmess;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    /**
     * Passed to startActivityForResult for the scanner and matched again in onActivityResult.
     */
    private int REQUEST_CODE_SCAN = 111;
    /**
     * Key of the selected tab, set by the radio listener and read by the search button to pick a
     * search screen; the initial value matches the first tab.
     */
    private String flag = "feimaopan";
    /**
     * Replaced on each accepted image pick by the list stored under "upload", appended to and
     * written back.
     */
    private List<UploadMyInfo> uploadList = new ArrayList<>();
    private File file;
    private IOSDialog mDialog;
    private showEditScanDialog dialog1;
    private FeiMaoUploadDialog uploadDialog;
    private QBadgeView badge;
    private PublicModel mPublicModel;
    /**
     * From user info; "0" shows the mess_red marker and makes selecting the second tab send a
     * PRO_RED request.
     */
    private String protag;
    private boolean first = true;
    /**
     * Gates refresh(pro_switch) in onMessageResponse: set true before user-info requests from
     * onResume and onHiddenChanged, set false before the re-fetch that follows a PRO_RED reply.
     */
    private boolean refresh = true;
    /**
     * Set once the second tab has been removed, so refresh() never removes a tab twice.
     */
    private boolean isChange = false;
    /**
     * Child fragments in tab order; index 1 is the page refresh() may remove.
     */
    private List<Fragment> list = new ArrayList<>();
    private CloudFragment cloudFragment;
    private WorkStationFragment workStationFragment;
    private ShareFragment shareFragment;
    private CollectFragment collectFragment;
    private CloudPagerAdapter mCloudPagerAdapter;
    /**
     * Action tag sent with getUserinfo and matched in onMessageResponse to recognise the reply.
     */
    public static final String USER_INFO = "userinfo";
    /**
     * Action tag for the protag request; its reply triggers a user-info re-fetch.
     */
    public static final String PRO_RED = "pro_red";
    public static final int REUEST_CODDE = 1;
    /**
     * Medium face marks the selected radio button, regular the others.
     */
    private Typeface typeFace_m, typeFace_r;

    @Override
    protected boolean setIsRealTimeRefresh() {
        return false;
    }

    /**
     * When the fragment is shown again, user info is re-requested with refresh enabled, so the
     * reply can re-check whether the second tab must go.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (mPublicModel != null) {
                // Null until initView has built the model, so early calls skip the request.
                refresh = true;
                mPublicModel.getUserinfo(mContext, USER_INFO);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPublicModel != null) {
            refresh = true;
            mPublicModel.getUserinfo(mContext, USER_INFO);
        }
        // Resets the stored upload folder id; an image picked later is queued with this folder id.
        SpUtils.put(mContext, "fmUpLoadid", "0");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Last pro_switch from user info, or "0" after an "Error" reply.
     */
    private String pro_switch;

    /**
     * Sets up the status bar, fonts, model, button listeners and the pager/radio pair; onResume
     * and onHiddenChanged depend on mPublicModel being built here.
     */
    @Override
    protected void initView() {
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this)
                .fullScreen(false)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true)
                .keyboardEnable(false)
                .init();
        typeFace_m = ResourcesCompat.getFont(mContext, R.font.sanscn_medium);
        typeFace_r = ResourcesCompat.getFont(mContext, R.font.sanscn_regular);
        mPublicModel = new PublicModel(mContext);
        // Replies from the model arrive in onMessageResponse; observing the view lifecycle ties
        // the model to this fragment's view.
        mPublicModel.addResponseListener(this);
        getViewLifecycleOwner().getLifecycle().addObserver(mPublicModel);
        mDialog = new IOSDialog(mContext).builder();
        mViewPager.setNoScroll(false);
        //下载管理
        action_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button proceeds only when ClickUtils.isFastClick() returns true, so rapid
                // repeat taps are dropped.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Opens the list with Tag "0" and an empty path; the image-pick result opens the
                // same activity with Tag "1" and the picked path.
                Bundle bundle = new Bundle();
                bundle.putString("flag", "0");
                bundle.putString("path", "");
                bundle.putString("Tag", "0");
                toActivity(DownLoadListActivity.class, bundle);
            }
        });
        action_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("flag", flag);
                // Picks the search screen from the four flag values set by the radio listener; any
                // other value opens nothing.
                if (flag.equals("feimaopan")) {
                    toActivity(CloudSeachActivity.class, bundle);
                    getActivity().overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                } else if (flag.equals("caozuotai")) {
                    toActivity(WorkSeachActivity.class, bundle);
                    getActivity().overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                } else if (flag.equals("fenxiang")) {
                    toActivity(ShareSearchActivity.class, bundle);
                    getActivity().overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                } else if (flag.equals("shoucang")) {
                    toActivity(StarSeachActivity.class, bundle);
                    getActivity().overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                }
            }
        });

        ivCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // A new dialog per tap, given this fragment so the chosen option comes back
                // through uploadClick.
                uploadDialog = new FeiMaoUploadDialog(FmpFragment.this);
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

        // Order here fixes page indices 0 to 3, which the radio listener and refresh() rely on.
        cloudFragment = new CloudFragment();
        workStationFragment = new WorkStationFragment();
        shareFragment = new ShareFragment();
        collectFragment = new CollectFragment();
        list.add(cloudFragment);
        list.add(workStationFragment);
        list.add(shareFragment);
        list.add(collectFragment);
        mCloudPagerAdapter = new CloudPagerAdapter(getChildFragmentManager(), list);
        mViewPager.setAdapter(mCloudPagerAdapter);
        // With the limit equal to the page count (4), every child stays alive when the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(list.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checks the radio at the same child index as the page; after refresh() removes
                // both mRb02 and page 1, both sequences shrink at index 1, so the indices stay
                // aligned.
                mRadioGroup.check(mRadioGroup.getChildAt(position).getId());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Maps a checked radio to a page, updates flag and bolds the checked button.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.mRb01:
                        mViewPager.setCurrentItem(0);
                        flag = "feimaopan";
                        mRb01.setTypeface(typeFace_m);
                        mRb02.setTypeface(typeFace_r);
                        mRb03.setTypeface(typeFace_r);
                        mRb04.setTypeface(typeFace_r);
                        break;
                    case R.id.mRb02:
                        // A protag of "0" sends the PRO_RED request, whose reply re-fetches user
                        // info without running refresh().
                        if ("0".equals(protag)) {
                            mPublicModel.protag(mContext, PRO_RED);
                        }
                        mViewPager.setCurrentItem(1);
                        flag = "caozuotai";
                        mRb01.setTypeface(typeFace_r);
                        mRb02.setTypeface(typeFace_m);
                        mRb03.setTypeface(typeFace_r);
                        mRb04.setTypeface(typeFace_r);
                        break;
                    case R.id.mRb03:
                        // With 3 pages the second tab is gone, so mRb03 maps to page 1 instead of
                        // 2; likewise mRb04 maps to 2 instead of 3.
                        if (mCloudPagerAdapter.getCount() == 3) {
                            mViewPager.setCurrentItem(1);
                        } else {
                            mViewPager.setCurrentItem(2);
                        }
                        mRb01.setTypeface(typeFace_r);
                        mRb02.setTypeface(typeFace_r);
                        mRb03.setTypeface(typeFace_m);
                        mRb04.setTypeface(typeFace_r);
                        flag = "fenxiang";
                        break;
                    case R.id.mRb04:
                        if (mCloudPagerAdapter.getCount() == 3) {
                            mViewPager.setCurrentItem(2);
                        } else {
                            mViewPager.setCurrentItem(3);
                        }
                        mRb01.setTypeface(typeFace_r);
                        mRb02.setTypeface(typeFace_r);
                        mRb03.setTypeface(typeFace_r);
                        mRb04.setTypeface(typeFace_m);
                        flag = "shoucang";
                        break;

                }
            }
        });

    }

    private int rbId = 0;

    /**
     * Runs when user info or an error arrives and refresh is true. With "0", the tab is removed
     * only if it was not removed before and the adapter still holds 4 pages: it posts true on the
     * "showDialog" LiveDataBus channel, hides rlmess and drops mRb02 and fragment 1. With any
     * other value and 4 pages it makes mRb02 and rlmess visible; after removal the count is 3, so
     * the tab is never shown again.
     */
    private void refresh(String pro_switch) {
        if ("0".equals(pro_switch)) {
            if (!isChange && mCloudPagerAdapter.getCount() == 4) {
                LiveDataBus.getInstance().with("showDialog", Boolean.class).setValue(true);
                mRb02.setVisibility(View.GONE);
                rlmess.setVisibility(View.GONE);
                mRadioGroup.removeView(mRb02);
                // Moves the pager before removing page 1 so it stays on the same content: current
                // item 3 becomes 2, 2 becomes 1, and 1 (the removed page) or 0 becomes 0.
                if (mViewPager.getCurrentItem() > 1) {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
                } else {
                    mViewPager.setCurrentItem(0);
                }
                mCloudPagerAdapter.removeFragmentInternal(1);
                isChange = true;
            }
        } else {
            if (mCloudPagerAdapter.getCount() == 4) {
                mRb02.setVisibility(View.VISIBLE);
                rlmess.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Asks for the camera permission and, once granted, opens the scanner with theme-coloured
     * frame, corner and scan line, no full-screen scan and no bottom layout; the result comes back
     * with REQUEST_CODE_SCAN. A refusal does nothing.
     */
    private void checkCamera() {
        checkPermissions(new IPermissionsCallback() {

            @Override
            public void permissionsSuccess() {
                Intent intent = new Intent(mContext, CaptureActivity.class);
                ZxingConfig config = new ZxingConfig();
                config.setReactColor(R.color.txt_fm_theme);
                config.setFrameLineColor(R.color.txt_fm_theme);
                config.setScanLineColor(R.color.txt_fm_theme);
                config.setFullScreenScan(false);
                config.setShowbottomLayout(false);
                intent.putExtra("zxingConfig", config);
                startActivityForResult(intent, REQUEST_CODE_SCAN);
            }

            @Override
            public void permissionsRefuse() {
            }

        }, "android.permission.CAMERA");
    }

    /**
     * Option 1 picks one image (result code 909), 2 picks one file by extension after a storage
     * permission, 3 shows the edit-scan dialog, 4 starts the QR scan, 5 opens the folder-create
     * dialog; other values do nothing.
     */
    @Override
    public void uploadClick(int index) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (index) {
            case 1:
                // 单选 图片
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(false)
                        .selectionMode(1)
                        .withAspectRatio(1, 1)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(909);

                break;
            case 2:
                // 单选 全文件
                checkPermissions(new IPermissionsCallback() {

                    @Override
                    public void permissionsSuccess() {
                        // The selector starts at the external storage root and returns at most one
                        // file.
                        String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                        FileSelector.create(getActivity())
                                .isChooseFile(true)
                                .setMaxNum(1)
                                .setTitle("选择文件")
                                .setRootPath(storagePath)
                                .setFileFilter(new String[]{"jpg", "png","ico", "bmp",
                                        "gif", "jpeg", "apk", "ipa", "dmg", "exe", "txt", "xlsx", "docx", "doc", "ppt", "pptx", "rar", "xls", "zip", "7z", "tar", "iso", "dmg", "gz", "bz2", "psd", "pdf", "xmind", "ai"})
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
                checkCamera();
                break;
            case 5:
                new showFoldCreateDialog().BottomDialog(mContext, null, "", "0", 0);
                break;
        }
    }

    /**
     * Only RESULT_OK results are handled; scanner content and picked images take separate
     * branches.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_SCAN) {
                if (data != null) {
                    String content = data.getStringExtra("codedContent");
                    try {
                        // Scanned text must be JSON, otherwise the catch below shows a toast; a
                        // missing "ty" gives "" from optString and falls to the default branch.
                        JSONObject jsonObject = new JSONObject(content);
                        String ty = jsonObject.optString("ty");
                        jsonObject.optString("cd");
                        switch (ty) {
                            // Types "1", "2", "8" and "10" open the authorization screen with the
                            // whole scanned JSON as "cd" and flag "1".
                            case "1":
                                Bundle bundle = new Bundle();
                                bundle.putString("cd", content);
                                bundle.putString("ty", ty);
                                bundle.putString("flag", "1");
                                toActivity(AuthorizationLoginActivity.class, bundle);
                                break;
                            //下载
                            case "5":
                                if (null != mPublicModel) {
                                    // The "file_down" reply is handled in onMessageResponse, which
                                    // opens the download screen for the scanned file id.
                                    mPublicModel.scancode(mContext, "file_down", content);
                                }
                                break;

                            case "2":
                            case "8":
                            case "10":
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("cd", content);
                                bundle2.putString("ty", ty);
                                bundle2.putString("flag", "1");
                                toActivity(AuthorizationLoginActivity.class, bundle2);
                                break;
                            //活动
                            case "11":
                                toActivity(ActivePageActivity.class);
                                break;

                            case "12":
                            case "13":
                                Bundle bundle3 = new Bundle();
                                bundle3.putString("cd", content);
                                bundle3.putString("ty", ty);
                                toActivity(ScanSkipActivity.class, bundle3);
                                break;
                            // Any unlisted type is sent as a v2 scan login with the raw content.
                            default:
                                if (null != mPublicModel) {
                                    //扫一扫登录v2
                                    mPublicModel.scanloginv2(mContext, content, "ScanLogin", "");
                                }
                                break;

                        }
                    } catch (JSONException e) {
                        TToast.show("解析失败，不识别当前二维码");
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == 909) {
                // Reply to the single-image pick started in uploadClick option 1; only the first
                // selection is used.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (null != selectList) {
                    String path = selectList.get(0).getRealPath();
                    if (path.contains("content://")) {
                        Uri uri = Uri.parse(path);
                        path = FileUtils.getFilePathByUri_BELOWAPI11(uri, mContext);
                    }
                    if (!TextUtils.isEmpty(path)) {
                        file = new File(path);
                        Long size = file.length();
                        // 31457280 is 30 × 1024 × 1024 bytes, the limit the toast names: a file of
                        // 31457281 bytes gives 1 and is rejected, while exactly 31457280 gives 0
                        // and passes.
                        Long excessBytes = size - 31457280L;
                        if (excessBytes > 0) {
                            TToast.show("您选择的文件过大，APP端暂只支持30M以内大小的文件，请前往PC端上传");
                            return;
                        }
                        // The upload id is the current timestamp as a string.
                        long timestamp = ActivityUtils.Timestamp.getTimestamp(new Date(System.currentTimeMillis()));
                        String id = String.valueOf(timestamp);

                        // Continues the stored "upload" queue when it has entries, otherwise
                        // starts a new list, so the append below keeps earlier entries.
                        if (SPUtil.getDataList(MyApplication.getApplication(), "upload", UploadMyInfo.class).size() > 0) {
                            uploadList = SPUtil.getDataList(MyApplication.getApplication(), "upload", UploadMyInfo.class);
                        } else {
                            uploadList = new ArrayList<>();
                        }
                        // Folder id from storage; onResume resets it to "0", and an empty value
                        // also becomes "0".
                        String fmUpLoadid = SpUtils.getString(mContext, "fmUpLoadid");
                        if (TextUtils.isEmpty(fmUpLoadid)) {
                            fmUpLoadid = "0";
                        }
                        UploadMyInfo myInfo = new UploadMyInfo();
                        myInfo.setId(id);
                        myInfo.setType(FileManager.getMIMEType(file));
                        myInfo.setName(file.getName());
                        myInfo.setFoldId(fmUpLoadid);
                        //添加到本地 上传状态
                        myInfo.setState(UploadManager.NONE);
                        myInfo.setTaskKey(path);
                        uploadList.add(myInfo);
                        SPUtil.setDataList(MyApplication.getApplication(), "upload", uploadList);
                        Bundle bundle = new Bundle();
                        bundle.putString("path", selectList.get(0).getRealPath());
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
    protected int getLayoutId() {
        return R.layout.activity_fei_mao_cloud;
    }

    /**
     * Returns no base model; this fragment works through its own PublicModel instead.
     */
    @Override
    protected FMModel setModel() {
        return null;
    }

    /**
     * Unregisters from EventBus before the base teardown and drops the dialog reference.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (null != mDialog) {
            mDialog = null;
        }
    }

    /**
     * Routes model replies by action string; only four actions are handled and any other is
     * ignored.
     */
    @Override
    public void onMessageResponse(String action) {
        if (action.equals("file_down")) {
            Bundle bundle = new Bundle();
            // Uses the file id from the scan-code result stored on the model by the "file_down"
            // request.
            bundle.putString("id", mPublicModel.scanCode.getFid());
            bundle.putString("flag", "1");
            toActivity(DownLoadActivity.class, bundle);
        } else if ("Error".equals(action)) {
            // An error is treated like pro_switch "0", so a failed request can still remove the
            // second tab when refresh is true.
            pro_switch = "0";
            if (refresh) {
                refresh(pro_switch);
            }
        } else if (USER_INFO.equals(action)) {
            protag = mPublicModel.userInfoResult.getProtag();
            pro_switch = mPublicModel.userInfoResult.getPro_switch();

            // After a PRO_RED re-fetch refresh is false, so this reply only updates protag and the
            // marker; refresh stays false until onResume or onHiddenChanged sets it again.
            if (refresh) {
                refresh(pro_switch);
            }
            if ("0".equals(protag)) {
                mess_red.setVisibility(View.VISIBLE);
            } else {
                mess_red.setVisibility(View.GONE);
            }

        } else if (PRO_RED.equals(action)) {
            // Clears refresh before re-fetching, so the resulting USER_INFO reply skips
            // refresh(pro_switch).
            refresh = false;
            mPublicModel.getUserinfo(mContext, USER_INFO);
        }

    }

}
