/*
 * Hosts a pager with either three pages (SubscribeFragment, SubscribeHotFragment,
 * BenefitsFragment) or only BenefitsFragment, chosen by the "sub_sw" preference, under a custom
 * row of TextView tabs that grow, shrink and slide as the pager moves. Tab changes come from taps,
 * swipes and two LiveDataBus keys, and all of them go through selectTab or the page listener,
 * which share three animation helpers. The scan button asks for the camera, starts the capture
 * screen, and hands the decoded text to FmpModel. Model events come back through
 * onMessageResponse, which dispatches on the event string and, for scans, on the QR JSON's "ty"
 * field, chaining further model calls and screens.
 */
package com.ixvador.module_subscribe;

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

import com.blankj.utilcode.util.SPUtils;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.activity.check.DownloadCheckActivity;
import com.ixvador.base.LazyLoadFragment;
import com.ixvador.base.LiveDataBus;
import com.ixvador.base.adapter.ViewPagerAdapter;
import com.ixvador.base.interfaces.IPermissionsCallback;
import com.ixvador.databinding.FragmentMainSubBinding;
import com.ixvador.module_benefits.BenefitsFragment;
import com.ixvador.module_fmp.FmpModel;
import com.ixvador.module_fmp.activity.AuthorizationLoginActivity;
import com.ixvador.module_fmp.activity.DownLoadAActivity;
import com.ixvador.module_fmp.activity.PrivateShareActivity;
import com.ixvador.module_fmp.activity.PrivateShareListActivity;
import com.ixvador.module_login.activity.NewBindPhoneActivity;
import com.ixvador.module_login.activity.ScanSkipActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.ixvador.module_subscribe.modules.home.SubscribeFragment;
import com.ixvador.module_subscribe.modules.hot.SubscribeHotFragment;
import com.ixvador.module_subscribe.modules.search.SearchActivity;
import com.gyf.immersionbar.ImmersionBar;

import com.ixvador.module_scan.bean.ScanConfig;
import app.storage.SpUtils;
import com.ixvador.utils.ActivityUtils;
import app.util.ToastUtils;
import app.util.DensityUtils;
import app.log.LogUtil;
import app.permission.PermissionHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The model is an FmpModel, so mModel is cast to FmpModel wherever its result fields are read.
 */
public class MainSubFragment extends LazyLoadFragment<FragmentMainSubBinding, FmpModel> {
    /**
     * These match pager pages and tabLayout children in the three-page layout built by init; when
     * only BenefitsFragment is added, it sits at page 0.
     */
    public static final int TAB_SUBSCRIBE = 0;
    public static final int TAB_HOT = 1;
    public static final int TAB_BENEFITS = 2;

    /**
     * Medium is used for unselected tabs and bold for the selected one; both are loaded in init
     * and are null before it runs.
     */
    private Typeface mediumTypeface;
    private Typeface boldTypeface;

    private final String scanCheckKey = "scan_check";
    private final String gatherScanCodeKey = "gather_scan_code";
    /**
     * Passed to startActivityForResult for the scanner and matched again in onActivityResult.
     */
    private final int scanRequestCode = 111;
    /**
     * Holds the scanned content for a "15" code while the pre-action check runs; reset to empty
     * when that check reports an error.
     */
    private String pendingCheckId = "";
    private final float titleSizeDp = 24f;
    private final float tabPaddingDp = 16f;
    /**
     * Unselected tabs render at two-thirds of full size; a tab's scale runs from here up to 1 as
     * its selection offset goes from 0 to 1.
     */
    private final float minTabScale = 2f / 3f;

    private final float tabGapDp = 8f;

    @Override
    public FmpModel setModel() {
        return new FmpModel(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Written on every resume, not only the first.
        SPUtils.getInstance().put("is_launch_to_main", false);
        // Skipped while hidden, so a hidden instance does not recolour the bars.
        if (!isHidden()) {
            setStatusAndNavigateBarColor(R.color.TRANSLUCENT, R.color.white);
        }
    }

    @Override
    @NonNull
    public FragmentMainSubBinding setViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMainSubBinding.inflate(inflater, container, false);
    }

    public void setSearchVisible(boolean visible, int position) {
        // Requests from a page that is not current are ignored; INVISIBLE rather than GONE keeps
        // the icon's space, so the title row does not reflow.
        if (position == binding.viewpager.getCurrentItem()) {
            if (visible) {
                binding.ivSearch.setVisibility(View.VISIBLE);
            } else {
                binding.ivSearch.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void addOnclickListener() {
        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchActivity.class);
                getActivity().overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
            }
        });
        binding.tvDyh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(TAB_SUBSCRIBE);
            }
        });
        binding.tvHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(TAB_HOT);
            }
        });
        binding.tvFls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(TAB_BENEFITS);
            }
        });

        binding.ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The capture screen only opens from the success callback; a refusal leaves the
                // screen as it is.
                PermissionHelper.requestPermissions(mContext, new IPermissionsCallback() {
                    @Override
                    public void permissionsSuccess() {
                        Intent openCameraIntent = new Intent(mContext, CaptureActivity.class);
                        ScanConfig zxingConfig = new ScanConfig();
                        zxingConfig.setFrameLineColor(R.color.theme_orange);//扫描框的颜色
                        zxingConfig.setHintTextColor(R.color.color_fa);//控制提示文字的颜色
                        zxingConfig.setScanLineColor(R.color.theme_orange);
                        zxingConfig.setShowFlashLight(false);
                        zxingConfig.setShowAlbum(false);
                        // The config goes to CaptureActivity under the "zxingConfig" key, with the
                        // flashlight and album buttons turned off.
                        openCameraIntent.putExtra("zxingConfig", zxingConfig);
                        // Started from the fragment, so the result comes back to this fragment's
                        // onActivityResult with scanRequestCode.
                        startActivityForResult(openCameraIntent, scanRequestCode);
                        getActivity().overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                    }

                    @Override
                    public void permissionsRefuse() {

                    }
                }, Manifest.permission.CAMERA);
            }
        });
    }

    @Override
    public void init() {
        LogUtil.d(TAG, "渠道：" + ActivityUtils.getChannel(MyApplication.getSharedInstance()));
        setStatusAndNavigateBarColor(R.color.TRANSLUCENT, R.color.white);
        // Pushes the title row down by the status bar height, because the status bar is set
        // translucent above it.
        DensityUtils.setMargins(binding.llTitle, 0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        mediumTypeface = ResourcesCompat.getFont(mContext, R.font.sanscn_medium);
        boldTypeface = ResourcesCompat.getFont(mContext, R.font.sanscn_bold);

        // Defaults to "1" when unset, which picks the benefits-only layout; any other stored value
        // builds all three pages.
        String switchStatus = SpUtils.getString(mContext, "sub_sw", "1");

        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        if (!"1".equals(switchStatus)) {
            adapter.addFragment(new SubscribeFragment(), "订阅");
            adapter.addFragment(new SubscribeHotFragment(), "热门");
            adapter.addFragment(new BenefitsFragment(), "福利社");

            //解决默认不选中样式不统一的问题
            binding.tvHot.post(new Runnable() {
                @Override
                public void run() {
                    // The binding may already be cleared by the time the posted runnable runs.
                    if (binding == null || binding.tvHot == null) {
                        return;
                    }
                    selectTabView(binding.tvHot, 0f, false);
                    binding.tvHot.setVisibility(View.VISIBLE);
                }
            });

            binding.tvFls.post(new Runnable() {
                @Override
                public void run() {
                    if (binding == null || binding.tvFls == null) {
                        return;
                    }
                    selectTabView(binding.tvFls, 0f, false);
                    binding.tvFls.setVisibility(View.VISIBLE);
                }
            });
        } else {
            // In single-page mode only the benefits tab shows, drawn bold at full size, with a
            // left margin of tabPaddingDp.
            adapter.addFragment(new BenefitsFragment(), "福利社");
            binding.tvDyh.setVisibility(View.GONE);
            binding.tvHot.setVisibility(View.GONE);
            binding.tvFls.setVisibility(View.VISIBLE);
            binding.tvFls.setTypeface(boldTypeface);
            DensityUtils.setMargins(binding.tvFls, DensityUtils.dp2px(mContext, tabPaddingDp), 0, 0, 0);
        }

        binding.viewpager.setAdapter(adapter);
        // Keeps every page alive, so switching tabs never recreates a page.
        binding.viewpager.setOffscreenPageLimit(adapter.getCount());

        LiveDataBus.getInstance()
                .with("bus_goto_sub", Integer.class, false)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        // Only non-negative values count as a tab index. The reset to -1 fires
                        // onChanged again with -1, which this check ignores, so the same index is
                        // not applied twice.
                        if (integer >= 0) {
                            selectTab(integer);
                            LiveDataBus.getInstance().with("bus_goto_sub").setValue(-1);
                        }
                    }
                });
        LiveDataBus.getInstance()
                .with("bus_goto_benfits", Integer.class, false)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        // Same handshake on a separate key; either key accepts any tab index.
                        if (integer >= 0) {
                            selectTab(integer);
                            LiveDataBus.getInstance().with("bus_goto_benfits").setValue(-1);
                        }
                    }
                });

        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /**
             * @param position 返回位置
             * @param offset 偏移量
             * @param offsetPx 偏移量对应的像素值
             */
            @Override
            public void onPageScrolled(int position, float offset, int offsetPx) {
                // An offset of 0 means the pager has settled on a page, and onPageSelected handles
                // that state.
                if (offset == 0) {
                    return;
                }
                // Blends the tab at position toward the unselected style and the tab to its right
                // toward selected, using zero-duration animations so they follow the drag. At
                // offset 0.5 the left scale is 1-1/6≈0.83 and the right is 2/3+1/6≈0.83, so they
                // meet; the bold face jumps from left to right once the offset passes 0.5.
                if (position < binding.viewpager.getChildCount() - 1) {
                    if (offset < 0.5) {
                        ((TextView) binding.tabLayout.getChildAt(position)).setTypeface(boldTypeface);
                        ((TextView) binding.tabLayout.getChildAt(position + 1)).setTypeface(mediumTypeface);
                    } else {
                        ((TextView) binding.tabLayout.getChildAt(position)).setTypeface(mediumTypeface);
                        ((TextView) binding.tabLayout.getChildAt(position + 1)).setTypeface(boldTypeface);
                    }
                    applyDeselectedTabStyle((TextView) binding.tabLayout.getChildAt(position), offset, false);
                    selectTabView((TextView) binding.tabLayout.getChildAt(position + 1), offset, false);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Only typefaces are reset here; scale and position are left to selectTab and
                // onPageScrolled.
                for (int i = 0; i < binding.viewpager.getChildCount(); i++) {
                    TextView view = (TextView) binding.tabLayout.getChildAt(i);
                    if (i == position) {
                        view.setTypeface(boldTypeface);
                    } else {
                        view.setTypeface(mediumTypeface);
                    }
                }
                // This listener never makes the search icon visible again; only setSearchVisible
                // does.
                if (position == TAB_BENEFITS) {
                    binding.ivSearch.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Posted to run after the first layout, and skipped if the binding has been cleared before
        // then.
        binding.viewpager.post(new Runnable() {
            @Override
            public void run() {
                if (binding == null || binding.viewpager == null) {
                    return;
                }
                selectTab(TAB_SUBSCRIBE);
            }
        });
    }

    /**
     * Animates the tab row for a programmatic jump, then switches page without smooth scrolling;
     * onPageSelected then sets the typefaces.
     */
    public void selectTab(int position) {
        int currentPosition = binding.viewpager.getCurrentItem();

        // Returning here also skips setCurrentItem, so no page-change callbacks fire.
        if (currentPosition == position) {
            return;
        }

        // Moving right, for example from 0 to 2: tab 0 shrinks to 2/3 and slides left, tab 1
        // slides left by half its lost width, and tab 2 grows to full size with no offset, each
        // over 300 ms.
        if (currentPosition < position) {
            TextView currentTab = (TextView) binding.tabLayout.getChildAt(currentPosition);
            applyDeselectedTabStyle(currentTab, 1f, true);
            for (int i = position - 1; i > currentPosition; i--) {
                TextView passedTab = (TextView) binding.tabLayout.getChildAt(i);
                shiftTabText(passedTab, 0f, true);
            }
            TextView targetTab = (TextView) binding.tabLayout.getChildAt(position);
            selectTabView(targetTab, 1.0f, true);
        } else if (currentPosition > position) {
            TextView currentTab = (TextView) binding.tabLayout.getChildAt(currentPosition);
            selectTabView(currentTab, 0f, true);
            for (int i = currentPosition - 1; i > position; i--) {
                TextView passedTab = (TextView) binding.tabLayout.getChildAt(i);
                shiftTabText(passedTab, 1f, true);
            }
            TextView targetTab = (TextView) binding.tabLayout.getChildAt(position);
            applyDeselectedTabStyle(targetTab, 0f, true);
        }

        binding.viewpager.setCurrentItem(position, false);
    }

    /**
     * Moves a tab toward the selected look as offset goes from 0 to 1: scale is 2/3+offset/3, a
     * rightward shift is (1-offset) times half the width lost to shrinking, and a drop is
     * 4dp*(1-offset). Example: 24px text of 2 characters gives a width of 48 and a lost third of
     * 16, so at offset 0 the tab sits 8px right and 4dp down at scale 0.67. The "福利社" tab never
     * shifts sideways.
     */
    private void selectTabView(TextView tabView, float offset, boolean isAuto) {
        if (tabView == null) return;
        float targetScale = minTabScale + (1f / 3f) * offset;
        tabView.animate().scaleX(targetScale).scaleY(targetScale) // 设置缩放比例
                .translationX("福利社".equals(tabView.getText().toString()) ? 0 : ((1f - offset) * ((tabView.getTextSize() * tabView.length()) * (1f - minTabScale) / 2f))).
                translationY(DensityUtils.dp2pxFloat(mContext, 4f * (1f - offset)))
                .setDuration(isAuto ? 300 : 0)
                .start();
    }

    /**
     * Mirrors selectTabView: offset 0 leaves the tab at full size with no shift, while offset 1
     * gives scale 2/3, a leftward shift of half the lost width (8px in the 48px example) and a 4dp
     * drop. Width is estimated as text size times character count, not measured.
     */
    private void applyDeselectedTabStyle(TextView tabView, float offset, boolean isAuto) {
        if (tabView == null) return;
        float scale = 1f - (1f / 3f) * offset;
        tabView.animate()
                .scaleX(scale)
                .scaleY(scale)
                .translationX(-(tabView.getTextSize() * tabView.length()) * (1f - minTabScale) / 2f * offset)
                .translationY(DensityUtils.dp2pxFloat(mContext, 4f * offset))
                .setDuration(isAuto ? 300 : 0)
                .start();
    }

    /**
     * Only slides the tab sideways and leaves scale and vertical position as they are: with lost
     * width w equal to the estimated width divided by 3, offset 0 gives -w/2 and offset 1 gives
     * +w/2, so a lost width of 16px gives -8px or +8px.
     */
    private void shiftTabText(TextView tabView, float offset, boolean isAuto) {
        if (tabView == null) return;
        float tabWidth = (tabView.getTextSize() * tabView.length()) * (1f - minTabScale);
        tabView.animate()
                .translationX(offset * tabWidth - tabWidth / 2f)
                .setDuration(isAuto ? 300 : 0)
                .start();
    }


    @Override
    public void fetchData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every child page receives every result, whatever the request code, before this fragment
        // checks for its own scan result.
        if (getChildFragmentManager().getFragments() != null && getChildFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }

        // Only a successful scan with this fragment's request code is checked. The text from the
        // "codedContent" extra is sent with scanCheckKey, the event name handled below.
        if (resultCode == Activity.RESULT_OK && requestCode == scanRequestCode) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                mModel.validateScanQrcode(content, scanCheckKey);
            }
        }
    }

    @Override
    public void onMessageResponse(String event) {
        // "file_down" is the event name passed to scanCode for "5" codes below; the download
        // screen is opened with the model's scanCodeInfo.
        if (event.equals("file_down")) {
            DownLoadAActivity.start(getActivity(), "", ((FmpModel) mModel).scanCodeInfo.getFid(), ((FmpModel) mModel).scanCodeInfo.getPucode(), "");
        } else if (scanCheckKey.equals(event)) {
            try {
                // The JSON is read back from the model's scanQrcode, not from the intent.
                // optString gives an empty string when "ty" is missing, and an unmatched value
                // falls through the switch with no effect; text that is not JSON shows a toast.
                String content = ((FmpModel) mModel).scanQrcode;
                JSONObject object = new JSONObject(content);
                String content_type = object.optString("ty");
                switch (content_type) {
                    case "21":  //聚合码
                        mModel.scanGatherCode(content, gatherScanCodeKey);
                        break;
                    case "1":
                    case "22":
                        // Login codes both call scanLogin and open the authorization screen with
                        // the raw content and type.
                        mModel.scanLogin(content, "1", "ScanLogin", "");   //调用授权登录接口
                        AuthorizationLoginActivity.start(getActivity(), content, content_type, "");
                        break;
                    case "2":
                    case "8":
                    case "10":
                        AuthorizationLoginActivity.start(getActivity(), content, content_type, "");
                        break;
                    case "12":
                    case "13":
                        ScanSkipActivity.startScanSkip(mContext, content, content_type);
                        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                        break;
                    case "15":
                        pendingCheckId = content;
                        // The check starts with the same content and type "15", and its outcome
                        // arrives as the "before_action_check" or "before_action_check_error"
                        // event handled below.
                        mModel.getBeforeActionCheck(pendingCheckId, "15");
                        break;
                    case "5": //扫码下载
                        mModel.scanCode("file_down", content);
                        break;
                }
            } catch (JSONException e) {
                ToastUtils.showShort("解析失败，不识别当前二维码");
                e.printStackTrace();
            }
        } else if ("scan_error".equals(event)) {
            // After a scan error the authorization screen still opens, carrying the model's
            // lastErrorMessage. Any exception here is caught, not only JSONException.
            String content = ((FmpModel) mModel).scanQrcode;
            try {
                JSONObject object = new JSONObject(content);
                String qrcodeType = object.optString("ty");
                AuthorizationLoginActivity.start(getActivity(), content, qrcodeType, ((FmpModel) mModel).lastErrorMessage);
            } catch (Exception e) {
                ToastUtils.showShort("解析失败，不识别当前二维码");
                e.printStackTrace();
            }
        } else if ("before_action_check".equals(event)) {
            // States "1" and "2" stop here; only "3" moves on to checkPassIndex, and any other
            // state does nothing.
            if (!"1".equals(((FmpModel) mModel).mBeforeActionCheckBean.getState()) && !"2".equals(((FmpModel) mModel).mBeforeActionCheckBean.getState())) {
                if ("3".equals(((FmpModel) mModel).mBeforeActionCheckBean.getState())) {
                    mModel.checkPassIndex();
                }
            }
        } else if ("check_pass_index".equals(event)) {
            // A non-empty real phone opens the download check screen with the scanned content and
            // request code 801; otherwise the phone-binding screen opens instead.
            if (!TextUtils.isEmpty(((FmpModel) mModel).mCheckPassBean.getRealPhone())) {
                try {
                    String content = ((FmpModel) mModel).scanQrcode;
                    DownloadCheckActivity.start(mContext, content, ((FmpModel) mModel).mCheckPassBean, 801);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                mContext.startActivity(new Intent(mContext, NewBindPhoneActivity.class));
            }
        } else if ("before_action_check_error".equals(event)) {
            // Drops the stored scan content once the pre-action check has failed.
            pendingCheckId = "";
        } else if ("gather_scan_code".equals(event)) {
            // gather_type "2" opens PrivateShareActivity with fields from clipInfo, "1" opens the
            // list only when a gather id is present, and any other type does nothing.
            if ("2".equals(((FmpModel) mModel).clipInfo.getGather_type())) {//1：文件夹 2：单文件
                PrivateShareActivity.launch(mContext, ((FmpModel) mModel).clipInfo.getLogo(), ((FmpModel) mModel).clipInfo.getUname(),
                        ((FmpModel) mModel).clipInfo.getFshort(), ((FmpModel) mModel).clipInfo.getPucodeTeachVideoId(), ((FmpModel) mModel).clipInfo);
            } else if ("1".equals(((FmpModel) mModel).clipInfo.getGather_type())) {
                if (!TextUtils.isEmpty(((FmpModel) mModel).clipInfo.getGather_id())) {
                    PrivateShareListActivity.launch(mContext, ((FmpModel) mModel).clipInfo.getGather_id());
                }
            }
        }
    }
}
