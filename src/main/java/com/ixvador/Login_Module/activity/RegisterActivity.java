/*
 * First step of phone registration: the user picks an area code, enters a phone number, requests
 * an SMS code, and then submits the number and code for checking before moving on to
 * RegisterSecondActivity. Requests go through the LoginModel built in setModel, and results come
 * back as string tags in onMessageResponse. On "login_code" the screen records the area code and
 * message id and starts the resend counter. On "register_first" it forwards everything collected.
 * pcode and msgid stay null until a send has succeeded, because only that response sets them.
 */
package com.ixvador.Login_Module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.network.model.LoginModel;
import com.ixvador.utils.ClickUtils;
import com.ixvador.widget.ClearEditText;
import com.ixvador.widget.CountDownTime;

public class RegisterActivity extends BaseActivity<LoginModel> {
    @BindView(R.id.mEtName)
    ClearEditText mEtName;
    @BindView(R.id.mEtPass)
    ClearEditText mEtPass;
    @BindView(R.id.mTvName)
    TextView mTvName;
    @BindView(R.id.send_code_btn)
    TextView mSendCode;

    //倒计时
    private CountDownTime mTime;

    /**
     * pcode is the area code that was in effect when the SMS was sent, not necessarily the one
     * shown now. msgid identifies that SMS request. mobile and code hold the last values read from
     * the two inputs.
     */
    private String pcode, code, mobile, msgid;
    /**
     * Currently selected area code. It starts as +86 and is replaced by the picker result in
     * onActivityResult.
     */
    String tel = "+86";

    @Override
    protected LoginModel setModel() {
        return new LoginModel(this);
    }

    @Override
    protected void init() {
        setBackView();
        isHideLine();
        setImmersionBar(0);

        mTvName.setText(tel);

        // 获得验证码
        mTime = new CountDownTime(mSendCode, getResources(), 60000L, 1000L, false, R.color.txt_fm_theme);
        getLifecycle().addObserver(mTime);

        mEtPass.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Pressing Done on the code field runs the same check request as the Next button.
                if (id == EditorInfo.IME_ACTION_DONE) {
                    mobile = mEtName.getText().toString().trim();
                    code = mEtPass.getText().toString().trim();
                    mModel.checkregphone(mContext, "register_first", pcode, mobile, code, msgid);
                }
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @OnClick({R.id.send_code_btn, R.id.mTvNext, R.id.mTvName})
    protected void onClick(View view) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        mobile = mEtName.getText().toString().trim();
        code = mEtPass.getText().toString().trim();
        switch (view.getId()) {
            case R.id.mTvName:
                Intent intent = new Intent(mContext, PhoneAreaCodeActivity.class);
                // Request code 1 pairs with the requestCode check in onActivityResult.
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            case R.id.send_code_btn:
                // Sends the displayed area code tel rather than pcode, because pcode is only
                // filled after this request succeeds.
                mModel.getRegCode(mContext, "login_code", tel, mobile);
                break;
            case R.id.mTvNext:
                mobile = mEtName.getText().toString().trim();
                code = mEtPass.getText().toString().trim();
                mModel.checkregphone(mContext, "register_first", pcode, mobile, code, msgid);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTime != null) {
            mTime = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1 returning result code 1 updates the area code. A picker closed with any
        // other result leaves tel and the label unchanged.
        if (requestCode == 1 && resultCode == 1) {
            tel = data.getExtras().getString("tel");
            mTvName.setText(tel);
        }
    }

    @Override
    public void onMessageResponse(String message) {
        if ("login_code".equals(message)) {
            // Freezes the area code used for this SMS, so picking another code afterwards does not
            // change what is sent with the check.
            pcode = tel;
            msgid = mModel.smsCodeBean.getMsgid();
            mTime.start();
        } else if ("register_first".equals(message)) {
            // The verified message id, area code, SMS code and phone are handed on, with type "0"
            // and empty flid and handle.
            Bundle bundle = new Bundle();
            bundle.putString("msgid", msgid);
            bundle.putString("pcode", pcode);
            bundle.putString("code", code);
            bundle.putString("phone", mobile);
            bundle.putString("type", "0");
            bundle.putString("flid", "");
            bundle.putString("handle", "");
            toActivity(RegisterSecondActivity.class, bundle);
        }
    }
}
