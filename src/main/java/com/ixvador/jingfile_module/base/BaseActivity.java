/*
 * Base for activities that share one onCreate sequence: inflate the subclass layout, style the
 * status and navigation bars, reset display scaling through DispUtility, lock portrait, register
 * with AppManager, bind ButterKnife views, then attach the optional model before calling init.
 * Subclasses supply the layout id, the model and init, and get helpers for starting activities and
 * a lazily created loading dialog. onDestroy undoes the binding and the AppManager registration
 * and closes that dialog.
 */
package com.ixvador.jingfile_module.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixvador.R;
import com.ixvador.privatecloud.model.BaseModel;
import com.ixvador.privatecloud.interfaces.BusinessResponse;
import activity.AppManager;
import com.ixvador.utils.DispUtility;
import com.ixvador.widget.LoaddingDialog;
import utils.keyboard.HideIMEUtil;
import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseActivity<M extends BaseModel> extends AppCompatActivity implements BusinessResponse {
    private Unbinder mUnBinder;
    protected Context mContext;

    protected M mModel;
    protected LoaddingDialog loadingDialog;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The reset runs before the superclass sees the new configuration, and only when the font
        // scale differs from 1.
        if (newConfig.fontScale != 1) {
            // 强制改变fontScale值为1
            DispUtility.disabledDisplayDpiChange(getResources());
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // 强制改变fontScale值为1
        DispUtility.disabledDisplayDpiChange(getResources());
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before ButterKnife.bind below, which needs the inflated views.
        setContentView(setLayoutId());
        mContext = this;
        ImmersionBar.with(this)
                .statusBarColor(R.color.white) //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .navigationBarColor(R.color.white) //导航栏颜色，不写默认黑色
                .navigationBarDarkIcon(true)//设置导航栏图标深色
                .init();    //所有子类都将继承这些相同的属性
        // 强制改变fontScale值为1
        DispUtility.disabledDisplayDpiChange(getResources());

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AppManager.getAppManager().addActivity(this);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //绑定到butterknife
        mUnBinder = ButterKnife.bind(this);
        try {
            HideIMEUtil.wrapActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A model returned by the subclass is registered as response listener and lifecycle
        // observer before init, so init can already use mModel; a null model skips both.
        mModel = setModel();
        if (mModel != null) {
            mModel.addResponseListener(this);
            getLifecycle().addObserver(mModel);
        }
        init();
    }

    protected void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    protected void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }

    /**
     * 得到LayoutId
     */
    protected abstract int setLayoutId();

    protected abstract M setModel();

    /**
     * 初始化
     */
    protected abstract void init();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        AppManager.getAppManager().removeActivity(this);
        // The loading dialog is closed here so it is not left showing for a destroyed activity.
        loadingDismiss();
    }

    protected void loadingDismiss() {
        if (mContext != null) {
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
        }
    }

    protected void loadingShow() {
        // Nothing is shown once the activity is finishing; the dialog is created on first use and
        // reused after that.
        if (!isFinishing()) {
            if (loadingDialog == null)
                loadingDialog = new LoaddingDialog(this);
            loadingDialog.show();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // No enter animation is given, and the closing activity slides out to the right.
        overridePendingTransition(0, R.anim.slide_out_right);
    }
}
