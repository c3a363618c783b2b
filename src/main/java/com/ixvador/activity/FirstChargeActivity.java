/*
 * Presents a first-purchase membership offer loaded from the server, and routes the user to buy
 * it, pick another plan, read the service agreement, or leave. onCreate reads the launch extras
 * and the stored "main" flag, prepares the fonts, the list and a reusable dialog, and hides the
 * content until refreshUI fills it from the response. Buying goes through ISbindPhone, which
 * either opens the purchase page or asks the user to bind a phone. Closing, by button or back key,
 * returns to MainActivity, finishes, or goes back, as chosen by isMain and type.
 */
package com.ixvador.activity;

import android.graphics.Typeface;
import android.os.Bundle;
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
import com.ixvador.R;
import com.ixvador.module_bind.activity.BindPhoneActivity;
import com.ixvador.activity.MyInfo.VipInfo2Activity;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.activity.web.LoadWebActivity;
import com.ixvador.adapter.OneVipActivityAdapter;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.module_scan.bean.ScanSkipVipActivityBean;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.utils.ActivityUtils;
import app.storage.SpUtils;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.ixvador.widget.dialog.IOSDialog;
import com.gyf.immersionbar.ImmersionBar;

import rx.Subscriber;

public class FirstChargeActivity extends BaseActivity {

    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.status_bar_view)//状态栏
    View status_bar_view;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvTitle2)
    TextView tvTitle2;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvOneVip)
    TextView tvOneVip;
    @BindView(R.id.tvOtherVip)
    TextView tvOtherVip;
    @BindView(R.id.tvPrivacyAgreement)
    TextView tvPrivacyAgreement;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private String pakid = "";


    private OneVipActivityAdapter mAdapter = null;

    private Bundle bundle;
    private IOSDialog mDialog;
    /**
     * Optional launch message; when non-empty it is shown in a dialog once the offer data arrives.
     */
    private String msg;
    /**
     * Launch extra: when true, closing finishes with a slide-out animation instead of calling
     * onBackPressed. It is false when the extra is missing.
     */
    private boolean type = false;
    /**
     * Set from each response in refreshUI; tvOneVip starts no check while it is blank.
     */
    private String vip_id;
    private String payUrl;
    private String paytp;
    /**
     * Read from the stored "main" preference; when true, closing goes to MainActivity and resets
     * the preference to false.
     */
    private boolean isMain;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_charge);
        isMain = SpUtils.getBoolean(mContext, "main");
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this)
                .statusBarColor(R.color.default_window_background)//状态栏颜色，不写默认透明色
                .navigationBarColor(R.color.default_window_background)
                .init();
        Bundle data = getIntent().getExtras();
        if (data != null) {
            msg = data.getString("msg");
            type = data.getBoolean("type");
        }
        initUI();
        // The content stays invisible until refreshUI runs, so with no network, a failed request,
        // or a response without data, the scroll content remains hidden.
        mScrollView.setVisibility(View.INVISIBLE);
        if (ActivityUtils.isNetworkAvailable(this)) {
            getVipInfo();
        }
    }

    /**
     * Fetches the offer texts, logo, list entries and vip id. Only a response carrying data
     * updates the screen, and server errors are reported by toast.
     */
    private void getVipInfo() {
        RetrofitUtil.getInstance().getActivityInfo(token, new Subscriber<BaseResponse<ScanSkipVipActivityBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<ScanSkipVipActivityBean> beanBaseResponse) {
                if (beanBaseResponse.getData() != null) {
                    refreshUI(beanBaseResponse.getData());
                }
            }
        });
    }

    private void refreshUI(ScanSkipVipActivityBean data) {
       // The response can arrive after the activity is destroyed; returning here avoids touching
       // its views and starting Glide on it.
       if(isDestroy(this)){
           return;
       }
        mScrollView.setVisibility(View.VISIBLE);
        if (!StringUtil.isEmpty(msg)) {
            // mDialog was built in initUI, which runs before the request starts, so it is ready
            // here.
            mDialog.setGone()
                    .setTitle("提示")
                    .setMsg(msg)
                    .setPositiveButton("确定", R.color.button_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mDialog.dismiss();
                        }
                    })
                    .show();
        }
        vip_id = data.getVip_id();
        if (!StringUtil.isBlank(data.getWait_logo()))
            Glide.with(this).load(data.getWait_logo()).override(Target.SIZE_ORIGINAL).into(ivLogo);
        mTvTitle.setText(data.getText1());
        tvTitle2.setText(data.getText2());
        tvContent.setText(data.getText3());
        tvOneVip.setText(data.getButton_text1());
        tvOtherVip.setText(data.getButton_text2());
        // The adapter is created once, from the first response's banner list; later responses
        // change the texts but not the list.
        if(mAdapter == null){
            mAdapter = new OneVipActivityAdapter(R.layout.one_vip_activity_item, data.getBanner_text());
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }

    }

    private void initUI() {
        // The heavy font is read from the app assets and applied only to the two titles.
        Typeface mFace = Typeface.createFromAsset(getAssets(), "fonts/SourceHanSansCN-Heavy.otf");
        mTvTitle.setTypeface(mFace);
        tvTitle2.setTypeface(mFace);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // One IOSDialog instance is built here and reused for both the launch message and the
        // bind-phone prompt.
        mDialog = new IOSDialog(mContext).builder();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sends the close stat and follows the same routing as tvClose, but without
        // the network check. The back key is then consumed; super.onKeyDown runs for other keys.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyCode == KeyEvent.KEYCODE_BACK) {
            inputRecordStat("23", "1");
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
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.tvClose, R.id.tvOneVip, R.id.tvOtherVip, R.id.tvPrivacyAgreement})
    public void onClick(View v) {
        // Drops taps that ClickUtils.isFastClick rejects, on top of the debouncing done by the binding.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvClose://关闭
                // Without a network the close tap is ignored and the screen stays open.
                if (ActivityUtils.isNetworkAvailable(mContext)) {
                    inputRecordStat("23", "1");
                    // Returning to MainActivity also clears the "main" flag, so a later close does
                    // not go there again. Otherwise type picks between finishing with the
                    // slide-out animation and a plain back press.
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
                break;
            case R.id.tvOneVip://开通活动会员
                if (ActivityUtils.isNetworkAvailable(this)) {
                    inputRecordStat("21", "1");
                    // No purchase check starts before refreshUI has set vip_id.
                    if (!StringUtil.isBlank(vip_id)) {
                        ISbindPhone(vip_id);
                    }
                }
                break;
            case R.id.tvOtherVip://选择其他vip
                if (ActivityUtils.isNetworkAvailable(this)) {
                    inputRecordStat("22", "1");
                    bundle = new Bundle();
                    // VipInfo2Activity receives this same Type value from the success path of
                    // ISbindPhone; only that path adds vipid.
                    bundle.putString("Type", "IsOneVip");
                    toActivity(VipInfo2Activity.class, bundle);
                }
                break;
            case R.id.tvPrivacyAgreement://会员服务协议
                if (ActivityUtils.isNetworkAvailable(this)) {
                    bundle = new Bundle();
                    bundle.putString("url", "https://help.example/archives/128");
                    bundle.putString("title", "云盘会员服务协议");
                    toActivity(LoadWebActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * 检测是否已绑定手机号，通过后进入会员购买页
     */
    private void ISbindPhone(String vip_id) {
        // The server decides eligibility. Success means the phone is bound and opens the purchase
        // page for this vip. An error with status 40001 asks the user to bind a phone, while
        // status 0 or any other status only shows its message.
        RetrofitUtil.getInstance().checkVipQual(token, vip_id, new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof DataResultException) {
                    DataResultException dataResultException = (DataResultException) e;
                    if (dataResultException.getStatus().equals("0")) {
                        TToast.show(dataResultException.getMsg());
                    } else if (dataResultException.getStatus().equals("40001")) {
                        // onDestroy clears mDialog, so an error arriving after the screen is gone
                        // returns without showing anything.
                        if (mDialog == null) {
                            return;
                        }
                        mDialog.setGone()
                                .setTitle("提示")
                                .setMsg(dataResultException.getMsg())
                                .setNegativeButton("取消", R.color.button_confirm, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mDialog.dismiss();
                                    }
                                })
                                .setPositiveButton("去绑定", R.color.button_confirm, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        toActivity(BindPhoneActivity.class);
                                        mDialog.dismiss();
                                    }
                                })
                                .show();
                    } else {
                        TToast.show(dataResultException.getMsg());
                    }
                }
            }

            @Override
            public void onNext(BaseResponse<String> baseResponse) {
                //已绑定手机号
                Bundle bundle = new Bundle();
                // Reads the field, not the parameter; both hold the vip_id that tvOneVip passed
                // in, unless a later response has changed the field.
                bundle.putString("vipid", FirstChargeActivity.this.vip_id);
                bundle.putString("Type", "IsOneVip");
                FirstChargeActivity.this.toActivity(VipInfo2Activity.class, bundle);
            }
        });
    }

    /**
     * 记录统计日志
     */
    public void inputRecordStat(String logType, String p) {
        // Fire-and-forget: the result and any error are ignored, so a failed log never affects
        // navigation.
        RetrofitUtil.getInstance().recordStatLog(token, logType, p, new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<String> baseResponse) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed and the reference cleared.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
