/*
 * Hosts the cloud-drive home screen: a pager of four FileListFragment pages switched by a radio
 * group, plus the search, sort, upload and recycle buttons. Most actions call FmpModel with a
 * string tag. The model's answer comes back through onMessageResponse, which dispatches on that
 * tag to open pickers, dialogs or activities. LiveDataBus keys let other screens switch the page,
 * start uploads or close dialogs. Uploads run phone-bind check, upload dialog, upload token,
 * permission, then a gallery or file picker; scans run camera permission, QR scanner, server
 * validation, then a dispatch on the code's "ty" field. Server-driven popups are fetched through
 * showPopupWindowIfNeeded and fetched again when some of them close.
 */
package com.ixvador.module_fmp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.activity.check.DownloadCheckActivity;
import com.ixvador.activity.dialog.UpdateAppDialog;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.base.LazyLoadFragment;
import com.ixvador.base.LiveDataBus;
import com.ixvador.base.adapter.ViewPagerAdapter;
import com.ixvador.base.interfaces.IEditValueCallback;
import com.ixvador.base.interfaces.IPermissionsCallback;
import com.ixvador.databinding.FragmentFmpHomeBinding;
import com.ixvador.module_fmp.activity.AuthorizationLoginActivity;
import com.ixvador.module_fmp.activity.DownLoadAActivity;
import com.ixvador.module_fmp.activity.FmpSearchActivity;
import com.ixvador.module_fmp.activity.PrivateShareActivity;
import com.ixvador.module_fmp.activity.PrivateShareListActivity;
import com.ixvador.module_fmp.activity.RecycleActivity;
import com.ixvador.module_fmp.activity.sharelist.SelectShareListActivity;
import com.ixvador.module_fmp.dialog.CreateFolderDialog;
import com.ixvador.module_fmp.dialog.UpLoadDialog;
import com.ixvador.module_fmp.fragment.FileListFragment;
import com.ixvador.module_login.activity.NewBindPhoneActivity;
import com.ixvador.module_login.activity.RealNameAuthenticationActivity;
import com.ixvador.module_login.activity.ScanSkipActivity;
import com.ixvador.module_login.activity.SetPwdActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.ixvador.module_vip.activity.VipActivity;
import com.ixvador.module_vip.activity.VipOverdueActivity;
import com.ixvador.utils.alert.ClickTToast;
import com.ixvador.widget.dialog.IOSDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;

import com.ixvador.library_fileselect.FilePicker;
import com.ixvador.widget.dialog.PopupDialog;
import com.ixvador.widget.dialog.BottomDialog;
import app.upload.FileTaskHelper;
import app.util.ActivityStackManager;
import app.storage.CacheUtils;
import app.util.DensityUtils;
import app.util.DownloadRecordUtil;
import app.util.FontUtils;
import app.util.ListUtils;
import app.permission.PermissionHelper;
import com.ixvador.utils.GlideEngine;
import app.storage.SpUtils;
import app.util.ToastUtils;
import app.click.ClickFilter;
import com.ixvador.widget.dialog.VipDialog;
import com.ixvador.widget.dialog.VipOverdueDialog;
import com.yzq.zxinglibrary.common.Constant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网盘
 */
public class FmpFragment extends LazyLoadFragment<FragmentFmpHomeBinding, FmpModel> implements UpLoadDialog.UploadListener {

    /**
     * Page type codes passed to FileListFragment.newInstance for each pager page and reused as
     * filterType, which the sort button posts on the bus and the search button passes to
     * FmpSearchActivity.
     */
    public static final String TYPE_FILE = "1";
    public static final String TYPE_SHARE = "2";
    public static final String TYPE_SHARE_TAG_100 = "100";
    public static final String TYPE_SHARE_LIST = "5";
    public static final String TYPE_DOWNLOAD_HISTORY = "3";
    public static final String TYPE_OTHER = "4";

    /**
     * Request tags handed to FmpModel calls; the model echoes the tag into onMessageResponse,
     * which matches it to choose the follow-up step, so a tag must stay identical in both places.
     */
    private final String popWindowTag = "getPopWindow";
    private final String folderCreateTag = "folder_create";
    private final String uploadImageTag = "upload_image";
    private final String uploadFileTag = "upload_file";
    private final String scanCheckTag = "scan_check";
    private final String gatherScanCodeTag = "gather_scan_code";
    private final String userInfoShareListTag = "user_info_share_list";

    /**
     * uploadDialog is built once on first show and then reused, while createFolderDialog is
     * rebuilt on every folder request.
     */
    private UpLoadDialog uploadDialog;
    private CreateFolderDialog createFolderDialog;
    private ClickTToast uploadToast;
    private BottomDialog bottomDialog;
    private PopupDialog popupDialog;
    private VipDialog vipDialog;
    private VipOverdueDialog vipOverdueDialog;
    /**
     * Kept so onResume, setUserVisibleHint and the close bus can check or dismiss it; the popup
     * checks skip fetching a new popup while it or popupDialog is showing.
     */
    private IOSDialog settingDialog;

    /**
     * searchType and filterType follow the checked tab and are read only when the search or sort
     * button is tapped.
     */
    private String searchType;  //去搜索的搜索类型
    private String filterType;  //去筛选的筛选类型

    /**
     * Request code that marks the QR scanner's result in onActivityResult.
     */
    private final int scanRequestCode = 222;
    /**
     * Scan content of a ty 15 code, stored when the before-action check starts and cleared when
     * that check answers with an error.
     */
    private String pendingCheckCode = "";

    /**
     * Set once the page-view report is sent so later resumes skip it; cleared again when the
     * report's response or an Error response arrives.
     */
    private boolean hasReportedPageView = false;

    /**
     * False until the first onResume finishes, so only later resumes run the popup check; the
     * first popup request at startup comes from init instead.
     */
    private boolean hasResumed = false;

    /**
     * Tag of the page-view report; its response, like an Error response, resets
     * hasReportedPageView.
     */
    public static final String REPORTED_TAG = "fmp_burylog_reported";

    /**
     * Defaults match the first tab, the file list, which is the page shown before any radio change
     * fires.
     */
    public FmpFragment() {
        searchType = "search_file";
        filterType = TYPE_FILE;
    }

    /**
     * Fetches server popups only when the guide flag stored under Popupwindow equals "1"; any
     * other value, including the default "0", skips the request. The answer arrives as
     * popWindowTag in onMessageResponse, and the bottom and image popups call back here on close
     * to fetch the next one.
     */
    private void showPopupWindowIfNeeded() {
        String hasFinishGuide = SpUtils.getString(getActivity(), "Popupwindow", "0");
        if ("1".equals(hasFinishGuide)) {
            mModel.getPopWindow("1", popWindowTag);
        }
    }

    /**
     * Opens the multi-select file picker rooted at the external storage directory, allowing up to
     * 9 files with the camera off and images shown; fileTypes comes from the cached fmp_invalid
     * list, or is empty when nothing is cached.
     */
    private void openFilePicker(String[] fileTypes) {
        File sdcard = Environment.getExternalStorageDirectory();
        String sdpath = sdcard.getAbsolutePath();
        FilePicker.from(getActivity())
                .setMultiSelect(true)
                .setMaxCount(9)
                .setScale(1.0d)
                .setDirName("fmp")
                .setShowCamera(false)
                .setShowImage(true)
                .setTitle("选择文件")
                .setRootDir(sdpath)
                .setFileTypes(fileTypes)
                .start();
    }

    private void showUploadDialog() {
        if (uploadDialog == null) {
            // Passes this fragment as the UploadListener, so the dialog's choices land in
            // onFileUpload, onFolderUpload, onImageUpload and onScanUpload.
            uploadDialog = new UpLoadDialog(mContext, this).setup();
        }
        uploadDialog.show();
    }

    private void showUploadToast() {
        // The toast is built once with its message; its action text and listener are set again on
        // every show.
        if (uploadToast == null) {
            uploadToast = new ClickTToast(getActivity(), binding.getRoot()).builder().setMessage("文件已开始上传");
        }
        uploadToast.setActionText("去查看");
        uploadToast.setActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to MainActivity and then posts 2 on bus_goto_transfer_upload; what that
                // value selects is decided by that key's observers.
                ActivityStackManager.getInstance().returnTo(MainActivity.class);
                LiveDataBus.getInstance().with("bus_goto_transfer_upload").setValue(2);
                getActivity().overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
            }
        });
        uploadToast.show();
    }

    /**
     * Supplies the FmpModel that carries every tagged request in this screen.
     */
    @Override
    public FmpModel setModel() {
        return new FmpModel(mContext);
    }

    @NonNull
    @Override
    public FragmentFmpHomeBinding setViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentFmpHomeBinding.inflate(inflater, container, false);
    }

    @Override
    public void addOnclickListener() {
        // All four buttons route to onClick, where ClickFilter and a switch on the view id pick
        // the action.
        binding.ivSearch.setOnClickListener(this);
        binding.ivUpload.setOnClickListener(this);
        binding.ivMore.setOnClickListener(this);
        binding.rbRecycle.setOnClickListener(this);
        // Each radio case sets the pager item, search button visibility, searchType and
        // filterType, and makes the checked tab MEDIUM and the other three REGULAR; adding a tab
        // means editing every case.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int viewId) {
                switch (viewId) {
                    case R.id.rb_file:
                        binding.viewpager.setCurrentItem(0);
                        binding.ivSearch.setVisibility(View.VISIBLE);
                        searchType = "search_file";
                        filterType = TYPE_FILE;
                        FontUtils.setFontWeight(mContext, binding.rbFile, FontUtils.FontWeight.MEDIUM);
                        FontUtils.setFontWeight(mContext, binding.rbShare, FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext, binding.rbShareList, FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext, binding.rbDownHis, FontUtils.FontWeight.REGULAR);
                        break;
                    case R.id.rb_share:
                        binding.viewpager.setCurrentItem(1);
                        binding.ivSearch.setVisibility(View.VISIBLE);
                        searchType = "search_share";
                        filterType = TYPE_SHARE;
                        FontUtils.setFontWeight(mContext, binding.rbFile, FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext, binding.rbShare, FontUtils.FontWeight.MEDIUM);
                        FontUtils.setFontWeight(mContext, binding.rbShareList, FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext, binding.rbDownHis, FontUtils.FontWeight.REGULAR);
                        break;
                    case R.id.rb_share_list:
                        binding.viewpager.setCurrentItem(2);
                        binding.ivSearch.setVisibility(View.VISIBLE);
                        searchType = "search_share_list";
                        filterType = TYPE_SHARE_LIST;
                        FontUtils.setFontWeight(mContext, binding.rbFile, FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext, binding.rbShare, FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext, binding.rbShareList, FontUtils.FontWeight.MEDIUM);
                        FontUtils.setFontWeight(mContext, binding.rbDownHis, FontUtils.FontWeight.REGULAR);
                        break;
                    // The download-history tab hides the search button with INVISIBLE, which keeps
                    // its layout space so the header does not shift.
                    case R.id.rb_down_his:
                        binding.viewpager.setCurrentItem(3);
                        binding.ivSearch.setVisibility(View.INVISIBLE);
                        searchType = "search_collect";
                        filterType = TYPE_DOWNLOAD_HISTORY;
                        FontUtils.setFontWeight(mContext, binding.rbFile, FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext, binding.rbShare, FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext, binding.rbShareList, FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext, binding.rbDownHis, FontUtils.FontWeight.MEDIUM);
                        break;
                }
            }
        });
    }

    @Override
    public void init() {
        // Top padding is 44dp converted to pixels plus the status bar height, e.g. on a density-3
        // screen 132px plus a 72px status bar gives 204px; the bottom gets 8dp.
        DensityUtils.setViewPadding(binding.llRadio, 0, DensityUtils.dp2px(mContext, 44.0F) + ImmersionBar.getStatusBarHeight(this), 0, DensityUtils.dp2px(mContext, 8.0F));
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        // Page order here fixes the pager indexes 0 to 3 that the radio cases, onPageSelected, the
        // bus_goto_fmp observer and the iv_upload check rely on.
        viewPagerAdapter.addFragment(FileListFragment.newInstance(TYPE_FILE), "全部文件");
        viewPagerAdapter.addFragment(FileListFragment.newInstance(TYPE_SHARE), "我的分享");
        viewPagerAdapter.addFragment(FileListFragment.newInstance(TYPE_SHARE_LIST), "分享合集");
        viewPagerAdapter.addFragment(FileListFragment.newInstance(TYPE_DOWNLOAD_HISTORY), "下载历史");
        binding.viewpager.setNoScroll(true);
        binding.viewpager.setAdapter(viewPagerAdapter);
        // A limit of 3 keeps up to three pages on each side of the current one alive; with four
        // pages every page stays created, so their state survives tab switches.
        binding.viewpager.setOffscreenPageLimit(3);
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page 2, the share-collection list, swaps the upload icon for the add icon,
                // matching onClick where that page's button starts a new collection instead of an
                // upload.
                if (position == 2)
                    binding.ivUpload.setImageDrawable(getResDrawable(R.drawable.add_share_icon));
                else
                    binding.ivUpload.setImageDrawable(getResDrawable(R.drawable.icon_fmp_upload));
                ((RadioButton) binding.radioGroup.getChildAt(position)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        // Takes a one-based tab number as a string, e.g. "3" checks child 2, the share-collection
        // tab; writing "-1" back afterwards means a repeated delivery fails the position check and
        // does nothing.
        LiveDataBus.getInstance()
                .with("bus_goto_fmp", String.class, true)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String str) {
                        int position = Integer.parseInt(str);
                        if (position >= 0) {
                            RadioButton radioButton = (RadioButton) binding.radioGroup.getChildAt(position - 1);
                            radioButton.setChecked(true);
                            LiveDataBus.getInstance().with("bus_goto_fmp").setValue("-1");
                        }
                    }
                });
        // Shows the upload toast when true is posted on fmp_fileselector_upload.
        LiveDataBus.getInstance().with("fmp_fileselector_upload", Boolean.class, false).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isUpload) {
                if (isUpload) {
                    showUploadToast();
                }
            }
        });
        // Lets other screens start the upload flow; it goes through the same phone-bind check as
        // the upload button.
        LiveDataBus.getInstance().with("bus_show_upload", Boolean.class, false)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isshow) {
                        if (isshow) {
                            mModel.isBindPhone("upload");
                        }
                    }
                });
        // Reloads base settings when true is posted on network_reconnection.
        LiveDataBus.getInstance().with("network_reconnection", Boolean.class, false).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean reconnected) {
                if (reconnected) {
                    mModel.getBaseSet();
                }
            }
        });
        // Only dismisses; settingDialog is not cleared, so the later isShowing checks still see
        // this instance.
        LiveDataBus.getInstance().with("bus_close_setting_login_dialog",
                        Boolean.class, false)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean shouldClose) {
                        if (shouldClose) {
                            if (settingDialog != null) {
                                settingDialog.dismiss();
                            }
                        }
                    }
                });

        // Runs the popup fetch when true is posted on this key.
        LiveDataBus.getInstance().with("bus_close_splash_load_pop_window", Boolean.class, false)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isShow) {
                        if (isShow) {
                            showPopupWindowIfNeeded();
                        }
                    }
                });

        // At startup the popup fetch needs a token and is_launch_to_main false; otherwise it comes
        // from the bus key above, a later resume or a visibility change.
        boolean is_launch_to_main = SPUtils.getInstance().getBoolean("is_launch_to_main", false);
        if (!TextUtils.isEmpty(MyApplication.getToken()) && !is_launch_to_main) {
            showPopupWindowIfNeeded();
        }
        // Hides the share-collection tab when the sw_gather switch is "0"; any other value shows
        // it. The switch_info response repeats this check.
        if ("0".equals(SpUtils.getString(mContext, "sw_gather"))) {
            binding.rbShareList.setVisibility(View.GONE);
        } else {
            binding.rbShareList.setVisibility(View.VISIBLE);
        }
    }

    //    region click
    @Override
    public void onFileUpload() {
        // Requests an upload token tagged upload_file; its response opens the file picker once
        // storage permission is granted.
        mModel.getUploadToken("upload_file");
    }

    @Override
    public void onFolderUpload() {
        // Rebuilt on each request, so the callback always belongs to a fresh dialog.
        createFolderDialog = new CreateFolderDialog(mContext
                , new IEditValueCallback() {
            @Override
            public void onValueListener(String value) {
                // Rejects empty names and names over 50 characters, e.g. 51, with a toast and no
                // request; the dialog is dismissed only when the folderCreateTag response arrives.
                if (TextUtils.isEmpty(value) || value.length() > 50) {
                    ToastUtils.showShort("名称不能为空，长度50字以内");
                    return;
                }
                mModel.modifyFolder(value, "0", "0", folderCreateTag);
            }
        }).builder();
        createFolderDialog.show();
    }

    @Override
    public void onImageUpload() {
        // Requests an upload token tagged upload_image; its response opens the gallery, whose
        // picks return under request code 909.
        mModel.getUploadToken("upload_image");
    }

    @Override
    public void onScanUpload() {
        // Needs the camera permission; a refusal does nothing. The scanner's answer comes back to
        // onActivityResult under scanRequestCode.
        PermissionHelper.request(mContext, new IPermissionsCallback() {
            @Override
            public void permissionsSuccess() {
                Intent intent = new Intent(mContext, CaptureActivity.class);
                com.yzq.zxinglibrary.bean.ZxingConfig config = new com.yzq.zxinglibrary.bean.ZxingConfig();
                config.setReactColor(R.color.theme_orange);
                config.setFrameLineColor(R.color.color_fa);
                config.setScanLineColor(R.color.theme_orange);
                config.setFullScreenScan(false);
                config.setShowbottomLayout(false);
                intent.putExtra(Constant.INTENT_ZXING_CONFIG, config);
                // Started from the fragment so the result is delivered to this fragment's
                // onActivityResult.
                startActivityForResult(intent, scanRequestCode);
                getActivity().overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
            }

            @Override
            public void permissionsRefuse() {

            }
        }, Manifest.permission.CAMERA);
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the stored fmUpLoadid to "0" on every resume; the gallery result reads this key
        // as the id passed to addUploadTask.
        SpUtils.putString(mContext, "fmUpLoadid", "0");
        // Work runs only when the page is shown and its view exists, so a hidden tab or an early
        // resume does nothing but set hasResumed.
        if (!isHidden() && isVisibleToUser && isViewInitiated) {
            // Skipped on the first resume; on later ones a popup is fetched only if no setting
            // dialog, image popup or update dialog is showing, to keep popups from stacking.
            if (hasResumed) {
                boolean isPopupManage = settingDialog == null
                        || !settingDialog.isShowing();
                boolean isPopupDialog = popupDialog == null
                        || !popupDialog.isDialogShowing();
                if (isPopupManage && isPopupDialog && !UpdateAppDialog.dialogShowing) {
                    showPopupWindowIfNeeded();
                }
            }
            mModel.getUserInfo();
            mModel.getBaseSet();
            // Sends the page-view report once, until a response clears the flag.
            if (!hasReportedPageView) {
                mModel.mainReported("P/1-4-9-059", "", "", REPORTED_TAG);
                hasReportedPageView = true;
            }
        }
        // 标记已经 resume 过，后续从其他页面返回时会触发弹窗检查
        hasResumed = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isViewInitiated) {
            boolean isPopupManage = settingDialog == null
                    || !settingDialog.isShowing();
            boolean isPopupDialog = popupDialog == null
                    || !popupDialog.isDialogShowing();
            if (isPopupManage && isPopupDialog && !UpdateAppDialog.dialogShowing) {
                showPopupWindowIfNeeded();
            }
            if (mModel != null) {
                mModel.getUserInfo();
                mModel.getBaseSet();
                if (!hasReportedPageView) {
                    mModel.mainReported("P/1-4-9-059", "", "", REPORTED_TAG);
                    hasReportedPageView = true;
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to each child page before handling this fragment's own request
        // codes.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }

        // Only RESULT_OK is handled, so a cancelled scan or picker does nothing here.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == scanRequestCode) {
                if (data != null) {
                    String code = data.getStringExtra(Constant.CODED_CONTENT);
                    // Sends the scanned text for server validation; the answer arrives as
                    // scanCheckTag in onMessageResponse.
                    mModel.validateScanQrcode(code, scanCheckTag);
                }
            } else if (requestCode == 909) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList == null || ListUtils.isEmpty(selectList)) {
                    return;
                }
                List<String> upLoadList = new ArrayList<>();
                for (LocalMedia media : selectList) {
                    String path = media.getRealPath();
                    // Paths given as content URIs are resolved to file paths, and entries that
                    // stay empty are dropped, e.g. three picks with one unresolved queue two
                    // files.
                    if (path.contains("content://")) {
                        path = DownloadRecordUtil.getPathFromUri(Uri.parse(path), mContext);
                    }
                    if (!TextUtils.isEmpty(path)) {
                        upLoadList.add(path);
                    }
                }

                if (!ListUtils.isEmpty(upLoadList)) {
                    // Uses the stored fmUpLoadid, falling back to "0" when it is empty.
                    String fm_upload_id = SpUtils.getString(mContext, "fmUpLoadid");
                    if (TextUtils.isEmpty(fm_upload_id)) {
                        fm_upload_id = "0";
                    }
                    FileTaskHelper.addUploadTask(upLoadList, fm_upload_id, "", "upload_file_fmp");
                    showUploadToast();
                }
            } else if (requestCode == 1) {
                showUploadToast();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Drops taps on the same view id that ClickFilter reports as too fast.
        if (ClickFilter.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_more:
                // Posts the current filterType on bus_file_sort for the pages to act on.
                LiveDataBus.getInstance().with("bus_file_sort").setValue(filterType);
                break;
            case R.id.iv_search:
                FmpSearchActivity.start(mContext, searchType, filterType);
                break;
            case R.id.iv_upload:
                // 分享合集页面的按钮用于新建合集
                if (binding.viewpager.getCurrentItem() == 2) {
                    // Fetches user info under userInfoShareListTag, whose response checks phone
                    // binding and real-name status before opening SelectShareListActivity.
                    mModel.getUserInfo(userInfoShareListTag);
                    break;
                }
                // Other pages start uploads through the phone-bind check, whose success answers as
                // check_is_bind_phone.
                mModel.isBindPhone("upload");
                break;
            case R.id.rb_recycle:
                RecycleActivity.start(mContext, "1");
                break;
        }
    }

    @Override
    public void onMessageResponse(String tag) {
        // Dispatches on the tag of a finished model request; unmatched tags are ignored. tag is
        // expected non-null because several branches call equals on it.
        if (tag.equals("file_down")) {
            // Opens the download page for the file a ty 5 code resolved to, using the fid and
            // pucode in scanCodeInfo.
            DownLoadAActivity.start(getActivity(), "",
                    mModel.scanCodeInfo.getFid(), mModel.scanCodeInfo.getPucode(), "");
        } else if (tag.equals(folderCreateTag)) {
            if (createFolderDialog != null) {
                createFolderDialog.dismiss();
            }
        } else if (tag.equals(uploadImageTag)) {
            // Once storage permission is granted, opens the gallery for multiple images with the
            // camera off and a queryMaxFileSize of 4096; the picks return under 909.
            PermissionHelper.request(mContext, new IPermissionsCallback() {
                @Override
                public void permissionsSuccess() {
                    PictureSelector.create(FmpFragment.this)
                            .openGallery(PictureMimeType.ofImage())
                            .isCamera(false)
                            .queryMaxFileSize(4096)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .withAspectRatio(1, 1)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .forResult(909);
                }

                @Override
                public void permissionsRefuse() {

                }
            }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        } else if (tag.equals(uploadFileTag)) {
            PermissionHelper.request(mContext, new IPermissionsCallback() {
                @Override
                public void permissionsSuccess() {
                    // Passes the cached fmp_invalid list as the picker's file types when present,
                    // otherwise an empty array.
                    List<String> invalidFormats = CacheUtils.getList(getActivity(), "fmp_invalid", String.class);
                    if (invalidFormats != null) {
                        String[] fileTypes = new String[invalidFormats.size()];
                        invalidFormats.toArray(fileTypes);
                        openFilePicker(fileTypes);
                        return;
                    }
                    openFilePicker(new String[]{});
                }

                @Override
                public void permissionsRefuse() {

                }
            }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        } else if (scanCheckTag.equals(tag)) {
            try {
                // Reads the scan text the model stored during validation; text that is not JSON
                // falls into the catch and shows a toast.
                String scanResult = mModel.scanQrcode;
                JSONObject jsonObject = new JSONObject(scanResult);
                // A missing ty yields an empty string, which matches no case, so nothing happens.
                String ty = jsonObject.optString("ty");
                // 按二维码类型分发
                switch (ty) {
                    // Type 5 asks the model to resolve the code, answered under file_down, which
                    // opens the download page.
                    case "5":
                        mModel.scanCode("file_down", scanResult);
                        break;
                    case "1":
                    // Types 1 and 22 send a scan-login request and open the authorization page
                    // right away.
                    case "22":
                        mModel.scanLogin(scanResult, "1", AuthorizationLoginActivity.SCAN_LOGIN_TAG, "");
                        AuthorizationLoginActivity.start(getActivity(), scanResult, ty, "");
                        break;
                    // Types 2, 8 and 10 open the authorization page without sending any request
                    // here.
                    case "2":
                    case "8":
                    case "10":
                        AuthorizationLoginActivity.start(getActivity(), scanResult, ty, "");
                        break;
                    // Types 12 and 13 go to ScanSkipActivity with a right-slide transition.
                    case "12":
                    case "13":
                        ScanSkipActivity.startScanSkip(mContext, scanResult, ty);
                        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                        break;
                    // Type 15 chains before_action_check, then check_pass_index, then
                    // DownloadCheckActivity; a failed check answers as before_action_check_error.
                    case "15":
                        pendingCheckCode = scanResult;
                        mModel.getBeforeActionCheck(pendingCheckCode, "15");
                        break;
                    case "21":
                        // Type 21 resolves a collection code, answered under gatherScanCodeTag.
                        mModel.scanGatherCode(scanResult, gatherScanCodeTag);
                        break;
                }
            } catch (JSONException e) {
                ToastUtils.showShort("解析失败，不识别当前二维码");
                e.printStackTrace();
            }
        } else if ("scan_error".equals(tag)) {
            // Opens the authorization page with the failed scan's ty and the model's
            // lastErrorMessage; unparsable text only shows a toast.
            String scanResult = mModel.scanQrcode;
            try {
                JSONObject jsonObject = new JSONObject(scanResult);
                String ty = jsonObject.optString("ty");
                AuthorizationLoginActivity.start(getActivity(), scanResult, ty, mModel.lastErrorMessage);
            } catch (Exception e) {
                ToastUtils.showShort("解析失败，不识别当前二维码");
                e.printStackTrace();
            }
        } else if ("check_is_bind_phone".equals(tag)) {
            // The bind check passed, so the upload dialog opens and its choices call back into the
            // UploadListener methods.
            showUploadDialog();
        } else if ("before_action_check".equals(tag)) {
            // Only a state of "3" passes, since "3" already differs from "1" and "2"; any other
            // state ends the chain with no message.
            if (!"1".equals(mModel.mBeforeActionCheckBean.getState())
                    && !"2".equals(mModel.mBeforeActionCheckBean.getState())
                    && "3".equals(mModel.mBeforeActionCheckBean.getState())) {
                mModel.checkPassIndex();
            }
        } else if ("before_action_check_error".equals(tag)) {
            pendingCheckCode = "";
        } else if ("check_pass_index".equals(tag)) {
            // With no real phone on record the user goes to bind one; otherwise
            // DownloadCheckActivity gets the scan text, the check data and request code 802.
            if (TextUtils.isEmpty(mModel.mCheckPassBean.getRealPhone())) {
                Intent intent = new Intent(mContext, NewBindPhoneActivity.class);
                mContext.startActivity(intent);
            } else {
                try {
                    DownloadCheckActivity.start(mContext, mModel.scanQrcode, mModel.mCheckPassBean, 802);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (gatherScanCodeTag.equals(tag)) {
            // gather_type "2" opens the private share page with the clip details; "1" opens the
            // collection list only when gather_id is non-empty; other types do nothing.
            if ("2".equals(mModel.clipInfo.getGather_type())) {
                PrivateShareActivity.launch(mContext,
                        mModel.clipInfo.getLogo(),
                        mModel.clipInfo.getUname(),
                        mModel.clipInfo.getFshort(),
                        mModel.clipInfo.getPucodeTeachVideoId(),
                        mModel.clipInfo);
            } else if ("1".equals(mModel.clipInfo.getGather_type())) {
                if (!TextUtils.isEmpty(mModel.clipInfo.getGather_id())) {
                    PrivateShareListActivity.launch(mContext, mModel.clipInfo.getGather_id());
                }
            }
        } else if ("switch_info".equals(tag)) {
            // Re-applies the sw_gather switch to the share-collection tab, as init does.
            if ("0".equals(SpUtils.getString(mContext, "sw_gather"))) {
                binding.rbShareList.setVisibility(View.GONE);
            } else {
                binding.rbShareList.setVisibility(View.VISIBLE);
            }
        } else if (REPORTED_TAG.equals(tag) || "Error".equals(tag)) {
            // Clears the report flag on the report's response or an Error response, so the next
            // resume or visibility change sends the page view again.
            hasReportedPageView = false;
        } else if (tag.equals(userInfoShareListTag)) {

            //判断是否绑定手机号和实名认证
            if (!"1".equals(mModel.userInfo.getBindphone())) {
                mModel.reported("P/1-4-9-750", "", "");
                new IOSDialog(mContext)
                        .builder()
                        .setGone()
                        .setTitle("绑定手机号")
                        .setMsg("请绑定手机号后再继续操作")
                        .setNegativeButton("取消", null)
                        .setCancelable(false)
                        .setPositiveButton("去绑定", R.color.theme_orange, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), NewBindPhoneActivity.class);
                                startActivity(intent);
                            }
                        })
                        .show();
                return;
            } else if (!"1".equals(mModel.userInfo.getIs_idcard_verify())) {
                mModel.reported("P/1-4-9-752", "", "");
                new IOSDialog(mContext)
                        .builder()
                        .setGone()
                        .setTitle("实名认证")
                        .setMsg("请完成实名认证后再继续操作")
                        .setNegativeButton("取消", null)
                        .setCancelable(false)
                        .setPositiveButton("去认证", R.color.theme_orange, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, RealNameAuthenticationActivity.class);
                                startActivity(intent);
                            }
                        })
                        .show();
                return;
            }
            startActivity(SelectShareListActivity.class);
        } else if (popWindowTag.equals(tag)) {
            // popup_id picks which popup to show; ids not handled below show nothing.
            String popupId = mModel.popWindow.getPopup_id();
            if ("3".equals(popupId)) {
                //VIP过期弹窗
                MobclickAgent.onEvent(mContext, "VipExpireShow");
                // An empty over_day shows nothing; "0" gives the title 你的VIP即将 with no subtitle,
                // and e.g. "5" gives 你的VIP还有 with the subtitle 5天.
                if (!TextUtils.isEmpty(mModel.popWindow.getOver_day())) {
                    String day;
                    String title;
                    if ("0".equals(mModel.popWindow.getOver_day())) {
                        day = "";
                        title = "你的VIP即将";
                    } else {
                        day = mModel.popWindow.getOver_day() + "天";
                        title = "你的VIP还有";
                    }
                    vipDialog = new VipDialog(mContext).init().setTitle(title).setSubTitle(day)
                            .setConfirmListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MobclickAgent.onEvent(mContext, "VipExpireClick");
                                    VipActivity.start(mContext, TAG, "", false);
                                }
                            });
                    vipDialog.show();
                }
            } else if ("4".equals(popupId)) {
                //VIP过久未续费弹窗
                MobclickAgent.onEvent(mContext, "VipOverdueShow");
                vipOverdueDialog = new VipOverdueDialog(mContext).init()
                        .setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MobclickAgent.onEvent(mContext, "VipOverdueClick");
                                VipActivity.start(mContext, TAG, "", false);
                            }
                        });
                vipOverdueDialog.show();
            } else if ("12".equals(popupId)) {
                VipOverdueActivity.start(mContext, null, false);
            } else if ("7".equals(popupId)) {
                MobclickAgent.onEvent(mContext, "SignShow");
                // Id 7 shows only in mode A or B, and the mode is passed on to BottomDialog.
                if (!TextUtils.isEmpty(mModel.popWindow.getMode())
                        && ("A".equals(mModel.popWindow.getMode()) || "B".equals(mModel.popWindow.getMode()))) {
                    String imgUrl = mModel.popWindow.getBg_url();
                    // Preloads the background image and builds the dialog only when it is ready
                    // and the fragment is still attached; a failed load returns true and shows
                    // nothing.
                    Glide.with(mContext)
                            .load(imgUrl)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return true;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    if (getActivity() != null) {
                                        bottomDialog = new BottomDialog(mContext,
                                                mModel.popWindow.getMode()).init()
                                                .setImage(imgUrl).setCloseListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // Closing the popup asks the server for the next
                                                        // one.
                                                        showPopupWindowIfNeeded();
                                                    }
                                                }).setConfirmListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        MobclickAgent.onEvent(mContext, "SignClick");
                                                        // Confirm posts 1 on bus_goto_main and 2 on
                                                        // bus_goto_benfits.
                                                        LiveDataBus.getInstance().with("bus_goto_main").setValue(1);
                                                        LiveDataBus.getInstance().with("bus_goto_benfits").setValue(2);
                                                    }
                                                });
                                        bottomDialog.show();
                                    }
                                    return true;
                                }
                            })
                            .preload();
                }
            } else if ("16".equals(popupId)) {
                String imgUrl = mModel.popWindow.getBg_url();
                //模式B
                if (!TextUtils.isEmpty(mModel.popWindow.getMode())
                        && ("B".equals(mModel.popWindow.getMode()))) {
                    Glide.with(mContext)
                            .load(imgUrl)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return true;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    if (getActivity() != null) {
                                        // Kept in popupDialog so the resume and visibility checks
                                        // see it while it is showing.
                                        popupDialog = new PopupDialog(mContext).init()
                                                .setImage(imgUrl).setCloseListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        showPopupWindowIfNeeded();
                                                    }
                                                }).setConfirmListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // Logs way record 120 before opening VipActivity
                                                        // with the same code.
                                                        mModel.logWayRecord("120", "");
                                                        VipActivity.start(mContext, "120", "", false);
                                                    }
                                                });
                                        popupDialog.show();
                                    }
                                    return true;
                                }
                            })
                            .preload();
                }
            } else if ("18".equals(popupId)) {
                // Kept in settingDialog so the resume checks and the close bus can reach it; it is
                // set not cancelable, with title and message from the popup data.
                settingDialog = new IOSDialog(mContext)
                        .builder();
                settingDialog.setGone()
                        .setCancelable(false)
                        .setTitle(mModel.popWindow.getPopup_title())
                        .setMsg(mModel.popWindow.getPopup_content())
                        .setNegativeButton("暂不设置", null)
                        .setPositiveButton("去设置", R.color.theme_orange, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, SetPwdActivity.class);
                                intent.putExtra("isToMain", true);
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                                // After opening SetPwdActivity, re-shows this same dialog 300 ms
                                // later so it is there when the user returns; the
                                // bus_close_setting_login_dialog key can dismiss it.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (settingDialog != null) {
                                            settingDialog.show();
                                        }
                                    }
                                }, 300);
                            }
                        })
                        .show();
            }
        }
    }

    //    endregion
}
