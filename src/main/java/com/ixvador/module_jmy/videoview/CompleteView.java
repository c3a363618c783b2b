/*
 * Shows an overlay when playback completes, with a replay button and a button that closes the
 * hosting activity. The player's controller hands itself in through attach. It then drives the
 * view through two callbacks. onPlayStateChanged shows the overlay only in the completed state.
 * onPlayerStateChanged shows the replay row only in full screen and offsets it by a margin chosen
 * from the activity's requested orientation. The context must be an Activity, since each
 * constructor casts it to one.
 */
package com.ixvador.module_jmy.videoview;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvador.R;
import com.gyf.immersionbar.ImmersionBar;

import app.util.DensityUtils;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.player.VideoView;
import app.util.ActivityUtil;

/**
 * 播放完成后自动显示的视图
 */
public class CompleteView extends FrameLayout implements IControlComponent {

    /**
     * Set by attach; the replay listener reads it, so attach must run before a replay click is
     * handled.
     */
    public ControlWrapper controller;
    /**
     * Container of the replay controls; its visibility and margins change with the play state and
     * the player state.
     */
    private LinearLayout replayLayout;
    /**
     * Button that closes the hosting activity with a custom transition when clicked.
     */
    private ImageView stopFullscreenButton;

    /**
     * Starts hidden so the overlay stays out of the way until onPlayStateChanged reports
     * completion. Then it sets black system bars, inflates the layout into this view and pads the
     * replay row by the status bar height so it sits below the bar.
     */
    public CompleteView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
        ImmersionBar.with((Activity) getContext()).statusBarColor(R.color.bg_black).navigationBarColor(R.color.bg_black).init();
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_complete_view, this, true);
        replayLayout = findViewById(R.id.ll_replay);
        DensityUtils.setViewPadding(replayLayout,0, ImmersionBar.getStatusBarHeight(ActivityUtil.getActivity(getContext())),0,0);
        findViewById(R.id.iv_replay).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts playback through the controller set in attach.
                controller.replay(true);
            }
        });
        stopFullscreenButton = findViewById(R.id.stop_fullscreen);
        //退出全面屏
        stopFullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = ActivityUtil.getActivity(getContext());
                // overridePendingTransition is called right after finish so the given enter and
                // exit animations replace the default ones for this close.
                activity.finish();
                activity.overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
            }
        });
        // Makes the overlay consume touches so taps do not fall through to views beneath it while
        // it is visible.
        setClickable(true);
    }

    /**
     * Same setup as the one-argument constructor, used when inflating from XML attributes.
     */
    public CompleteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        ImmersionBar.with((Activity) getContext()).statusBarColor(R.color.bg_black).navigationBarColor(R.color.bg_black).init();
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_complete_view, this, true);
        replayLayout = findViewById(R.id.ll_replay);
        DensityUtils.setViewPadding(replayLayout,0, ImmersionBar.getStatusBarHeight(ActivityUtil.getActivity(getContext())),0,0);
        findViewById(R.id.iv_replay).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.replay(true);
            }
        });
        stopFullscreenButton = findViewById(R.id.stop_fullscreen);
        //退出全面屏
        stopFullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = ActivityUtil.getActivity(getContext());
                activity.finish();
                activity.overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
            }
        });
        setClickable(true);
    }

    /**
     * Same setup again, with a default style attribute.
     */
    public CompleteView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        ImmersionBar.with((Activity) getContext()).statusBarColor(R.color.bg_black).navigationBarColor(R.color.bg_black).init();
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_complete_view, this, true);
        replayLayout = findViewById(R.id.ll_replay);
        DensityUtils.setViewPadding(replayLayout,0, ImmersionBar.getStatusBarHeight(ActivityUtil.getActivity(getContext())),0,0);
        findViewById(R.id.iv_replay).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.replay(true);
            }
        });
        stopFullscreenButton = findViewById(R.id.stop_fullscreen);
        //退出全面屏
        stopFullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = ActivityUtil.getActivity(getContext());
                activity.finish();
                activity.overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
            }
        });
        setClickable(true);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        controller = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        // 5：播放完成
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            // On completion the overlay and its replay row are both shown, and bringToFront raises
            // the overlay above its siblings in the parent so it is drawn on top.
            setVisibility(VISIBLE);
            replayLayout.setVisibility(VISIBLE);
            bringToFront();
        } else {
            // Any other play state, such as playing again after a replay, hides the whole overlay.
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // 11：全屏，10：普通
        if(playerState == VideoView.PLAYER_FULL_SCREEN){
            // The replay row is shown only in full screen; player states other than full screen
            // and normal leave its visibility unchanged.
            replayLayout.setVisibility(VISIBLE);
        }else if(playerState == VideoView.PLAYER_NORMAL){
            replayLayout.setVisibility(GONE);
        }

        // Margins are picked from the orientation the activity requested, not the current one.
        // Portrait gets a top margin equal to the status bar height. Landscape or reverse
        // landscape in full screen gets a 44 dp left margin. Any other combination keeps the
        // previous margins.
        final Activity activity = ActivityUtil.getActivity(getContext());
        // When no activity is found, the margin update is skipped entirely.
        if (activity != null) {
            int requestedOrientation = activity.getRequestedOrientation();
            controller.getCutoutHeight();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) replayLayout.getLayoutParams();
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                layoutParams.setMargins(0, ImmersionBar.getStatusBarHeight(activity), 0, 0);
            } else if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && playerState == VideoView.PLAYER_FULL_SCREEN) {
                layoutParams.setMargins(DensityUtils.dp2px(activity,44.0F), 0, 0, 0);
            } else if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE && playerState == VideoView.PLAYER_FULL_SCREEN) {
                layoutParams.setMargins(DensityUtils.dp2px(activity,44.0F), 0, 0, 0);
            }
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

}
