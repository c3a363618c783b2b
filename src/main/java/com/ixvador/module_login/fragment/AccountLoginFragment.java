/*
 * A login page that checks an account and password on the device and hands them to the hosting
 * FastLoginActivity, which carries out the actual login. addOnclickListener makes this fragment
 * the click handler for three views, and onClick drops rapid repeat taps before dispatching by
 * view id. One-tap login and the login request both depend on the host being a FastLoginActivity,
 * because it is cast at runtime.
 */
package com.ixvador.module_login.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ixvador.R;
import com.ixvador.base.LazyLoadFragment;
import com.ixvador.databinding.FragmentAccountLoginBinding;
import com.ixvador.module_login.LoginModel;
import com.ixvador.module_login.activity.FastLoginActivity;
import com.ixvador.module_login.activity.ForgetPassActivity;
import com.geetest.onelogin.OneLoginHelper;
import com.umeng.analytics.MobclickAgent;

import app.util.FontUtils;
import app.util.ToastUtils;
import app.click.ClickFilter;

public class AccountLoginFragment extends LazyLoadFragment<FragmentAccountLoginBinding, LoginModel> {
    private String account, password;

    /**
     * 发送登录请求
     */
    private void submitLogin() {
        // The account is trimmed but the password is not, so leading or trailing spaces count
        // toward the password length.
        account = binding.edAccount.getText().toString().trim();
        password = binding.edPassWord.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show("请输入密码");
            return;
        }
        // The length range is inclusive: a 5-character password is rejected, while 6- and
        // 20-character passwords pass.
        if (password.length() < 6 || password.length() > 20) {
            ToastUtils.show("账号或密码不正确，长度请在6-20之间");
            return;
        }
        // getActivity() is null once the fragment is detached, and the cast fails if another
        // activity hosts this fragment.
        FastLoginActivity activity = (FastLoginActivity) getActivity();
        activity.onAccountLoginRequested(account, password);
    }

    @Override
    public LoginModel setModel() {
        return new LoginModel(getActivity());
    }

    @NonNull
    @Override
    public FragmentAccountLoginBinding setViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentAccountLoginBinding.inflate(inflater, container, false);
    }

    @Override
    public void init() {
        // The login button starts disabled and is then passed to FontUtils.bindButton together
        // with both input fields.
        binding.tvLogin.setEnabled(false);
        FontUtils.bindButton(binding.tvLogin, binding.edAccount, binding.edPassWord);
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void onMessageResponse(String type) {

    }

    @Override
    public void addOnclickListener() {
        binding.tvOneLogin.setOnClickListener(this);
        binding.mTvForgetpass.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Repeat clicks are filtered per view id, so a quick second tap on the same view is
        // ignored.
        if (ClickFilter.isFastClick(v.getId())) return;
        switch (v.getId()) {
            case R.id.tv_one_login://一键登录
                // One-tap login goes ahead only when OneLoginHelper reports a valid pre-fetched
                // token; otherwise a toast asks for mobile data and nothing else happens.
                if (!OneLoginHelper.with().isPreGetTokenResultValidate()) {
                    ToastUtils.show("一键登录失败，请使用移动数据后再尝试");
                    break;
                }
                FastLoginActivity activity = (FastLoginActivity) getActivity();
                activity.requestOneLoginToken();
                break;
            case R.id.mTvForgetpass://忘记密码
                startActivity(ForgetPassActivity.class);
                break;
            case R.id.tvLogin://登录
                // The analytics event fires on every login tap, before validation, so taps that
                // fail the local checks are counted too.
                MobclickAgent.onEvent(mContext, "login");
                submitLogin();
                break;
            default:
                break;
        }
    }
}
