/*
 * Base activity for screens that host a video player of type T. In onCreate it applies DispUtility
 * to the resources, sets the content from a layout id or a view supplied by a subclass, titles the
 * action bar, then calls initView for subclass setup. When a subclass has assigned mVideoView,
 * resume, pause, destroy and back presses are forwarded to it. It also owns one lazily created
 * loading dialog, used by the show and hide methods and dismissed on pause and destroy.
 */
package com.ixvador.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.ixvador.R;
import com.ixvador.utils.DispUtility;
import com.ixvador.widget.LoaddingDialog;

/***
 * 视频播放
 */

public class BaseVideoActivity<T extends VideoView> extends AppCompatActivity {

    /**
     * Created on the first show and set back to null on dismiss while the activity is not
     * finishing, so the next show builds a fresh dialog.
     */
    private LoaddingDialog loaddingDialog;
    /**
     * Stays null unless a subclass assigns it; every lifecycle forward below checks for null
     * first.
     */
    protected T mVideoView;
    protected Context mContext;

    protected VideoViewManager getVideoViewManager() {
        return VideoViewManager.instance();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // When the system font scale is anything but the default 1, DispUtility is applied again
        // before the superclass handles the change.
        if (newConfig.fontScale != 1) {
            DispUtility.disabledDisplayDpiChange(getResources());
        }
        super.onConfigurationChanged(newConfig);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        DispUtility.disabledDisplayDpiChange(getResources());

        // A nonzero layout id takes precedence over getContentView; if both keep their defaults,
        // no content view is set at all.
        if (getLayoutResId() != 0)
            setContentView(getLayoutResId());
        else if (getContentView() != null)
            setContentView(getContentView());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getTitleResId());
            // The up arrow is shown unless a subclass overrides enableBack to return false;
            // pressing it is handled in onOptionsItemSelected.
            if(enableBack())
                actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Runs last, after the content view and action bar exist, so subclasses can look up views
        // here.
        initView();
    }

    protected void setTitle(String value) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(value);
        }
    }

    protected void setStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // Keeps the left, right and bottom system insets but sets the top one to 0, so content
            // is laid out under the now transparent status bar.
            decorView.setOnApplyWindowInsetsListener((view, windowInsets) -> {
                WindowInsets defaultInsets = view.onApplyWindowInsets(windowInsets);
                return defaultInsets.replaceSystemWindowInsets(
                        defaultInsets.getSystemWindowInsetLeft(),
                        0,
                        defaultInsets.getSystemWindowInsetRight(),
                        defaultInsets.getSystemWindowInsetBottom());
            });
            // Asks for insets to be dispatched again so the listener above takes effect right
            // away.
            ViewCompat.requestApplyInsets(decorView);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
    }

    protected boolean enableBack() {
        return true;
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected View getContentView() {
        return null;
    }

    protected int getTitleResId() {
        return R.string.app_name;
    }
    protected void initView() {
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Enter animation 0 means none; only the exit slide plays.
            overridePendingTransition(0, R.anim.slide_out_right);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null)
            mVideoView.resume();
    }

    /**
     * 加载图
     */
    public void LoaddingDismiss() {
        try {
            // While the activity is finishing the field is left as is; any exception thrown by
            // dismiss is caught and ignored.
            if (!this.isFinishing()) {
                if (loaddingDialog != null) {
                    loaddingDialog.dismiss();
                }
                loaddingDialog = null;
            }
        } catch (Exception e) {

        }
    }

    /**
     * 加载图
     */
    public void LoaddingShow() {
        if (!this.isFinishing()) {
            if (loaddingDialog == null) {
                loaddingDialog = new LoaddingDialog(this);
            }
            loaddingDialog.show();
        }
    }


    public void showLoading() {
        LoaddingShow();
    }

    public void hideLoading() {
        LoaddingDismiss();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null)
            mVideoView.pause();

        // A loading dialog still showing is dismissed whenever the screen is paused.
        LoaddingDismiss();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) mVideoView.release();
        LoaddingDismiss();
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first; the activity handles it only when there is no
        // player or the player returns false.
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
