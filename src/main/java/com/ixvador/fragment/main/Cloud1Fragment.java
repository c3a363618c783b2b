/*
 * Hosts the cloud-drive tab: a four-page pager of file lists kept in step with a radio group, a
 * search bar whose scope follows the selected page, and toolbar actions for QR scanning, the
 * download list, download history and an upload popup. initView builds the pages through refresh
 * and wires the buttons, and onResume requests user info each time the fragment resumes. Results
 * from the QR scanner (code 111), the gallery picker (909) and the popup dialog (code 1) all
 * arrive in onActivityResult. That method routes each result to a RetrofitUtil call or to another
 * screen. The scanner and the file chooser open only after XXPermissions has granted camera or
 * storage access.
 */
package com.ixvador.fragment.main;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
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
import com.ixvador.base.BaseImmersionFragment;
import com.ixvador.fragment.cloud.PoPDialogFragment;
import com.ixvador.FM_Module.fragment.CloudFragment;
import com.ixvador.FM_Module.fragment.ShareFragment;
import com.ixvador.FM_Module.fragment.CollectFragment;
import com.ixvador.FM_Module.fragment.WorkStationFragment;
import com.ixvador.FM_Module.dialog.showEditScanDialog;
import com.ixvador.network.bean.ScanCodeBean;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.BfupModel;
import com.ixvador.network.model.ScanLoginbean;
import com.ixvador.network.model.UserInfoModel;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitUtil;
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
import com.ixvador.utils.okhttp.okhttpsever.upload.UploadMyInfo;
import com.ixvador.widget.BorderRelativeLayout;
import com.ixvador.utils.GlideEngine;
import com.ixvador.widget.NoScrollViewPager;
import com.ixvador.widget.dialog.IOSDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class Cloud1Fragment extends BaseImmersionFragment{

    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    @BindView(R.id.ivCollection)
    ImageView ivCollection;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.search_view)
    BorderRelativeLayout search_view;
    @BindView(R.id.action_saoyisao)
    ImageView action_saoyisao;
    @BindView(R.id.action_downhis)
    ImageView action_downhis;
    @BindView(R.id.action_search)
    ImageView action_search;
    @BindView(R.id.action_down)
    ImageView action_down;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.status_bar_view01)
    View status_bar_view01;
    @BindView(R.id.mRb01)
    RadioButton mRb01;
    @BindView(R.id.mRb02)
    RadioButton mRb02;
    @BindView(R.id.mRb03)
    RadioButton mRb03;
    @BindView(R.id.mRb04)
    RadioButton mRb04;
    /**
     * Looked up by id in initView rather than bound, so it stays null until initView has run.
     */
    NoScrollViewPager mViewPager;
    RadioGroup mRadioGroup;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    private boolean isGetData = false;
    private List<Fragment> list;
    /**
     * Search scope handed to FileSearchActivity; refresh sets it to the first page's value and the
     * radio listener updates it on each check.
     */
    private String flag;
    private CloudFragment cloud2Fragment;
    private WorkStationFragment workStationFragment;
    private CollectFragment starFragment;
    private ShareFragment shareListFragment;
    /**
     * Request code the popup dialog is targeted with; it equals RC_CAMERA, so a result the popup
     * returns to this fragment with that code is handled by the RC_CAMERA branch of
     * onActivityResult.
     */
    public static final int REUEST_CODDE=1;
    private File file ;
    /**
     * Upload task records; reloaded from the "upload" SPUtil list before each new entry is
     * appended and saved back.
     */
    private List<UploadMyInfo> list1 =new ArrayList<>();
    public static final int RC_CAMERA = 1;
    /**
     * Built once in initView and reused by the bind-phone prompt in getUploadToken; released in
     * onDestroy.
     */
    private IOSDialog mDialog;

    /**
     * Keeps isGetData true only after an entering animation that found it false: the first enter
     * sets it true, while a second enter with the flag still true, or any exit animation, sets it
     * back to false, and onPause also clears it.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        //判断是否是切换到该页面
        if (enter && !isGetData) {
            isGetData = true;
        } else {
            isGetData = false;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onPause() {
        super.onPause();
        isGetData = false;
    }

    @OnClick({R.id.action_saoyisao})
    public void onClick(View view) {
        // Repeated taps that ClickUtils reports as too fast are dropped, and the camera permission
        // and scan flow starts only when a network is available.
        if (!ClickUtils.isFastClick()) return;
        if (view.getId() == R.id.action_saoyisao) {//扫一扫
            if (ActivityUtils.isNetworkAvailable(getActivity())) requestCameraThenScan();
        }
    }

    @Override
    protected void initView() {
        mDialog =new IOSDialog(mContext).builder();
        // The pager and radio group must be found before refresh runs, because refresh sets the
        // adapter and both listeners on them.
        mViewPager=mRootView.findViewById(R.id.mViewPager01);
        mViewPager.setNoScroll(false);
        mRadioGroup =mRootView.findViewById(R.id.mRadioGroup);
        refresh();
        action_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//下载列表
                // Opens the download list in its default mode with flag "0", an empty path and Tag
                // "0", unlike the upload step in onActivityResult, which passes Tag "1" and the
                // chosen file's path.
                Bundle bundle = new Bundle();
                bundle.putString("flag", "0");
                bundle.putString("path", "");
                bundle.putString("Tag", "0");
                toActivity(DownLoadListActivity.class,bundle);
            }
        });
        search_view.setContentColorResource01(getResources().getColor(R.color.white));
        search_view.setStrokeColor01(getResources().getColor(R.color.white));
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle =new Bundle();
                // Passes the scope of the last checked page, for example "caozuotai" after mRb02
                // is checked, or "feimaopan" before any check.
                bundle.putString("flag",flag);
                toActivity(FileSearchActivity.class,bundle);
            }
        });

        ivCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//popup
                // Targets the popup at this fragment with request code 1, so its choice comes back
                // through onActivityResult, where statuses "1" to "4" open the gallery, the file
                // chooser, the edit-scan dialog or the camera scanner.
                PoPDialogFragment popupFragment=new PoPDialogFragment(getActivity());
                popupFragment.setTargetFragment(Cloud1Fragment.this, REUEST_CODDE);//设置目标fragment 我当前的fragment
                popupFragment.show(getFragmentManager(), "PoPDialogFragment");
            }
        });
        action_downhis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//下载历史
                toActivity(DownHisActivity.class);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the user-info request is repeated each time the fragment
        // returns to the foreground.
        getHeader();
    }

    private void getHeader() {
        RetrofitUtil.getInstance().userinfo(MyApplication.getToken(), new Subscriber<BaseResponse<UserInfoModel>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseResponse<UserInfoModel> baseResponse) {

            }
        });
    }

    /**
     * Builds the four child pages in pager order cloud (0), workstation (1), share (2), collect
     * (3), which differs from the radio button order: mRb03 shows page 3 and mRb04 shows page 2.
     * Each call creates new fragment instances and resets the hint and flag to the first page.
     */
    private void refresh() {
        cloud2Fragment =new CloudFragment();
        workStationFragment =new WorkStationFragment();
        starFragment =new CollectFragment();
        shareListFragment =new ShareFragment();
        list =new ArrayList<>();
        list.add(cloud2Fragment);
        list.add(workStationFragment);
        list.add(shareListFragment);
        list.add(starFragment);
        flag="feimaopan";
        tvSearch.setText("搜索飞猫盘文件");
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // hosting activity.
        mViewPager.setAdapter(new CloudPagerAdapter(getChildFragmentManager(),list));
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case moves the pager and sets the hint and the flag together, so the search
                // bar matches the visible page after every check.
                switch (checkedId) {
                    case R.id.mRb01:
                        tvSearch.setText("搜索飞猫盘文件");
                        mViewPager.setCurrentItem(0);
                        flag="feimaopan";
                        break;
                    case R.id.mRb02:
                        mViewPager.setCurrentItem(1);
                        tvSearch.setText("搜索操作台文件");
                        flag="caozuotai";
                        break;
                    case R.id.mRb03:
                        mViewPager.setCurrentItem(3);
                        tvSearch.setText("搜索收藏文件");
                        flag="shoucang";
                        break;
                    case R.id.mRb04:
                        mViewPager.setCurrentItem(2);
                        tvSearch.setText("搜索分享文件");
                        flag="fenxiang";
                        break;
                    default:
                        break;
                }
            }
        });
        // A limit of four, equal to the page count, keeps every page created while switching
        // instead of rebuilding it.
        mViewPager.setOffscreenPageLimit(list.size());
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checks the radio button that shows this page. This fires
                // onCheckedChanged, which calls setCurrentItem again for that button's page.
                int[] ids = {R.id.mRb01, R.id.mRb02, R.id.mRb04, R.id.mRb03};
                // The array is indexed by page, so page 2 checks mRb04 and page 3 checks mRb03,
                // the inverse of the switch above; the repeated setCurrentItem targets the page
                // that is already shown.
                mRadioGroup.check(ids[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Request code for the QR scanner; onActivityResult matches it and reads the decoded text from
     * the "codedContent" extra.
     */
    private int REQUEST_CODE_SCAN = 111;

    private void toScan() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setReactColor(R.color.button_confirm);//设置扫描框四个角的颜色
        config.setFrameLineColor(R.color.button_confirm);//设置扫描框边框颜色
        config.setScanLineColor(R.color.button_confirm);//设置扫描线的颜色
        config.setFullScreenScan(false);//只在扫描框中进行扫描
        config.setShowbottomLayout(false); //不显示底部布局
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK (-1) results are handled, so a cancelled scan, pick or popup does
        // nothing.
        if (resultCode == -1) {
            if (requestCode == REQUEST_CODE_SCAN) {
                if (data != null) {
                    // The scanned text must be a JSON object whose "ty" field selects the action.
                    String content = data.getStringExtra("codedContent");
                    try {
                        // Text that is not a JSON object throws JSONException and shows the
                        // parse-failure toast instead of any action.
                        JSONObject object = new JSONObject(content);
                        String ty = object.optString("ty");
                        object.optString("cd");
                        // Routing by "ty": "5" resolves a download, "11" opens ActivePageActivity,
                        // "1", "2", "8" and "10" go to authorization login, and "12" and "13" go
                        // to ScanSkipActivity. Any other value, including a missing field for
                        // which optString returns "", is sent as a scan login.
                        if ("5".equals(ty)) {
                            //扫Jing盘文件下载二维码
                            toDown(content);
                        } else if ("11".equals(ty)) {
                            toActivity(ActivePageActivity.class);
                        } else if ("1".equals(ty)||"2".equals(ty)||"8".equals(ty)||"10".equals(ty)) {
                            //授权登录
                            Bundle bundle = new Bundle();
                            // The whole scanned JSON text goes under "cd", not only its cd field.
                            bundle.putString("cd", content);
                            bundle.putString("ty", ty);
                            // Only the authorization screen gets flag "1"; ScanSkipActivity
                            // receives just cd and ty.
                            bundle.putString("flag","1");
                            toActivity(AuthorizationLoginActivity.class, bundle);
                        } else if ("12".equals(ty)|| "13".equals(ty)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("cd", content);
                            bundle.putString("ty", ty);
                            toActivity(ScanSkipActivity.class, bundle);
                        } else {
                            //扫码登录
                            toScanLogin(content);
                        }
                    } catch (JSONException e) {
                        TToast.show("解析失败，不识别当前二维码");
                        e.printStackTrace();
                    }
                }
            }
            else if(requestCode==909) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if(selectList!=null){
                    // Only the first selected item is used, matching the single-selection mode the
                    // picker is opened with.
                    String absolutePath=selectList.get(0).getRealPath();
                    // A content URI is turned into a file path first; if StringUtil.isEmpty
                    // reports the result empty, the whole upload step is skipped.
                    if(absolutePath.contains("content://")){
                        absolutePath=FileUtils.getFilePathByUri_BELOWAPI11(Uri.parse(absolutePath), getActivity());
                    }
                    if(!StringUtil.isEmpty(absolutePath)){
                        file =new File(absolutePath);
                        // The limit is 30 * 1024 * 1024 = 31,457,280 bytes: a file of exactly that
                        // size gives len 0 and is accepted, and one byte more gives 1 and is
                        // rejected with a toast.
                        Long  len= file.length()-30*1024*1024;
                        if(len>0){
                            TToast.show("您选择的文件过大，APP端暂只支持30M以内大小的文件，请前往PC端上传");
                            return;
                        }
                        // The current timestamp becomes the new record's id.
                        String time=String.valueOf(StringUtil.Timestamp.getTimestamp(new Date(System.currentTimeMillis())));
                        // Appends to the saved list when it already has entries, else starts a new
                        // one; the whole list is then written back under "upload" with the new
                        // record in state 0.
                        if((SPUtil.getDataList(MyApplication.mContext,"upload", UploadMyInfo.class).size()) > 0){
                            list1= SPUtil.getDataList(MyApplication.mContext, "upload", UploadMyInfo.class);
                        }
                        else {
                            list1=new ArrayList<>();
                        }
                        UploadMyInfo info= new UploadMyInfo();
                        info.setId(time);
                        info.setType(FileManager.getMIMEType(file));
                        info.setName(file.getName());
                        info.setState(0);//运行状态
                        // The task key is the resolved file path, while the bundle below passes
                        // the picker's raw real path, which can still be a content URI.
                        info.setTaskKey(absolutePath);
                        list1.add(info);
                        SPUtil.setDataList(MyApplication.mContext, "upload", list1);
                        Bundle bundle = new Bundle();
                        bundle.putString("path", selectList.get(0).getRealPath());
                        // Tag "1" asks the list screen for the upload view, where action_down
                        // passes Tag "0".
                        bundle.putString("Tag", "1");
                        Intent intent = new Intent(getActivity(), DownLoadListActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }
            else if(requestCode==RC_CAMERA){
                // The popup's choice arrives as the "RESOIBSE" extra; an empty value ends handling
                // here.
                String STATUS=data.getStringExtra("RESOIBSE");
                if(StringUtil.isEmpty(STATUS)) return;
                if(STATUS.equals("1")){
                    // Single-image gallery pick without the camera entry; its result returns under
                    // code 909 and is handled by the branch above.
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .isCamera(false)
                            .selectionMode(1)
                            .withAspectRatio(1, 1)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .forResult(909);
                }
                else if(STATUS.equals("2")){
                    // Status "2" opens the file chooser once the storage permission is granted.
                    checkPermission();
                }
                else if(STATUS.equals("3")){
                    new showEditScanDialog().CenterDialog(getActivity());
                }
                else if(STATUS.equals("4")){
                    requestCameraThenScan();
                }
            }
        }
    }

    /**
     * Sends the raw scanned text with the user's token to scanloginv2. The loading indicator shown
     * first is dismissed in each callback, and a toast shows the server message on status "1" or
     * the message of a DataResultException.
     */
    private void toScanLogin(String content) {
        LoaddingShow();
        RetrofitUtil.getInstance().scanloginv2(MyApplication.getToken(), content, new Subscriber<BaseResponse<ScanLoginbean>>() {
            @Override
            public void onCompleted() {
                LoaddingDismiss();
            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<ScanLoginbean> response) {
                LoaddingDismiss();
                if (response.getStatus().equals("1")) {
                    TToast.show(response.getMsg());
                }
            }
        });
    }

    /**
     * Resolves a download QR code by sending the scanned text to scancode with an empty third
     * argument. On status "1" the returned fid opens DownLoadActivity with flag "1". Errors other
     * than DataResultException only dismiss the loading indicator.
     */
    private void toDown(String content) {
    LoaddingShow();
        RetrofitUtil.getInstance().scancode(MyApplication.getToken(), content, "", new Subscriber<BaseResponse<ScanCodeBean>>() {
            @Override
            public void onCompleted() {
                LoaddingDismiss();
            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<ScanCodeBean> response) {
                LoaddingDismiss();
                if (response.getStatus().equals("1")) {
                    String id=response.getData().getFid();
                    Bundle bundle =new Bundle();
                    bundle.putString("id",id);
                    bundle.putString("flag","1");
                    toActivity(DownLoadActivity.class,bundle);
                }
            }
        });
    }

    /**
     * Applies two builder passes. The first attaches the status bar placeholder view, turns full
     * screen off and makes the navigation bar white. The second sets the status bar color with a
     * dark font, dark navigation icons and keyboardEnable(false).
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this)
                .fullScreen(false)
                .navigationBarColor(R.color.white)
                .init();
        ImmersionBar.with(this)
                .statusBarColor(R.color.default_window_background)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true)
                .keyboardEnable(false)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cloud;
    }

    /**
     * Asks for CAMERA and opens the scanner only when it is granted. A permanent denial shows a
     * toast and opens the system permission page, and any other denial shows a toast asking for
     * the permission.
     */
    private void requestCameraThenScan() {
        XXPermissions.with(this)
                // 申请单个权限
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        toScan();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            TToast.show("被永久拒绝授权，请手动授予拍照权限，否则无法正常使用本应用");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(Cloud1Fragment.this, permissions);
                        } else {
                            TToast.show("请允许拍照权限，否则无法正常使用本应用");
                        }
                    }
                });
    }
    
    /**
     * Fetches upload credentials; on status "1" it stores upuid, uptoken and upurl with SpUtils
     * and then opens the same popup as ivCollection. A DataResultException with status "40001"
     * shows a dialog offering to bind a phone, any other DataResultException shows a network
     * toast, and other errors show nothing.
     */
    private void getUploadToken(){
        RetrofitUtil.getInstance().bfup(MyApplication.getToken(), new Subscriber<BaseResponse<BfupModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof DataResultException) {
                    DataResultException e1=(DataResultException) e;
                    if(e1.getStatus().equals("40001")){
                        mDialog.setGone()
                                .setTitle("提示")
                                .setMsg(e1.getMsg())
                                .setNegativeButton("取消", R.color.button_confirm, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mDialog.dismiss();
                                    }
                                })
                                .setPositiveButton("去绑定", R.color.button_confirm, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        toActivity(BindPhoneActivity.class);
                                        // Dismisses the dialog after starting the bind screen, so
                                        // it is gone when the user returns.
                                        mDialog.dismiss();
                                    }
                                })
                                .show();
                    }
                    else {
                        TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                    }
                }
            }
            @Override
            public void onNext(BaseResponse<BfupModel> response) {
                if (response.getStatus().equals("1")) {
                    SpUtils.put(mContext,"upuid", response.getData().getUpuid());
                    SpUtils.put(mContext,"uptoken", response.getData().getUptoken());
                    SpUtils.put(mContext,"upurl", response.getData().getUpurl());
                    PoPDialogFragment popupFragment=new PoPDialogFragment(getActivity());
                    popupFragment.setTargetFragment(Cloud1Fragment.this,REUEST_CODDE );//设置目标fragment 我当前的fragment
                    popupFragment.show(getFragmentManager(), "PoPDialogFragment");
                }
            }
        });
    }
    /**
     * Requests MANAGE_EXTERNAL_STORAGE and then opens a single-file chooser rooted at external
     * storage that lists only the given extensions; denials are handled the same way as in
     * requestCameraThenScan.
     */
    private void checkPermission()
    {
        XXPermissions.with(this)
                .permission( Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                        FileSelector.create(getActivity())
                                .isChooseFile(true)
                                .setMaxNum(1)
                                .setTitle("选择文件")
                                .setRootPath(rootPath)
                                .setFileFilter(new String[]{"jpg", "png", "ico", "bmp", "gif", "jpeg",
                                        "apk", "ipa", "dmg", "exe",
                                        "txt", "xlsx", "docx", "doc", "ppt", "pptx",
                                        "rar", "xls", "zip", "7z", "tar", "iso", "dmg", "gz", "bz2",
                                        "psd", "pdf", "xmind", "ai"
                                })
                                .startForResult();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            TToast.show("被永久拒绝授权，请手动文件读写权限，否则无法正常使用本应用");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(Cloud1Fragment.this, permissions);
                        } else {
                            TToast.show("请允许文件读写权限，否则无法正常使用本应用");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the dialog reference built in initView when the fragment is destroyed.
        if (mDialog!= null) {
            mDialog = null;
        }
    }
}
