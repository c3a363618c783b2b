package com.ixvador.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * Controller of the full-screen vertical video feed: it has no layout of its own; each page's
 * controls (TikTokView) and the danmaku layer are added as control components.
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(Context context) {
        super(context);
    }

    public TikTokController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TikTokController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /** The feed plays on mobile data without asking. */
    public boolean showNetWarning() {
        return false;
    }
}
