/*
 * Supplies the player with texture render views that size portrait video to cover the space they
 * are given. The player's setVideoSize calls record the video size, and onMeasure later reads it
 * to choose between default measuring and cover scaling.
 */
package com.ixvador.widget.video;

import android.content.Context;

import com.dueeeke.videoplayer.render.IRenderView;
import com.dueeeke.videoplayer.render.RenderViewFactory;
import com.dueeeke.videoplayer.render.TextureRenderView;

/**
 * Render views for the vertical feed: portrait videos fill the screen (cropped at the edges),
 * landscape videos are shown whole.
 */
public class TikTokRenderViewFactory extends RenderViewFactory {

    public static TikTokRenderViewFactory create() {
        return new TikTokRenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        return new TikTokRenderView(context);
    }

    static final class TikTokRenderView extends TextureRenderView {
        private int videoWidth;
        private int videoHeight;

        TikTokRenderView(Context context) {
            super(context);
        }

        @Override
        public void setVideoSize(int width, int height) {
            // Only positive sizes are kept, so a call with a zero size leaves the last known size
            // in place for onMeasure.
            if (width > 0 && height > 0) {
                videoWidth = width;
                videoHeight = height;
            }
            super.setVideoSize(width, height);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Landscape, square or not-yet-known video falls back to the default measuring.
            if (videoWidth <= 0 || videoHeight <= 0 || videoHeight <= videoWidth) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            if (width <= 0 || height <= 0) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
            // cover the whole space, keeping the aspect ratio
            if ((long) videoWidth * height > (long) width * videoHeight) {
                // Example: a 720x1280 video in a 1080x2340 space gives 720*2340 = 1,684,800, more
                // than 1080*1280 = 1,382,400, so width becomes 2340*720/1280 = 1316 and the sides
                // are cut off; the products are taken as long so they cannot overflow int.
                width = (int) ((long) height * videoWidth / videoHeight);
            } else {
                height = (int) ((long) width * videoHeight / videoWidth);
            }
            setMeasuredDimension(width, height);
        }
    }
}
