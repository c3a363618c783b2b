/*
 * Verifies that the device's own phone number matches the account, then returns an access id to
 * the caller. The caller launches the page for a result with a type string and an optional
 * CheckPassBean. Without a bean the model fetches one, and the page binds it when the
 * "check_pass_index" message arrives. Tapping check asks OnePassHelper for a token for the bean's
 * real phone; on success, process_id and accesscode (plus ty) go to mModel.checkPass. The model
 * answers through onMessageResponse string tags: success returns RESULT_CHECK_PASS with the access
 * id, a timeout refetches the data, and a finish message closes the page after a delay.
 * OnePassHelper is initialised in init before any token request and cancelled in onDestroy.
 */
package com.ixvador.activity.check;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixvador.R;
import com.ixvador.activity.AppModel;
import com.ixvador.activity.bean.CheckPassBean;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.databinding.ActivityDownloadCheckBinding;
import com.geetest.onepassv2.OnePassHelper;
import com.geetest.onepassv2.listener.OnePassListener;

import com.ixvador.utils.ActivityUtils;
import app.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/*
 * 本机号码验证页面
 * */
public class DownloadCheckActivity extends BaseMvcActivity<ActivityDownloadCheckBinding, AppModel> {

    /**
     * 验证类型
     */
    private static final String EXTRA_TYPE = "bundle_ty";
    /**
     * Carries a Serializable CheckPassBean; when it is absent, init asks the model to fetch the
     * check data instead.
     */
    private static final String EXTRA_CHECK = "bundle_check";
    /**
     * 回调验证成功的accessid
     */
    public static final String EXTRA_CALLBACK_ACCESS_ID = "callback_accessid";
    /**
     * 验证通过的结果码
     */
    public static final int RESULT_CHECK_PASS = 9000;
    /**
     * Used both as the tag passed to checkPass and as the message matched in onMessageResponse, so
     * the two must stay identical.
     */
    private final String onepassTag = "onepass_check";
    private String type;
    private CheckPassBean checkPassBean;
    private AnimationDrawable loadingAnim;

    /**
     * The caller receives RESULT_CHECK_PASS (9000) with EXTRA_CALLBACK_ACCESS_ID in
     * onActivityResult; context must be an Activity because of the casts.
     */
    public static void start(Context context, String ty, CheckPassBean checkPassBean, int requestCode) {
        Intent starter = new Intent(context, DownloadCheckActivity.class);
        starter.putExtra(EXTRA_TYPE, ty);
        starter.putExtra(EXTRA_CHECK, checkPassBean);
        ((Activity) context).startActivityForResult(starter, requestCode);
        ActivityUtils.startAnim((Activity) context);
    }

    @Override
    public void init() {
        binding.includeTitle.tvTitle.setText("安全验证");
        type = getIntent().getStringExtra(EXTRA_TYPE);
        // getSerializableExtra returns null when the extra is missing, which selects the fetch
        // branch below.
        checkPassBean = (CheckPassBean) getIntent().getSerializableExtra(EXTRA_CHECK);
        if (checkPassBean != null) {
            //绑定信息
            bindCheckInfo();
        } else {
            //获取验证数据
            mModel.checkPassIndex();
        }
        // Assumes imgLoad's drawable is an AnimationDrawable; it is captured once and reused by
        // showCheckLoading and hideCheckLoading.
        loadingAnim = (AnimationDrawable) binding.imgLoad.getDrawable();
        //初始化一键登录
        OnePassHelper.with().init(mContext,
                "YOUR_ONEPASS_APP_ID", 10000);
    }

    @Override
    public void addOnclickListener() {
        binding.tvCheck.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_check) {
            //开始一键登录验证
            if (checkPassBean == null) {
                // Until check data has been bound, a tap does nothing and starts no token request.
                return;
            }
            startOnePassCheck(checkPassBean.getRealPhone());
        }
    }

    @Override
    public void onMessageResponse(String message) {
        //本机号码验证成功
        if (onepassTag.equals(message)) {
            // Success path: re-enable the button and stop the loader before returning the result.
            binding.tvCheck.setEnabled(true);
            hideCheckLoading();
            //获取返回的accessid
            String accessid = mModel.checkResult.getAccessid();
            Intent res = new Intent();
            res.putExtra(EXTRA_CALLBACK_ACCESS_ID, accessid);
            // The result is set before onBackPressed so that it is delivered when the page
            // finishes.
            setResult(RESULT_CHECK_PASS, res);
            onBackPressed();
        } else if ("onepass_checktimeout".equals(message)) {
            binding.tvCheck.setEnabled(true);
            // On timeout the page stays open and reloads the check data, which later arrives as
            // "check_pass_index" and is rebound.
            hideCheckLoading();
            //重新获取验证数据
            mModel.checkPassIndex();
        } else if ("onepass_checkfinish".equals(message)) {
            //延迟关闭当前页面
            binding.tvCheck.setEnabled(true);
            hideCheckLoading();
            // Closes after 100 ms on the main looper; any exception from onBackPressed is printed
            // rather than propagated.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        onBackPressed();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 100);
        } else if ("check_pass_index".equals(message)) {
            // Keeps the fetched bean so that later taps have a real phone for startOnePassCheck.
            checkPassBean = mModel.mCheckPassBean;
            bindCheckInfo();
        }
    }

    /**
     * 开始调用登录
     */
    private void startOnePassCheck(String realPhone) {
        // Disabled while a token request is in flight; it is re-enabled on token failure or by one
        // of the model messages.
        binding.tvCheck.setEnabled(false);
        OnePassHelper.with().getToken(realPhone, new OnePassListener() {
            @Override
            public void onTokenFail(JSONObject jsonObject) {
                // 流程走到这里，说明获取 token 步骤失败
                mModel.reported("P/1-4-9-920", "", "");
                // Defaults are empty strings, so the finally block still logs empty values for
                // fields that were never read.
                String code = "", errorMsg = "", processId = "";
                try {
                    code = jsonObject.optString("code");
                    // optJSONObject returns null when there is no metadata object, in which case
                    // errorMsg stays empty. The catch block swallows any other exception, and
                    // the finally block still logs whatever fields were read.
                    JSONObject metadata = jsonObject.optJSONObject("metadata");
                    if (metadata != null) {
                        errorMsg = metadata.optString("error_data");
                    }
                    processId = jsonObject.optString("process_id");
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    //验证失败:把本机校验结果入log
                    if (mModel != null) {
                        mModel.jyErrorLog(code, errorMsg, processId);
                    }
                }
                // After a token failure the page closes without setResult, so the caller sees the
                // default cancelled result.
                ToastUtils.showToast("本机号码认证失败");
                binding.tvCheck.setEnabled(true);
                onBackPressed();
            }

            @Override
            public void onTokenSuccess(JSONObject jsonObject) {
                // token 成功返回后才能进入
                String process_id = jsonObject.optString("process_id");
                // optString yields an empty string for missing keys, so the map always holds both
                // entries.
                String accesscode = jsonObject.optString("accesscode");
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("process_id", process_id);
                paramsMap.put("accesscode", accesscode);
                // ty is sent only when a non-empty type was passed to start.
                if (!TextUtils.isEmpty(type)) {
                    paramsMap.put("ty", type);
                }
                // The loader keeps running until a model message calls hideCheckLoading.
                showCheckLoading();
                mModel.checkPass(paramsMap, onepassTag);
            }
        });
    }

    /**
     * 绑定信息
     */
    private void bindCheckInfo() {
        binding.tvContentTitle.setText(checkPassBean.getTitle());
        binding.tvLabel.setText(checkPassBean.getLabel());
        binding.tvPhone.setText(checkPassBean.getPhone());
    }

    /**
     * 显示loading
     */
    private void showCheckLoading() {
        binding.imgLoad.setVisibility(View.VISIBLE);
        // The isRunning guard keeps a repeated call from restarting the animation.
        if (loadingAnim != null && !loadingAnim.isRunning()) {
            loadingAnim.start();
        }
    }

    /**
     * 隐藏loading
     */
    private void hideCheckLoading() {
        // INVISIBLE rather than GONE keeps the loader's layout space reserved.
        binding.imgLoad.setVisibility(View.INVISIBLE);
        if (loadingAnim != null && loadingAnim.isRunning()) {
            loadingAnim.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending token request; loadingAnim is then nulled so any later show or hide
        // call skips the animation.
        OnePassHelper.with().cancel();
        hideCheckLoading();
        loadingAnim = null;
    }

    @Override
    public AppModel setModel() {
        return new AppModel(this);
    }

    @NonNull
    @Override
    public ActivityDownloadCheckBinding setViewBinding() {
        return ActivityDownloadCheckBinding.inflate(getLayoutInflater());
    }

}
