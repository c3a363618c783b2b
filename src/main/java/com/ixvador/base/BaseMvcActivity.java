/*
 * Abstract activity base that fixes the startup order every screen shares. onCreate locks
 * portrait, registers the activity in a stack manager, sets the subclass's binding as content,
 * applies bar colours and attaches the subclass's model as response listener and lifecycle
 * observer. It then calls init, wires the back button and calls addOnclickListener, in that order.
 * Two LiveDataBus channels are observed: one turns login, phone-binding and real-name error codes
 * into reusable blocking dialogs, the other turns clipboard share info into a share dialog.
 * Helpers cover a loading dialog, captcha checks, keyboard focus, bar colouring and resource
 * lookup, and onDestroy dismisses the dialogs and destroys the captcha client.
 */
package com.ixvador.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.activity.dialog.UpdateAppDialog;
import com.ixvador.base.interfaces.IAliCheckResultCallback;
import com.ixvador.base.interfaces.IBusinessResponse;
import com.ixvador.base.interfaces.IGeeCheckResultCallback;
import com.ixvador.module_fmp.activity.DownLoadAActivity;
import com.ixvador.module_fmp.activity.PrivateShareActivity;
import com.ixvador.module_fmp.activity.PrivateShareListActivity;
import com.ixvador.module_fmp.bean.ClipInfoBean;
import com.ixvador.module_login.activity.NewBindPhoneActivity;
import com.ixvador.module_login.activity.RealNameAuthenticationActivity;
import com.ixvador.module_login.bean.InterfaceFailureError;
import com.ixvador.module_webview.CheckWebDialog;
import com.ixvador.widget.dialog.IOSDialog;
import com.ixvador.widget.LoaddingDialog;
import com.geetest.captcha.GTCaptcha4Client;
import com.geetest.captcha.GTCaptcha4Config;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import com.ixvador.library_base.widget.ClipBoardDialog;
import com.ixvador.network.NetworkConstant;
import app.util.ActivityStackManager;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.FileIconUtils;
import app.util.KeyboardUtils;
import app.util.DensityUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseMvcActivity<V extends ViewBinding, M extends BaseModel> extends RxAppCompatActivity implements IBusinessResponse, View.OnClickListener {

    public final String       TAG         = getClass().getSimpleName();
    /**
     * Created by geeCheck, destroyed before each new check and again in onDestroy.
     */
    public       GTCaptcha4Client geeClient;
    /**
     * Filled in by setGeeCheck; geeCheck throws an IllegalStateException while this is null.
     */
    public       GTCaptcha4Config geeConfig;
    public       RxAppCompatActivity mContext;
    /**
     * Created lazily by showLoading and reset to null by hideLoading and onDestroy, so a show that
     * follows a hide builds a new dialog.
     */
    public       LoaddingDialog      loaddingDialog;
    /**
     * Stays null when setModel returns null, so any use of it needs a null check.
     */
    public       M                mModel;

    public V binding;

    /**
     * Inflated once in onCreate and not attached to any parent here; footerSpace is its child with
     * id space.
     */
    public View  footerView;
    public Space footerSpace;



    public boolean firstFetchSuccess = false;
    /**
     * Read only once, when onCreate registers the clipboard observer, so changing it later has no
     * effect on this activity.
     */
    public boolean showClipBoardDialog = true; //是否启用剪切板识别 默认是

    /**
     * Built on the first login-failure event and reused for later ones.
     */
    public IOSDialog mLoginDialog;
    private IOSDialog mRealNameDialog;
    private IOSDialog mBindDialog;
    private ClipBoardDialog mClipBoardDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first because the clipboard dialog, footer inflation and every dialog in this class
        // use it as their context.
        mContext = this;

        // This step only registers an observer, so it can run before any content view exists.
        addClipBoardInfoListener();

        //锁定当前竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Paired with removeActivity in onDestroy.
        ActivityStackManager.getInstance().addActivity(this);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The binding must exist before setContentView. init and addOnclickListener run later and
        // can rely on it.
        binding = setViewBinding();
        setContentView(binding.getRoot());
        // A status value of 0 skips the status bar colour, so only the navigation bar colour is
        // applied, together with dark status bar text.
        setStatusAndNavigateBarColor(0, R.color.TRANSLUCENT);//设置为全透明


         // A failure to register the keyboard is only printed, so the rest of onCreate still runs.
         try {
             KeyboardUtils.register(this);
         }catch (Exception e){
             e.printStackTrace();
         }

        // When the subclass supplies a model, it receives this activity's business responses and
        // follows its lifecycle. Otherwise none of this wiring happens.
        if (setModel() != null) {
            mModel = setModel();
            mModel.addResponseListener(this);
            getLifecycle().addObserver(mModel);
        }

        if (footerView == null) {
            // Inflating with a null parent and attachToRoot false returns a detached view whose
            // root layout params are not applied yet.
            footerView = LayoutInflater.from(mContext).inflate(R.layout.staggered_footer, null, false);
            footerSpace = footerView.findViewById(R.id.space);
        }

        // init runs once binding, model and footer exist, and before the back and click listeners
        // are wired.
        init();


        // Looks up iv_back in the content that was just set, so it must follow setContentView.
        setBackListener();

        addOnclickListener();

        // Observed with this activity as owner, so delivery stops when the activity is destroyed.
        // Only three error codes are handled; any other code, or a null value, does nothing.
        LiveDataBus.getInstance().with("bus_login_failure", InterfaceFailureError.class, false).observe(this, new Observer<InterfaceFailureError>() {
            @Override
            public void onChanged(@Nullable InterfaceFailureError error) {
                if (error != null) {
                    if (NetworkConstant.GLOBAL_LOGIN_FAILURE_ERROR == error.getCode()) {
                        if (mContext != null) {

                            // The dialog is built once, cannot be cancelled and is then reused, so
                            // its message stays the one from the first error even when a later
                            // error carries a different msg.
                            if (mLoginDialog == null) {
                                mLoginDialog = new IOSDialog(mContext).builder();
                                mLoginDialog.setCancelable(false);
                                mLoginDialog.setGone()
                                        .setTitle("安全提示")
                                        .setMsg(error.getMsg())
                                        .setPositiveButton("重新登录", R.color.theme_orange, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Hands over mModel as it stands, which is null when
                                                // the subclass supplied no model.
                                                ActivityUtils.relogin(mContext, mModel);
                                            }
                                        });
                            }
                            mLoginDialog.show();

                        }


                    } else if (NetworkConstant.GLOBAL_BIND_PHONE_ERROR == error.getCode()) {

                        if (mContext != null) {
                            // Same build-once pattern as the login dialog, but with a cancel
                            // button that just closes it.
                            if (mBindDialog == null) {
                                mBindDialog = new IOSDialog(mContext).builder();
                                mBindDialog.setCancelable(false);
                                mBindDialog.setGone()
                                        .setTitle("绑定手机号")
                                        .setMsg(error.getMsg())
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("去绑定", R.color.theme_orange, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                startActivity(new Intent(mContext, NewBindPhoneActivity.class));
                                            }
                                        });
                            }
                            mBindDialog.show();

                        }


                    } else if (NetworkConstant.COMPLETE_REAL_NAME_AUTHENTICATION == error.getCode()) {

                        if (mContext != null) {
                            // Same build-once pattern: the text comes from the first event, and
                            // cancel only closes the dialog.
                            if (mRealNameDialog == null) {
                                mRealNameDialog = new IOSDialog(mContext).builder();
                                mRealNameDialog.setCancelable(false);
                                mRealNameDialog.setGone()
                                        .setTitle("实名认证")
                                        .setMsg(error.getMsg())
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("去认证", R.color.theme_orange, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                startActivity(new Intent(mContext, RealNameAuthenticationActivity.class));
                                            }
                                        });
                            }
                            mRealNameDialog.show();

                        }


                    }
                }
            }
        });

    }


    //监听剪切板的回调
    private void addClipBoardInfoListener() {
        //首页如果弹出提示更新的弹窗 则不能弹出剪切板信息的弹窗
        if (UpdateAppDialog.dialogShowing) {
            // Returning here means the observer is never registered for this activity, not only
            // while the update dialog is visible.
            return;
        }
        // Also needs a non-empty token, so a session with no token never gets the clipboard
        // dialog.
        if (showClipBoardDialog && !TextUtils.isEmpty(MyApplication.getToken())) {
            LiveDataBus.getInstance().with("bus_clip_success", ClipInfoBean.class, true).observe(this, new Observer<ClipInfoBean>() {
                @Override
                public void onChanged(@Nullable  ClipInfoBean clipInfo) {
                    // A null value arrives when nothing is pending and also right after the reset
                    // below, which keeps the handler from reacting to its own write.
                    if (null == clipInfo) {
                        return;
                    } else {
                        //将之前设置的消息移除，这样就不会又 黏性 只要执行一次了
                        LiveDataBus.getInstance().with("bus_clip_success").setValue(null);

                        if (mClipBoardDialog == null) {
                            // Built once for each activity and reconfigured with the fields of
                            // every new clip.
                            mClipBoardDialog = new ClipBoardDialog(mContext).builder();
                        }
                        mClipBoardDialog.setFileIcon(FileIconUtils.getFileIcon(clipInfo.getExt()))
                                .setName("查看 " + clipInfo.getUname() + "的分享文件")
                                .setConfirmText(clipInfo.getBtnLabel(), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //1为文件 2为文件夹

                                        if ("1".equals(clipInfo.getType())) {

                                            // A fileState of "2" opens the private share screen
                                            // for both files and folders; any other state takes
                                            // the type-specific path.
                                            if ("2".equals(clipInfo.getFileState())) {
                                                PrivateShareActivity.launch(mContext, clipInfo.getLogo(),
                                                        clipInfo.getUname(),
                                                        clipInfo.getFshort(),
                                                        clipInfo.getPucodeTeachVideoId(),
                                                        clipInfo);
                                            } else {
                                                // Creates a new BaseModel on each click, tied to
                                                // this activity's lifecycle, to log the code "106";
                                                // the same code is then passed to the download
                                                // screen.
                                                BaseModel model = new BaseModel(mContext);
                                                getLifecycle().addObserver(model);
                                                model.logWayRecord("106", "");
                                                DownLoadAActivity.start(mContext, "106", clipInfo.getFshort(), clipInfo.getPucode(), "");
                                            }

                                        } else if ("2".equals(clipInfo.getType())) {

                                            // For folders, any state other than "2" opens the
                                            // share list only when gather_id is non-empty. A type
                                            // other than "1" or "2" makes the button do nothing.
                                            if ("2".equals(clipInfo.getFileState())) {
                                                PrivateShareActivity.launch(mContext, clipInfo.getLogo(),
                                                        clipInfo.getUname(),
                                                        clipInfo.getFshort(),
                                                        clipInfo.getPucodeTeachVideoId(),
                                                        clipInfo);
                                            } else {

                                                //文件夹
                                                if (!TextUtils.isEmpty(clipInfo.getGather_id()))
                                                    PrivateShareListActivity.launch(mContext, clipInfo.getGather_id());
                                            }
                                        }

                                    }
                                });
                        //提示栏显示不同的内容
                        if (!TextUtils.isEmpty(clipInfo.getPucode())) {
                            // When a pucode is present the hint shows it as filled in; otherwise
                            // the hint shows a fixed from-clipboard label.
                            mClipBoardDialog.setContent("提取码（" + clipInfo.getPucode() + "）已自动填充");
                        } else {
                            mClipBoardDialog.setContent("来自剪贴板");
                        }
                        mClipBoardDialog.show();
                    }
                }
            });
        }

    }


    @Override
    public void onDestroy() {
        // Dismisses the loading dialog and the three error dialogs, and destroys the captcha
        // client, after the framework's own teardown.
        super.onDestroy();
        if (loaddingDialog != null) {
            loaddingDialog.dismiss();
            loaddingDialog = null;
        }
        if (geeClient != null) {
            geeClient.destroy();
        }
        if (mLoginDialog != null) {
            mLoginDialog.dismiss();
        }
        if (mBindDialog != null) {
            mBindDialog.dismiss();
        }
        if (mRealNameDialog != null) {
            mRealNameDialog.dismiss();
        }
        // Removes the entry that onCreate added to the activity stack.
        ActivityStackManager.getInstance().removeActivity(this);
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super, which finishes the activity in the default case, so the push-left
        // animation becomes the exit transition.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public void setBackListener() {
        ImageView iv_back = findViewById(R.id.iv_back);
        if(iv_back!=null) {
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes through onBackPressed so the exit animation and any subclass override
                    // still apply.
                    onBackPressed();
                }
            });
        }
    }



    /**
     * Called from onCreate. Returning null leaves mModel null and skips the listener and lifecycle
     * wiring.
     */
    public abstract M setModel();

    @NonNull
    public abstract V setViewBinding();

    public abstract void init();

    public abstract void addOnclickListener();


    /**
     * Does nothing once the activity is finishing or destroyed. Otherwise it reuses the current
     * loading dialog or creates one.
     */
    public void showLoading() {
        if (isDestroy()) {
            return;
        } else {
            if (loaddingDialog == null) {
                loaddingDialog = new LoaddingDialog(mContext);
            }
            loaddingDialog.show();
        }
    }

    public void hideLoading() {
        if (isDestroy()) {
            return;
        } else {
            if (loaddingDialog != null)
                loaddingDialog.dismiss();
            // Clearing the field means the next showLoading builds a new dialog instead of reusing
            // this one.
            loaddingDialog = null;
        }
    }

    public boolean isDestroy() {
        // True when mContext is unset, the activity is finishing, or it has already been
        // destroyed.
        return mContext == null || isFinishing() || isDestroyed();
    }

    public void startActivity(Class<?> cls) {
        // This overload adds the push-right transition; the Intent-based startActivity calls
        // elsewhere in this class do not.
        startActivity(new Intent(BaseMvcActivity.this, cls));
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }


    public void setGeeCheck() {
        // Uses language "zh", a 10 000 ms timeout (1000 * 10) and no cancel on an outside touch;
        // this must run before geeCheck.
        geeConfig = new GTCaptcha4Config.Builder()
                .setLanguage("zh")
                .setTimeOut(1000 * 10)
                .setCanceledOnTouchOutside(false).build();
    }

    public void geeCheck(@NonNull String geeId, String pdState, IGeeCheckResultCallback callback) {
        // Fails fast when setGeeCheck was never called, before any captcha is started.
        if (geeConfig == null) {
            throw new IllegalStateException("请在子activity里面先调用setGeeCheck() 来开启极验验证");
        }

        // The captcha runs only when pdState is "1". Any other value, null included, goes straight
        // to the callback with 1000, 500 and null params.
        if ("1".equals(pdState)) {

            //开始验证
            if (geeClient != null) {
                // Destroys the previous client so that only one captcha client is alive at a time.
                geeClient.destroy();
            }
            geeClient = GTCaptcha4Client.getClient(mContext).
                    init(geeId, geeConfig).
                    addOnSuccessListener(new GTCaptcha4Client.OnSuccessListener() {
                        @Override
                        public void onSuccess(boolean status, String result) {
                            if (status) {//status为true 表明为正常验证过程中的数据，可发送到服务端进行二次校验
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    // optString returns an empty string for a missing key, so
                                    // params always holds all four keys.
                                    String lot_number = jsonObject.optString("lot_number");
                                    String captcha_output = jsonObject.optString("captcha_output");
                                    String pass_token = jsonObject.optString("pass_token");
                                    String gen_time = jsonObject.optString("gen_time");
                                    // 携带数据到服务器进行二次校验
                                    Map<String, String> params = new HashMap<>();
                                    params.put("lot_number", lot_number);
                                    params.put("captcha_output", captcha_output);
                                    params.put("pass_token", pass_token);
                                    params.put("gen_time", gen_time);
                                    // Reached only when status is true and the result parses; a
                                    // false status or invalid JSON leaves the callback uncalled.
                                    callback.onResult(1000, 500, params);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).addOnFailureListener(new GTCaptcha4Client.OnFailureListener() {
                @Override
                public void onFailure(String result) {
                    // code stays empty if parsing fails before it is read. error_msg stays empty
                    // if desc is missing, because getJSONObject throws.
                    String code = "";
                    String error_msg = "";
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        String error_code = jsonObject.optString("code");
                        code = error_code;
                        error_msg = jsonObject.getJSONObject("desc").optString("description");
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    } finally {
                        // Logged in finally, so it still happens after a parse error; an empty
                        // code is logged, while "-14460" is skipped.
                        if (mModel != null && !"-14460".equals(code)) {
                            mModel.jyErrorLog(code, error_msg, "");
                        }
                    }
                    // Called on every failure with 1000, 400 and null params, whether or not the
                    // JSON parsed.
                    callback.onResult(1000, 400, null);
                }
            }).verifyWithCaptcha();
        } else {
            callback.onResult(1000, 500, null);
        }

    }

    public void aliCheck(String sceneId, IAliCheckResultCallback callback) {
        // Only opens CheckWebDialog with this activity; when the callback fires is up to that
        // dialog.
        CheckWebDialog.createAndShow(mContext, sceneId, callback);
    }

    /**
     * 将view推荐到焦点位置
     */
    public void showKeyboard(@NonNull EditText view) {

        // The 200 ms delay lets the view attach before it takes focus, and the destroy check keeps
        // a finished screen from asking for the keyboard.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDestroy()) {
                    view.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(view, 0);
                }
            }
        }, 200);

    }

    public void setImmersion() {
        View status_bar_view = findViewById(R.id.status_bar_view);
        // Only layouts that contain status_bar_view hand it to ImmersionBar; in any other layout
        // this does nothing.
        if (status_bar_view != null) {
            ImmersionBar.setStatusBarView(this, status_bar_view);
        }
    }

    public void setStatusAndNavigateBarColor(@ColorRes int status, @ColorRes int nav) {
        ImmersionBar immersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f); //状态栏字体是深色，不写默认为亮色;
        // A colour resource of 0 means that bar is left without a colour set; dark status bar text
        // is requested every time.
        if (status != 0) {
            immersionBar.statusBarColor(status);
        }
        if (nav != 0) {
            immersionBar.navigationBarColor(nav);
        }
        // init applies the settings chained above; setImmersion then needs a view tree, so this
        // must run after setContentView.
        immersionBar.init();
        setImmersion();
    }

    /**
     * 获取颜色
     *
     * @param id id
     * @return 颜色
     */
    @ColorInt
    public int getResColor(@ColorRes int id) {
        // Resolves through mContext, so it cannot be used before onCreate sets that field.
        return ContextCompat.getColor(mContext, id);
    }

    /**
     * 获取图片
     *
     * @param id id
     * @return 图片
     */
    public Drawable getResDrawable(@DrawableRes int id) {
        // Same rule as getResColor: mContext must already be set.
        return ContextCompat.getDrawable(mContext, id);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet
            attrs) {
        //调整字体等大小
        DensityUtils.adjustScale(this.getResources(), 0.9f);



        // Called for every view this activity inflates, so the 0.9 scale is applied again before
        // each view is created.
        return super.onCreateView(name, context, attrs);
    }
}
