/*
 * Resets a forgotten password in two steps: request an SMS code for the typed number, then submit
 * the number, code and new password. The "login_code" response records the area code and message
 * id and starts a 60-second countdown on the send button. The reset call reuses those values, and
 * a "forget_pass" response closes the screen. The area code shown comes from
 * PhoneAreaCodeActivity.
 */
package com.ixvador.Login_Module.activity;

import android.content.Intent;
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

/**
 * 忘记密码
 */
public class ForgetPassActivity extends BaseActivity<LoginModel> {

    private String code;
    private String mobile;
    private String pass;
    /**
     * Area code shown and sent with code requests; starts as "+86" and is replaced by the picker
     * result.
     */
    String tel = "+86";
    private String msgid;
    @BindView(R.id.mEtName)
    ClearEditText mEtName;
    @BindView(R.id.mEtPass)
    ClearEditText mEtPass;
    @BindView(R.id.mEdNewPass)
    ClearEditText mEdNewPass;
    @BindView(R.id.send_code_btn)
    TextView mSendCode;
    @BindView(R.id.mTvName)
    TextView mTvName;
    /**
     * Copied from tel only when a code arrives, so the reset uses the area code the code was sent
     * for; null until then, as is msgid.
     */
    private String pcode;//区号
    private CountDownTime mTime;
    @Override
    protected LoginModel setModel() {
        return new LoginModel(this);
    }

    @Override
    protected void init() {
        setBackView();
        setImmersionBar(0);
        isHideLine();
        mTvName.setText(tel);
        // Counts 60000 ms down in 1000 ms steps on the send-code button.
        mTime = new CountDownTime(mSendCode, this.getResources(), 60000L, 1000L, false, R.color.txt_fm_theme);
        getLifecycle().addObserver(mTime);
        mEdNewPass.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing done on the new-password field submits the same request as the next
                // button.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Reads the current mobile, code and pass text before sending.
                    mobile = mEtName.getText().toString().trim();
                    code = mEtPass.getText().toString().trim();
                    pass = mEdNewPass.getText().toString().trim();
                    mModel.getForgetPass(mContext, "forget_pass", pcode, mobile, code, msgid, pass);
                }
                // Returning false leaves the default done-key handling in place.
                return false;
            }
        });
    }

    @OnClick({R.id.mTvName, R.id.mTvNext, R.id.send_code_btn})
    protected void onClick(View view) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // All three inputs are read for every button, though only next and send-code use them.
        mobile = mEtName.getText().toString().trim();
        code = mEtPass.getText().toString().trim();
        pass = mEdNewPass.getText().toString().trim();
        switch (view.getId()) {
            case R.id.mTvName://选择区号
                Intent intent = new Intent(mContext, PhoneAreaCodeActivity.class);
                // Request code 1 pairs with the check in onActivityResult.
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            case R.id.mTvNext://下一步
                mModel.getForgetPass(mContext, "forget_pass", pcode, mobile, code, msgid, pass);
                break;
            case R.id.send_code_btn:
                mModel.getlogincode(mContext, "login_code", tel, mobile);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker must reply with result code 1 rather than RESULT_OK for the new area code to
        // be taken.
        if (requestCode == 1 && resultCode == 1) {
            tel=data.getExtras().getString("tel");
            mTvName.setText(tel);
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
    public void onMessageResponse(String key) {
        if ("forget_pass".equals(key)) {
            finish();
        } else if ("login_code".equals(key)) {
            pcode=tel;
            msgid = mModel.smsCodeBean.getMsgid();
            // The countdown starts only after the server has answered the code request.
            mTime.start();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pass;
    }
}
