// Stand-in for DKVideoPlayer 3.x (com.github.dueeeke.dkplayer videocontroller): ErrorView, shown when playback fails, with a retry
// button carrying the app's id "status_btn", as in the library's layout.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

public class ErrorView extends LinearLayout implements IControlComponent {
    private ControlWrapper mControlWrapper;

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.BLACK);
        setVisibility(GONE);
        setClickable(true);
        // The library's ErrorView inflates its message and retry button from a layout resource,
        // while this stub builds both TextViews in code with fixed text, colours and padding.
        TextView message = new TextView(context);
        message.setTextColor(Color.WHITE);
        message.setText("视频播放异常");
        addView(message);
        TextView retry = new TextView(context);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        retry.setPadding(pad * 2, pad, pad * 2, pad);
        retry.setTextColor(Color.WHITE);
        retry.setText("点此重试");
        retry.setId(PrepareView.appId(context, "status_btn"));
        retry.setOnClickListener(v -> {
            setVisibility(GONE);
            mControlWrapper.replay(false);
        });
        addView(retry);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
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
        if (playState == VideoView.STATE_ERROR) {
            bringToFront();
            setVisibility(VISIBLE);
        } else if (playState == VideoView.STATE_IDLE) {
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
