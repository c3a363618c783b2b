/*
 * Hosts two cloud pages in a ViewPager under a custom tab strip, and handles the camera QR-scan
 * entry point. Tab taps, bus messages and swipes go through selectTab or the pager listener, which
 * call growTab, shrinkTab and slideTab to scale and shift the tab TextViews, while the listener
 * also swaps bold and medium typefaces. A scan tap asks for the camera permission, opens
 * CaptureActivity and hands the returned text to FmpModel for validation. The model answers
 * through onMessageResponse with a key, and each key either opens an activity or starts the next
 * model request, so one scan can pass through several keys in turn.
 */
package com.ixvador.module_fmp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.ixvador.R;
import com.ixvador.activity.check.DownloadCheckActivity;
import com.ixvador.base.LazyLoadFragment;
import com.ixvador.base.LiveDataBus;
import com.ixvador.base.adapter.ViewPagerAdapter;
import com.ixvador.base.interfaces.IPermissionsCallback;
import com.ixvador.databinding.FragmentMainCloudBinding;
import com.ixvador.module_fmp.activity.AuthorizationLoginActivity;
import com.ixvador.module_fmp.activity.DownLoadAActivity;
import com.ixvador.module_fmp.activity.PrivateShareActivity;
import com.ixvador.module_fmp.activity.PrivateShareListActivity;
import com.ixvador.module_jmy.PrivateCloudFragment;
import com.ixvador.module_login.activity.NewBindPhoneActivity;
import com.ixvador.module_login.activity.ScanSkipActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.gyf.immersionbar.ImmersionBar;

import com.ixvador.module_scan.bean.ScanConfig;
import com.yzq.zxinglibrary.common.Constant;
import app.util.DensityUtils;
import app.permission.PermissionHelper;
import app.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MainCloudFragment extends LazyLoadFragment<FragmentMainCloudBinding, FmpModel> {

    /**
     * Tag that FmpModel echoes back through onMessageResponse once validateScanQrcode finishes;
     * onActivityResult passes it in.
     */
    private final String scanCheckTag = "scan_check";//扫码检测
    /**
     * Tag handed to scanGatherCode for type "21" codes; its reply opens a private-share screen.
     */
    private final String gatherScanCodeTag = "gather_scan_code";//扫描领码
    /**
     * Request code for CaptureActivity; onActivityResult handles a scan only when both this code
     * and RESULT_OK match.
     */
    private final int requestCodeScan = 111;
    /**
     * Raw scanned text kept for type "15" codes while the before-action check runs; reset to empty
     * when that check reports an error.
     */
    private String beforeActionCheckCode = "";

    // Tab选中状态的字体大小和缩小比例
    private final float selectedTextSize = 24f;
    private final float normalTextSize = 16f;
    /**
     * Ratio of normal to selected size, 16/24 = 0.667, which is the scale of an unselected tab;
     * the translations below use 1 - 0.667 = 1/3, the share of width a tab loses when shrunk.
     */
    private final float minTabScale = 16 / 24f;
    private final float tabMargin = 8f;

    /**
     * Loaded in init; the pager listener swaps these so the tab nearer the current page is bold.
     */
    private Typeface mediumTypeface;
    private Typeface boldTypeface;

    // Tab索引变量
    public static final int TAB_FMP = 0;
    /**
     * Indexes match both the order pages are added in init and the child order in tabLayout.
     */
    public static final int TAB_JMY = 1;

    @NonNull
    @Override
    public FragmentMainCloudBinding setViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentMainCloudBinding.inflate(inflater, viewGroup, false);
    }


    @Override
    public FmpModel setModel() {
        return new FmpModel(getActivity());
    }

    @Override
    public void addOnclickListener() {
        // 点击事件通过选择Tab方法实现
        binding.tvFmp.setOnClickListener(view -> selectTab(TAB_FMP));
        binding.tvJmy.setOnClickListener(view -> selectTab(TAB_JMY));
        // The camera permission must be granted before the scanner opens; on refusal nothing
        // happens.
        binding.ivScan.setOnClickListener(v -> PermissionHelper.requestPermissions(mContext, new IPermissionsCallback() {
            @Override
            public void permissionsSuccess() {
                Intent intent = new Intent(mContext, CaptureActivity.class);
                ScanConfig config = new ScanConfig();
                // Colors are passed as resource ids, and the beep and vibration on a hit are
                // turned off.
                config.setFrameColor(R.color.theme_orange);
                config.setBackgroundColor(R.color.color_fa);
                config.setLineColor(R.color.theme_orange);
                config.setPlayBeep(false);
                config.setShake(false);
                intent.putExtra(Constant.INTENT_ZXING_CONFIG, config);
                // Started from this fragment, so the result comes back to onActivityResult below
                // with requestCodeScan.
                startActivityForResult(intent, requestCodeScan);
                getActivity().overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
            }

            @Override
            public void permissionsRefuse() {

            }
        }, Manifest.permission.CAMERA));
    }

    /**
     * 切换到指定Tab，并对相关Tab做缩放与位移动画
     */
    public void selectTab(int position) {
        // The pager's current item is the tab still drawn as selected, so tapping that tab does
        // nothing.
        int currentTab = binding.viewpager.getCurrentItem();
        if (currentTab == position) {
            return;
        }
        if (currentTab < position) {
            // Moving right: the old tab shrinks fully (process 1), tabs in between slide to the
            // left offset, and the target grows to scale 1 with no offset. The loops only run when
            // the two tabs are more than one apart.
            shrinkTab((TextView) binding.tabLayout.getChildAt(currentTab), 1, true);
            for (int i = position - 1; i > currentTab; i--) {
                slideTab((TextView) binding.tabLayout.getChildAt(i), 0, true);
            }
            growTab((TextView) binding.tabLayout.getChildAt(position), 1, true);
        } else if (currentTab > position) {
            // Moving left mirrors this with process 0: growTab(…, 0) puts the old tab at scale
            // 0.667 shifted right and down, and shrinkTab(…, 0) returns the target to scale 1 with
            // no offset.
            growTab((TextView) binding.tabLayout.getChildAt(currentTab), 0, true);
            for (int i = currentTab - 1; i > position; i--) {
                slideTab((TextView) binding.tabLayout.getChildAt(i), 1, true);
            }
            shrinkTab((TextView) binding.tabLayout.getChildAt(position), 0, true);
        }
        // 最终切换页面
        binding.viewpager.setCurrentItem(position, false);
    }

    // 字体放大
    private void growTab(TextView tabView, float process, boolean hasAnim) {
        if (tabView == null) return;
        // process runs from 0 to 1, and scale is 0.667 + process/3, from 0.667 up to 1. Width is
        // estimated as textSize × character count; a third of it halved is the width lost on each
        // side at 2/3 scale, so at process 0 the tab sits that far right and 4dp lower, and at 1
        // both offsets are 0.
        float scale = minTabScale + (selectedTextSize - normalTextSize) / selectedTextSize * process;
        tabView.animate()
                .scaleX(scale)
                .scaleY(scale)
                .translationX(tabView.getTextSize() * tabView.length() * (1 - minTabScale) / 2f * (1 - process))
                .translationY(DensityUtils.dp2px(mContext, 4 * (1 - process)))
                .setDuration(hasAnim ? 300 : 0)
                .start();
    }

    // 字体缩小
    private void shrinkTab(TextView tabView, float process, boolean hasAnim) {
        if (tabView == null) return;
        // Reverse of growTab: scale is 1 - process/3, from 1 down to 0.667, moving left by the
        // same half width and down up to 4dp. E.g. textSize 48px and 4 characters give width 192
        // and offset 192/3/2 = 32px at process 1.
        float scale = 1 - (selectedTextSize - normalTextSize) / selectedTextSize * process;
        tabView.animate()
                .scaleX(scale)
                .scaleY(scale)
                .translationX(-tabView.getTextSize() * tabView.length() * (1 - minTabScale) / 2f * process)
                .translationY(DensityUtils.dp2px(mContext, 4 * process))
                .setDuration(hasAnim ? 300 : 0)
                .start();
    }

    // 左右位移
    private void slideTab(TextView tabView, float process, boolean hasAnim) {
        if (tabView == null) return;
        // Only moves, never scales: process 0 gives -scaleWidth/2 and process 1 gives
        // +scaleWidth/2, the same offsets as the fully shrunk and grown-from-zero states.
        float scaleWidth = tabView.getTextSize() * tabView.length() * (1 - minTabScale);
        tabView.animate()
                .translationX(process * scaleWidth - scaleWidth / 2f)
                .setDuration(hasAnim ? 300 : 0)
                .start();
    }

    @Override
    public void init() {
        setStatusAndNavigateBarColor(R.color.TRANSLUCENT, R.color.white);
        // The status bar is translucent, so the title row is pushed down by the status bar height
        // to stay below it.
        DensityUtils.setMargins(binding.llTitle, 0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        mediumTypeface = ResourcesCompat.getFont(mContext, R.font.sanscn_medium);
        boldTypeface = ResourcesCompat.getFont(mContext, R.font.sanscn_bold);
        final ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        viewPagerAdapter.addFragment(new FmpFragment(), "文件仓");
        viewPagerAdapter.addFragment(new PrivateCloudFragment(), "私密空间");
        binding.viewpager.setAdapter(viewPagerAdapter);
        // 预先加载数据
        binding.viewpager.setOffscreenPageLimit(viewPagerAdapter.getCount());
        // Any code can post a page index on "bus_goto_cloud" to switch tabs here; the observer is
        // tied to this fragment's lifecycle.
        LiveDataBus.getInstance().with("bus_goto_cloud", Integer.class, false).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer position) {
                if (position >= 0) {
                    selectTab(position);
                    // Setting -1 calls this observer again with a value the check skips, and
                    // leaves -1 stored on the channel instead of the index.
                    LiveDataBus.getInstance().with("bus_goto_cloud").setValue(-1);
                }
            }
        });
        // 滑动切换页面
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // An offset of 0 means the pager sits exactly on a page, so there is nothing to
                // interpolate.
                if (positionOffset == 0) return;
                // 处理字体选中与未选中字重
                if (position < binding.viewpager.getChildCount() - 1) {   // 左右字体滑动过程fonWeight变化
                    // The left tab keeps bold until the swipe passes halfway, then the right tab
                    // takes it.
                    if (positionOffset < 0.5) {
                        ((TextView) binding.tabLayout.getChildAt(position)).setTypeface(boldTypeface);
                        ((TextView) binding.tabLayout.getChildAt(position + 1)).setTypeface(mediumTypeface);
                    } else {
                        ((TextView) binding.tabLayout.getChildAt(position)).setTypeface(mediumTypeface);
                        ((TextView) binding.tabLayout.getChildAt(position + 1)).setTypeface(boldTypeface);
                    }
                    // The same offset drives both tabs. Tab position scales to 1 - positionOffset/3
                    // and tab position + 1 to 2/3 + positionOffset/3, so at an offset of 0.5 both
                    // are 0.833.
                    shrinkTab((TextView) binding.tabLayout.getChildAt(position), positionOffset, false);
                    // At offset 0.5 each tab is half shifted: the left one w/12 left and 2dp down,
                    // the right one w/12 right and 2dp down, w being its own width estimate.
                    growTab((TextView) binding.tabLayout.getChildAt(position + 1), positionOffset, false);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // 页面选中后保证最终字重正确
                for (int j = 0; j < binding.viewpager.getChildCount(); j++) {
                    // Runs on every page change, including the one from selectTab's
                    // setCurrentItem, so only the selected page's tab ends up bold.
                    TextView textView = (TextView) binding.tabLayout.getChildAt(j);
                    if (j == position) {
                        textView.setTypeface(boldTypeface);
                    } else {
                        textView.setTypeface(mediumTypeface);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // 第二个Tab初始为缩小状态后再显示
        binding.tvJmy.post(new Runnable() {
            @Override
            public void run() {
                // The runnable runs on a later frame, so the binding is checked again before use.
                if (binding != null && binding.tvJmy != null) {
                    // Puts the second tab into the small state (scale 0.667, shifted right and 4dp
                    // down) before it becomes visible, so it never shows at full size.
                    growTab(binding.tvJmy, 0, false);
                    binding.tvJmy.setVisibility(View.VISIBLE);
                }
            }
        });
        // 默认选中第一个Tab
        binding.viewpager.post(new Runnable() {
            @Override
            public void run() {
                if (binding != null && binding.viewpager != null) {
                    // If the pager is still on page 0, this returns at once because selectTab
                    // ignores the current tab, and the first tab keeps its unscaled state.
                    selectTab(TAB_FMP);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        //重设导航栏和状态栏颜色
        if (!isHidden()) {
            // Reset only when this fragment is shown; a hidden one leaves the bars as they are.
            setStatusAndNavigateBarColor(R.color.TRANSLUCENT, R.color.white);
        }
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void onMessageResponse(String key) {
        // Keys come from FmpModel once a request finishes; each branch reads the result the model
        // stored for that key.
        if (key.equals("file_down")) {
            //下载文件
            DownLoadAActivity.start(getActivity(), "", mModel.scanCodeInfo.getFid(), mModel.scanCodeInfo.getPucode(), "");
        } else if (scanCheckTag.equals(key)) {
            //扫二维码后接口请求成功
            try {
                // scanQrcode holds the validated scan text, and its "ty" field picks the action;
                // optString gives "" when the field is absent, which falls to the no-op default.
                String result = mModel.scanQrcode;
                JSONObject jsonObject = new JSONObject(result);
                String syzsinx = jsonObject.optString("ty");
                switch (syzsinx) {
                    case "1":
                    case "22":  //扫码登录
                        // Types "1" and "22" send the login request and open the authorization
                        // screen together.
                        mModel.scanLogin(result, "1", AuthorizationLoginActivity.SCAN_LOGIN_TAG, "");
                        com.ixvador.module_fmp.activity.AuthorizationLoginActivity.start(getActivity(), result, syzsinx, "");
                        break;
                    case "2":
                    case "8":
                    case "10":
                        com.ixvador.module_fmp.activity.AuthorizationLoginActivity.start(getActivity(), result, syzsinx, "");
                        break;
                    case "5":   //提取
                        // Extraction asks the model for the code's file info; the "file_down"
                        // branch then opens the download screen with its fid and pucode.
                        mModel.scanCode("file_down", result);
                        break;
                    case "12":
                    case "13":
                        ScanSkipActivity.startScanSkip(mContext, result, syzsinx);
                        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                        break;
                    case "15":
                        beforeActionCheckCode = result;
                        // Starts a chain: "before_action_check" with state "3" calls
                        // checkPassIndex, whose "check_pass_index" reply opens the download check
                        // or phone binding.
                        mModel.getBeforeActionCheck(beforeActionCheckCode, "15");
                        break;
                    case "21": // 领码
                        mModel.scanGatherCode(result, gatherScanCodeTag);
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                // Text that is not a JSON object ends up here.
                ToastUtils.show("解析失败，不识别当前二维码");
                e.printStackTrace();
            }
        } else if ("scan_error".equals(key)) {
            String result = mModel.scanQrcode;
            try {
                JSONObject jsonObject = new JSONObject(result);
                String syzsinx = jsonObject.optString("ty");
                // On a validation error the authorization screen still opens, given the model's
                // last error message as its fourth argument.
                com.ixvador.module_fmp.activity.AuthorizationLoginActivity.start(getActivity(), result, syzsinx, mModel.lastErrorMessage);
            } catch (Exception e) {
                ToastUtils.show("解析失败，不识别当前二维码");
                e.printStackTrace();
            }
        } else if ("before_action_check".equals(key)) {// 操作前检测回调
            if ("1".equals(mModel.mBeforeActionCheckBean.getState())) {

            } else if ("2".equals(mModel.mBeforeActionCheckBean.getState())) {

            } else if ("3".equals(mModel.mBeforeActionCheckBean.getState())) {
                mModel.checkPassIndex();
            }
        } else if ("check_pass_index".equals(key)) {
            // An empty real phone sends the user to bind a phone instead of starting the download
            // check.
            if (!TextUtils.isEmpty(mModel.mCheckPassBean.getRealPhone())) {
                try {
                    String result = mModel.scanQrcode;
                    // Passes the scan text from scanQrcode together with the check result; 801
                    // goes to DownloadCheckActivity as given.
                    DownloadCheckActivity.start(mContext, result, mModel.mCheckPassBean, 801);// 文件下载
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                mContext.startActivity(new Intent(mContext, NewBindPhoneActivity.class));
            }
        } else if ("before_action_check_error".equals(key)) {
            beforeActionCheckCode = "";
        } else if (gatherScanCodeTag.equals(key)) {
            // Gather type "2" opens one shared item, and "1" opens the list for gather_id when it
            // is non-empty; other types do nothing.
            if ("2".equals(mModel.clipInfo.getGather_type())) {
                PrivateShareActivity.launch(mContext, mModel.clipInfo.getLogo(), mModel.clipInfo.getUname(), mModel.clipInfo.getFshort(), mModel.clipInfo.getPucodeTeachVideoId(), mModel.clipInfo);
            } else if ("1".equals(mModel.clipInfo.getGather_type())) {
                if (!TextUtils.isEmpty(mModel.clipInfo.getGather_id())) {
                    PrivateShareListActivity.launch(mContext, mModel.clipInfo.getGather_id());
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to each child page first, whatever its request code, before this
        // fragment checks for its own scan.
        if (getChildFragmentManager().getFragments() != null && getChildFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        //处理二维码扫描结果
        if (resultCode == Activity.RESULT_OK && requestCode == requestCodeScan) {
            // CaptureActivity returns the scanned text under Constant.CODED_CONTENT.
            if (data == null) return;
            String result = data.getStringExtra(Constant.CODED_CONTENT);
            // Validation runs in the model, and its answer arrives in onMessageResponse under
            // scanCheckTag.
            mModel.validateScanQrcode(result, scanCheckTag);
        }
    }

    @Override
    public void onClick(View v) {

    }


}
