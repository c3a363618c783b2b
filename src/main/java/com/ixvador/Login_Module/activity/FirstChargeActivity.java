/*
 * Shows a promotional membership page filled from a "scan_vip_info" response, then routes the user
 * to membership screens or out of the page. init adds PublicModel and PersonModel as response
 * sources beside the LoginModel, keeps the page invisible and requests the page data; refreshUI
 * then reveals and fills it. Buttons log a statistic through PublicModel before acting. The close
 * button and the back key both leave by the same three-way rule, driven by the stored "main" flag
 * and the "type" extra. The first-VIP button checks eligibility and opens VipInfoActivity only
 * after the "vip_isbind" response.
 */
package com.ixvador.Login_Module.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.ixvador.adapter.OneVipActivityAdapter;
import com.ixvador.Person_Module.activity.VipInfoActivity;
import com.ixvador.R;
import com.ixvador.activity.LoadWebActivity;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.module_scan.bean.ScanSkipVipActivityBean;
import com.ixvador.network.model.LoginModel;
import com.ixvador.network.model.PersonModel;
import com.ixvador.network.model.PublicModel;
import com.ixvador.utils.ClickUtils;
import app.storage.SpUtils;
import com.ixvador.widget.dialog.IOSDialog;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 扫码页
 */
public class FirstChargeActivity extends BaseActivity<LoginModel> {


    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvTitle2)
    TextView tvTitle2;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.tvOneVip)
    TextView tvOneVip;
    @BindView(R.id.tvOtherVip)
    TextView tvOtherVip;
    @BindView(R.id.tvPrivacyAgreement)
    TextView tvPrivacyAgreement;
    private String msg;

    private PersonModel mPersonModel;
    private String pakid = "";
    private IOSDialog mDialog;
    private OneVipActivityAdapter mAdapter = null;
    /**
     * Read from the "type" extra; when true, closing finishes this activity with a slide-down
     * animation instead of a normal back press.
     */
    private boolean type = false;
    private String paytp;
    private PublicModel mPublicModel;
    private Bundle bundle;
    /**
     * Copied from the stored "main" preference in init; when true, closing opens MainActivity and
     * resets the preference to false.
     */
    private boolean isMain;
    private String payUrl;
    /**
     * Set by refreshUI from the page data; stays null until then, and the first-VIP button does
     * nothing while it is empty.
     */
    private String vip_id;

    @Override
    protected LoginModel setModel() {
        return new LoginModel(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Bar colours are set before super.onCreate; init later applies the same default
        // background colour again through the base class helpers.
        ImmersionBar.with(this)
                .statusBarColor(R.color.default_background)
                .navigationBarColor(R.color.default_background)
                .init();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        isHideLine();
        setLineColor(R.color.default_background);
        setImmersionBar(R.color.default_background);
        setImmersionNav(R.color.default_background);
        mPublicModel = new PublicModel(this);
        mPublicModel.addResponseListener(this);
        // Each model is registered both as a response source and as a lifecycle observer of this
        // activity.
        getLifecycle().addObserver(mPublicModel);
        mPersonModel = new PersonModel(this);
        mPersonModel.addResponseListener(this);
        getLifecycle().addObserver(mPersonModel);
        isMain = SpUtils.getBoolean(mContext, "main");

        bundle = getIntent().getExtras();
        if (bundle != null) {
            msg = bundle.getString("msg");

            type = bundle.getBoolean("type");
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mDialog = new IOSDialog(mContext).builder();

        // Hidden until refreshUI runs, so the unfilled page is never shown.
        mScrollView.setVisibility(View.INVISIBLE);
        mModel.getActivityInfo(mContext, "scan_vip_info");
    }

    private void refreshUI(ScanSkipVipActivityBean bean) {
        // A response that arrives after isDestroy reports the activity gone is dropped before any
        // view is touched.
        if (isDestroy(this)) {
            return;
        }
        mScrollView.setVisibility(View.VISIBLE);
        // The optional "msg" extra pops up a one-button dialog each time page data arrives.
        if (!TextUtils.isEmpty(msg)) {
            mDialog.setGone().setTitle("提示").setMsg(msg).setPositiveButton("确定", R.color.txt_fm_theme, v -> {
                mDialog.dismiss();
            }).show();
        }
        vip_id = bean.getVip_id();

        if (!TextUtils.isEmpty(bean.getWait_logo())) {
            Glide.with(this)
                    .load(bean.getWait_logo())
                    .override(Target.SIZE_ORIGINAL)
                    .into(ivLogo);
        }
        mTvTitle.setText(bean.getText1());
        tvTitle2.setText(bean.getText2());
        tvContent.setText(bean.getText3());
        tvOneVip.setText(bean.getButton_text1());
        tvOtherVip.setText(bean.getButton_text2());
        //扫码页滚动标语
        if (mAdapter == null) {
            // The banner adapter is created only once, so later page data updates the texts but
            // keeps the first banner list.
            mAdapter = new OneVipActivityAdapter(R.layout.one_vip_activity_item, bean.getBanner_text());
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//点击返回键触发返回键监听
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first key-down of a held back key acts; repeats are still consumed by
            // returning true, so the system's own back handling never runs here.
            if (event.getRepeatCount() == 0) {
                if (mPublicModel != null) {
                    // Logs statistic "23" with the same arguments as the close button, which
                    // leaves by the same rule below.
                    mPublicModel.inputRecordStat(this, "recordStatLog", "23", "1");
                }
                if (isMain) {
                    toActivityFinish(MainActivity.class);
                    overridePendingTransition(0, R.anim.bottom_out01);
                    SpUtils.put(mContext, "main", false);
                } else {
                    if (type) {
                        finish();
                        overridePendingTransition(0, R.anim.bottom_out01);
                    } else {
                        onBackPressed();
                    }
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.tvClose, R.id.tvOneVip, R.id.tvOtherVip, R.id.tvPrivacyAgreement})
    public void onClick(View view) {
        // A false result from isFastClick drops the tap, so rapid repeat taps do nothing.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvClose:
                if (mPublicModel != null) {
                    mPublicModel.inputRecordStat(this, "recordStatLog", "23", "1");
                }
                if (isMain) {
                    toActivityFinish(MainActivity.class);
                    overridePendingTransition(0, R.anim.bottom_out01);
                    SpUtils.put(mContext, "main", false);
                } else {
                    if (type) {
                        finish();
                        overridePendingTransition(0, R.anim.bottom_out01);
                    } else {
                        onBackPressed();
                    }
                }

                break;
            case R.id.tvOneVip:
                if (mPublicModel != null) {
                    mPublicModel.inputRecordStat(this, "recordStatLog", "21", "1");
                }
                // Needs both the page's vip_id and the person model; the navigation itself waits
                // for the "vip_isbind" response.
                if (!TextUtils.isEmpty(vip_id) && (mPersonModel != null)) {
                    mPersonModel.checkVipQual(mContext, vip_id, "vip_isbind");
                }

                break;
            case R.id.tvOtherVip:
                if (mPublicModel != null) {
                    mPublicModel.inputRecordStat(this, "recordStatLog", "22", "1");
                }
                // Reuses the bundle field, replacing the launch extras read in init; no vipid is
                // sent on this path.
                bundle = new Bundle();
                bundle.putString("Type", "IsOneVip");
                toActivity(VipInfoActivity.class, bundle);
                break;
            case R.id.tvPrivacyAgreement:
                bundle = new Bundle();
                bundle.putString("url", "https://help.appsite.example/archives/128");
                bundle.putString("title", "云盘会员服务协议");
                toActivity(LoadWebActivity.class, bundle);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDialog != null) {
            mDialog = null;
        }
    }

    @Override
    public void onMessageResponse(String key) {
        if ("scan_vip_info".equals(key)) {
            // The page data is read from the model's field once the key reports it is ready.
            refreshUI(mModel.scanSkipVipActivityBean);
        } else if ("vip_isbind".equals(key)) {
            // Carries the vip_id that was checked, unlike the other-VIP button, which sends no
            // vipid.
            Bundle bundle = new Bundle();
            bundle.putString("vipid", vip_id);
            bundle.putString("Type", "IsOneVip");
            toActivity(VipInfoActivity.class, bundle);
        } else if ("recordStatLog".equals(key)) {

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_first_charge;
    }
}
