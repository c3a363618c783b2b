/*
 * Provides a base fragment that builds a subclass-supplied view binding, attaches an optional
 * model, and offers helpers for loading dialogs, captcha checks, transitions and the status bar.
 * Setup runs in lifecycle order: onCreate stores the host activity as mContext, onCreateView
 * builds binding, and onActivityCreated wires the model, inflates the footer, then calls init and
 * addOnclickListener. The captcha flow needs setGeeCheck to build geeConfig before geeCheck runs,
 * and geeCheck reports through the supplied callback. onDestroy releases the captcha client and
 * the loading dialog and clears binding.
 */
package com.ixvador.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.ixvador.base.interfaces.IAliCheckResultCallback;
import com.ixvador.base.interfaces.IBusinessResponse;
import com.ixvador.base.interfaces.IGeeCheckResultCallback;
import com.ixvador.module_webview.CheckWebDialog;
import com.ixvador.widget.LoaddingDialog;
import com.geetest.captcha.GTCaptcha4Client;
import com.geetest.captcha.GTCaptcha4Config;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基础Fragment
 */
public abstract class BaseMvcFragment<V extends ViewBinding, M extends BaseModel> extends RxFragment implements IBusinessResponse, View.OnClickListener {
    /**
     * Simple name of the runtime subclass, so each subclass logs under its own tag.
     */
    public final String TAG = getClass().getSimpleName();
    //item脚布局
    public View footerView;
    /**
     * The R.id.space view inside footerView, looked up once when the footer is inflated.
     */
    public Space footerSpace;
    /**
     * Stays null when setModel returns null; the captcha failure path checks for that before
     * logging.
     */
    public M mModel;
    public V binding;
    /**
     * Host activity captured in onCreate; the dialog, captcha and resource helpers all resolve
     * through it.
     */
    public Context mContext;
    public boolean firstFetchSuccess = false;
    public GTCaptcha4Client geeClient;
    public GTCaptcha4Config geeConfig;
    /**
     * Created lazily by showLoading and dropped by hideLoading, so a show after a hide builds a
     * fresh dialog.
     */
    private LoaddingDialog loaddingDialog;

    /**
     * 加载动画
     */
    public void showLoading() {
        // Does nothing while detached from an activity, so no dialog is built without a host.
        if (getActivity() != null) {
            if (loaddingDialog == null) {
                loaddingDialog = new LoaddingDialog(mContext);
            }
            loaddingDialog.show();
        }
    }

    public void hideLoading() {
        if (getActivity() != null) {
            if (loaddingDialog != null) {
                loaddingDialog.dismiss();
            }
            // Clearing the reference makes the next showLoading construct a new dialog instead of
            // reusing the dismissed one.
            loaddingDialog = null;
        }
    }

    public abstract void init();

    public abstract void addOnclickListener();

    public abstract M setModel();

    public abstract @NonNull
    V setViewBinding(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The subclass must return a non-null binding; its root becomes this fragment's view.
        binding = setViewBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The model is wired before init and addOnclickListener so subclasses can use mModel
        // there; as a lifecycle observer it follows this fragment's lifecycle.
        if (setModel() != null) {
            mModel = setModel();
            mModel.addResponseListener(this);
            getLifecycle().addObserver(mModel);
        }
        // Inflated without a parent and only when absent, so the same footer is kept if the view
        // is recreated on this instance.
        if (footerView == null) {
            footerView = LayoutInflater.from(mContext).inflate(R.layout.staggered_footer, null, false);
            footerSpace = footerView.findViewById(R.id.space);
        }
        init();
        addOnclickListener();
    }

    /**
     * 极验二次验证
     */
    public void setGeeCheck() {
        // Must run before geeCheck, which throws IllegalStateException while geeConfig is null.
        geeConfig = new GTCaptcha4Config.Builder()
                .setLanguage("zh")
                .setTimeOut(10000)//验证超时时间
                .setCanceledOnTouchOutside(false)//点击空白区域是否可以关闭验证码界面
                .build();
    }

    /**
     * 极验二次验证
     *
     * @param openFlag   是否开启二次验证，1开启，其他关闭
     * @param geeCaptcha 极验ID
     */
    public void geeCheck(@NonNull final String geeCaptcha, String openFlag, IGeeCheckResultCallback callback) {
        if (geeConfig == null) {
            throw new IllegalStateException("请在子fragment里面先调用setGeeCheck() 来开启极验验证");
        } else if ("1".equals(openFlag)) {
            // A previous client is destroyed first, so only one verification client is held at a
            // time.
            if (geeClient != null) {
                geeClient.destroy();
            }
            geeClient = GTCaptcha4Client.getClient(mContext)
                    .init(geeCaptcha, geeConfig)
                    .addOnSuccessListener(new GTCaptcha4Client.OnSuccessListener() {
                        @Override
                        public void onSuccess(boolean _success, String result) {
                            if (_success) {
                                try {
                                    // 成功，从返回结果读取验证结果相关信息
                                    JSONObject jsonObject = new JSONObject(result);
                                    // optString returns an empty string for a missing key, so the
                                    // map always carries all four keys.
                                    String lot_number = jsonObject.optString("lot_number");
                                    String captcha_output = jsonObject.optString("captcha_output");
                                    String pass_token = jsonObject.optString("pass_token");
                                    String gen_time = jsonObject.optString("gen_time");
                                    Map<String, String> params = new HashMap<>();
                                    params.put("lot_number", lot_number);
                                    params.put("captcha_output", captcha_output);
                                    params.put("pass_token", pass_token);
                                    params.put("gen_time", gen_time);

                                    // 验证成功的回调
                                    callback.onResult(1000, 500, params);
                                } catch (JSONException e) {
                                    // When the result JSON cannot be parsed, the error is only
                                    // printed and the callback is not called.
                                    e.printStackTrace();
                                }
                            }
                        }
                    })
                    .addOnFailureListener(new GTCaptcha4Client.OnFailureListener() {
                        @Override
                        public void onFailure(String s) {
                            // These stay empty if parsing fails; code can be set while desc stays
                            // empty when the nested desc object is missing.
                            String code = "";
                            String desc = "";
                            try {
                                // 失败，从s中读取相关信息
                                JSONObject jsonObject = new JSONObject(s);
                                code = jsonObject.optString("code");
                                desc = jsonObject.getJSONObject("desc").optString("description");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } finally {
                                //极验code上传jy日志中
                                if (mModel != null && !"-14460".equals(code)) {
                                    mModel.jyErrorLog(code, desc, "");
                                }
                            }
                            // Runs after the finally block whatever the parse outcome, so every
                            // failure reports 400 with null params.
                            callback.onResult(1000, 400, null);
                        }
                    })
                    .verifyWithCaptcha();
        } else {
            callback.onResult(1000, 500, null);
        }
    }

    /**
     * 阿里验证
     */
    public void aliCheck(String scene, IAliCheckResultCallback callback) {
        CheckWebDialog.createAndShow(mContext, scene, callback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the captcha client and loading dialog with the fragment; binding is null
        // afterwards, so setImmersion must not run after this.
        if (geeClient != null) {
            geeClient.destroy();
        }
        if (loaddingDialog != null) {
            loaddingDialog.dismiss();
        }
        loaddingDialog = null;
        binding = null;
    }

    public void startActivity(Class<?> cls) {
        // requireActivity throws IllegalStateException when detached; the transition override
        // applies the slide animations to this launch.
        startActivity(new Intent(requireActivity(), cls));
        requireActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * 设置沉浸式
     */
    public void setImmersion() {
        // Needs binding, so it belongs between onCreateView and onDestroy; layouts without a
        // status_bar_view are left untouched.
        View statusBarView = binding.getRoot().findViewById(R.id.status_bar_view);
        if (statusBarView != null) {
            //沉浸式状态栏
            ImmersionBar.setStatusBarView(this, statusBarView);
        }
    }

    public void setStatusAndNavigateBarColor(int statusColor, int navigationColor) {
        ImmersionBar immersionBar = ImmersionBar.with(this).statusBarDarkFont(true, 0.2f);
        // Zero means keep the current color, e.g. (0, c) changes only the navigation bar.
        if (statusColor != 0) {
            immersionBar.statusBarColor(statusColor);
        }
        if (navigationColor != 0) {
            immersionBar.navigationBarColor(navigationColor);
        }
        // init applies the builder settings before setImmersion binds the status bar view.
        immersionBar.init();
        setImmersion();
    }

    /**
     * 获取drawable资源
     */
    public Drawable getResDrawable(@DrawableRes int resId) {
        // Resolves through mContext, so onCreate must have run first; the same holds for
        // getResColor.
        return ContextCompat.getDrawable(mContext, resId);
    }

    /**
     * 获取Color资源
     */
    public @ColorInt
    int getResColor(@ColorRes int colorResId) {
        return ContextCompat.getColor(mContext, colorResId);
    }
}
