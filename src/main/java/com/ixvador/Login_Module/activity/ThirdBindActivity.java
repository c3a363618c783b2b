/*
 * Lets a user bind a third-party login to an account by entering a mobile number and password,
 * using the flid and handle values from the launching intent's extras. The Next button and the
 * keyboard Done action both run toNext. toNext validates the input and calls trdbind on the
 * LoginModel with the tag "third_bind". When the model reports that tag through onMessageResponse,
 * the token, private flag and MainFlag are stored in SpUtils. The screen then moves on either to
 * PerfectActivity or, through toJump, to a VIP page or MainActivity.
 */
package com.ixvador.Login_Module.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvador.R;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.network.model.LoginModel;
import activity.AppManager;
import com.ixvador.utils.ClickUtils;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.ClearEditText;

public class ThirdBindActivity extends BaseActivity<LoginModel> {

    @BindView(R.id.mEtAccount)
    ClearEditText mEtAccount;
    @BindView(R.id.mEtPass)
    ClearEditText mEtPass;
    @BindView(R.id.mTvNext)
    TextView mTvNext;
    private String mobile;
    private String password;
    private String flid,handle;
    private String user_vip_status;
    /**
     * Used only by toJump to carry the "type" flag; init and onMessageResponse each build their
     * own local Bundle.
     */
    private Bundle bundle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_third_bind;
    }

    @Override
    protected LoginModel setModel() {
        return new LoginModel(this);
    }

    @Override
    protected void init() {
        isHideLine();
        setImmersionBar(0);
        // Extras are optional; without them flid and handle stay null and are still passed to
        // trdbind.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flid = bundle.getString("flid");
            handle = bundle.getString("handle");
        }
        mEtPass.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    toNext();
                }
                // Returning false leaves the event unconsumed, so the keyboard's default Done
                // handling still runs after toNext.
                return false;
            }
        });
    }

    @OnClick({R.id.tvRight01, R.id.mTvNext})
    public void onClick(View view) {
        // A click is dropped whenever isFastClick returns false.
        if (!ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tvRight01:
                onBackPressed();
                break;
            case R.id.mTvNext:
                toNext();
                break;
        }
    }

    private void toNext() {
        mobile = mEtAccount.getText().toString().trim();
        password = mEtPass.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            TToast.show("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            TToast.show("请输入密码");
            return;
        }
        // Length is checked on the trimmed password and must be 6 to 20 inclusive: "12345" (5
        // characters) and a 21-character string are rejected, while "123456" passes.
        if (password.length() < 6 || password.length() > 20) {
            TToast.show("账号或密码不正确，长度请在6-20之间");
            return;
        }
        // onMessageResponse matches this tag to continue after a successful bind.
        mModel.trdbind(mContext, mobile, password,flid,handle,"third_bind");
    }

    @Override
    public void onMessageResponse(String tag) {
        if ("third_bind".equals(tag)) {
            SpUtils.put(mContext, "token", mModel.thirdLoginBean.getToken());
            SpUtils.put(mContext, "private", mModel.thirdLoginBean.getOpen_private());
            SpUtils.put(this,"MainFlag", "0");
            //新人专享优惠会员状态
            user_vip_status = mModel.thirdLoginBean.getUser_vip_status();
            // Islan equal to "0" sends the user to PerfectActivity with the VIP status; any other
            // value, including null, goes through toJump.
            if("0".equals(mModel.loginRegisterBean.getIslan())){
                Bundle bundle = new Bundle();
                bundle.putString("user_vip_status",mModel.loginRegisterBean.getUser_vip_status());
                toActivity(PerfectActivity.class,bundle);
                finish();
                overridePendingTransition(R.anim.anim_fade_in, 0);
            }else {
                toJump(mModel.loginRegisterBean.getUser_vip_status());
            }
        }else if("visitLog".equals(tag)){

        }else if("pageError".equals(tag)){

        }
    }


    /**
     * Picks the next screen from the VIP status. A null, empty or unlisted value opens
     * MainActivity and finishes all activities. "1" or "2" logs visit "12" and opens
     * VipOverdueActivity, and "0" logs visit "11" and opens FirstChargeActivity.
     */
    private void toJump(String status) {
        if(TextUtils.isEmpty(status)){
            toActivityFinish(MainActivity.class);
            overridePendingTransition(R.anim.anim_fade_in, 0);
            AppManager.getAppManager().finishAllActivity();
        }else {
            switch (status){
                case "1":
                case "2"://会员过期 跳续费页
                    mModel.activityVisitLog(mContext,"visitLog","12");
                    // With "main" stored as true, VipOverdueActivity's close and back handling
                    // opens MainActivity and resets the flag to false.
                    SpUtils.put(mContext,"main",true);
                    bundle = new Bundle();
                    bundle.putBoolean("type",true);
                    toActivity(VipOverdueActivity.class,bundle);
                    finish();
                    overridePendingTransition(0, 0);
                    break;
                case "0"://首充会员 跳首充优惠页
                    mModel.activityVisitLog(mContext,"visitLog","11");
                    SpUtils.put(mContext,"main",true);
                    bundle = new Bundle();
                    bundle.putBoolean("type",true);
                    toActivity(FirstChargeActivity.class,bundle);
                    finish();
                    overridePendingTransition(0, 0);
                    break;
                default:
                    toActivityFinish(MainActivity.class);
                    overridePendingTransition(R.anim.anim_fade_in, 0);
                    AppManager.getAppManager().finishAllActivity();
                    break;
            }
        }
    }
}
