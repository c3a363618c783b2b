package com.ixvador.Main_Module.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.base.BaseModel;
import com.ixvador.base.interfaces.IBusinessResponse;
import com.ixvador.interfaces.IPermissionsCallback;
import com.ixvador.widget.LoaddingDialog;

import activity.AppManager;
import app.permission.PermissionCallback;
import app.permission.PermissionsUtil;

/**
 * Base of the older screens: getLayoutId() is set as content and bound with ButterKnife, setModel()
 * gives an optional model whose replies come back through onMessageResponse, then init() runs.
 * Screens that call setContentView themselves are bound the same way. The title helpers work on the
 * views of the content layout (mToolbar, view_line, tv_right, iv_right) where it has them.
 */
public abstract class BaseActivity<M extends BaseModel> extends AppCompatActivity implements IBusinessResponse {
    protected AppCompatActivity mContext;
    protected M mModel;
    /** Login token, read when the screen is created. */
    protected String token;
    /** True until a screen's first list reply has arrived. */
    protected boolean isFirstFetchData = true;
    private LoaddingDialog loaddingDialog;
    private Unbinder mUnBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        token = MyApplication.getToken();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        AppManager.getAppManager().addActivity(this);
        // Screens without getLayoutId set their content in their own onCreate.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            mModel = setModel();
            if (mModel != null) {
                mModel.addResponseListener(this);
                getLifecycle().addObserver(mModel);
            }
            init();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        mUnBinder = ButterKnife.bind(this);
    }

    protected int getLayoutId() {
        return 0;
    }

    protected M setModel() {
        return null;
    }

    protected void init() {
    }

    @Override
    public void onMessageResponse(String msg) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoaddingDismiss();
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        AppManager.getAppManager().removeActivity(this);
    }

    public void setTitle(String title) {
        Toolbar toolbar = findViewById(R.id.mToolbar);
        if (toolbar != null) {
            toolbar.setTitle(title);
        } else {
            super.setTitle(title);
        }
    }

    /** Back arrow on the toolbar that closes the screen. */
    public void setBackView() {
        Toolbar toolbar = findViewById(R.id.mToolbar);
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.mipmap.icon_back);
            toolbar.setNavigationOnClickListener(v -> finish());
        }
        View back = findViewById(R.id.iv_back);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }

    /** Hides the line under the title bar. */
    public void isHideLine() {
        View line = findViewById(R.id.view_line);
        if (line != null) {
            line.setVisibility(View.GONE);
        }
    }

    public void setLineColor(@ColorRes int color) {
        View line = findViewById(R.id.view_line);
        if (line != null) {
            line.setVisibility(View.VISIBLE);
            line.setBackgroundColor(ContextCompat.getColor(this, color));
        }
    }

    /** Text on the right of the title bar; color is a colour resource or (as some callers pass) a colour. */
    public void setRightTitle(String text, int color) {
        TextView right = findViewById(R.id.tv_right);
        if (right != null) {
            int textColor;
            try {
                textColor = ContextCompat.getColor(this, color);
            } catch (Resources.NotFoundException e) {
                textColor = color;
            }
            right.setVisibility(View.VISIBLE);
            right.setText(text);
            right.setTextColor(textColor);
        }
    }

    public void setRightIcon(int resId) {
        ImageView right = findViewById(R.id.iv_right);
        if (right != null) {
            right.setVisibility(View.VISIBLE);
            right.setImageResource(resId);
        }
    }

    /** Status bar colour (0 keeps the default) with dark icons; status_bar_view takes its height. */
    public void setImmersionBar(@ColorRes int color) {
        ImmersionBar bar = ImmersionBar.with(this).statusBarDarkFont(true, 0.2f);
        if (color != 0) {
            bar.statusBarColor(color);
        }
        bar.init();
        View statusBarView = findViewById(R.id.status_bar_view);
        if (statusBarView != null) {
            ImmersionBar.setStatusBarView(this, statusBarView);
        }
    }

    /** Navigation bar colour (0 gives white) with dark icons. */
    public void setImmersionNav(@ColorRes int color) {
        ImmersionBar.with(this).navigationBarColor(color != 0 ? color : R.color.white).navigationBarDarkIcon(true).init();
    }

    public void LoaddingShow() {
        if (isDestroy(this)) {
            return;
        }
        if (loaddingDialog == null) {
            loaddingDialog = new LoaddingDialog(this);
        }
        loaddingDialog.show();
    }

    public void LoaddingDismiss() {
        if (loaddingDialog != null) {
            loaddingDialog.dismiss();
        }
    }

    public void showLoading() {
        LoaddingShow();
    }

    public void hideLoading() {
        LoaddingDismiss();
    }

    public void toActivity(Class<?> cls) {
        toActivity(cls, null);
    }

    public void toActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** Opens the screen and closes this one. */
    public void toActivityFinish(Class<?> cls) {
        toActivity(cls);
        finish();
    }

    public void checkPermissions(IPermissionsCallback callback, String... permissions) {
        PermissionsUtil.checkPermissions(this, new PermissionCallback() {
            @Override
            public void permissionsSuccess() {
                callback.permissionsSuccess();
            }

            @Override
            public void permissionsRefuse() {
                callback.permissionsRefuse();
            }
        }, permissions);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    /** True when there is no screen, or it is finishing or destroyed. */
    public static boolean isDestroy(Context context) {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }
}
