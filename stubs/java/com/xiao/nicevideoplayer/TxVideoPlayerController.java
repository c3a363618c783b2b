// Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer): TxVideoPlayerController, a cover image with title, length and a
// play button; tapping it starts playback, tapping the video then pauses or resumes it.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

public class TxVideoPlayerController extends NiceVideoPlayerController {
    private final ImageView mImage;
    private final TextView mTitle;
    private final TextView mLength;
    private final ImageView mCenterStart;

    public TxVideoPlayerController(Context context) {
        super(context);
        mImage = new ImageView(context);
        mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setPadding(pad, pad, pad, pad);
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mLength = new TextView(context);
        mLength.setTextColor(Color.WHITE);
        mLength.setPadding(pad, pad, pad, pad);
        addView(mLength, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        mCenterStart = new ImageView(context);
        mCenterStart.setImageResource(android.R.drawable.ic_media_play);
        addView(mCenterStart, new LayoutParams(pad * 4, pad * 4, Gravity.CENTER));
        mCenterStart.setOnClickListener(v -> {
            if (mNiceVideoPlayer != null && mNiceVideoPlayer.isIdle()) mNiceVideoPlayer.start();
        });
        // A tap here pauses or resumes playback; in the library, a tap on the video shows or hides
        // the control bars instead.
        setOnClickListener(v -> {
            if (mNiceVideoPlayer == null) return;
            if (mNiceVideoPlayer.isPlaying()) {
                mNiceVideoPlayer.pause();
            } else if (mNiceVideoPlayer.isPaused()) {
                mNiceVideoPlayer.restart();
            }
        });
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setImage(int resId) {
        mImage.setImageResource(resId);
    }

    /** The video's length in ms, shown on the cover. */
    public void setLenght(long length) {
        long seconds = length / 1000;
        // Minutes keep counting past 59, so 3,725,000 ms shows as 62:05; the library switches to
        // an hours format from one hour up.
        mLength.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        boolean idle = playState == NiceVideoPlayer.STATE_IDLE || playState == NiceVideoPlayer.STATE_COMPLETED
                || playState == NiceVideoPlayer.STATE_ERROR;
        mImage.setVisibility(idle ? VISIBLE : GONE);
        mLength.setVisibility(idle ? VISIBLE : GONE);
        mCenterStart.setVisibility(idle || playState == NiceVideoPlayer.STATE_PAUSED ? VISIBLE : GONE);
    }
}
