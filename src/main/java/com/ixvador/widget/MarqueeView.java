/*
 * Single-line TextView with two modes. Running scrolls the text as an endless marquee and reports
 * focus. Stopped ends the text with an ellipsis and drops the selected state. The running flag
 * drives both isFocused and the mode switch.
 */
package com.ixvador.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 单行跑马灯文字：startAnim() 开始滚动，stopAnim() 停在开头并以省略号收尾。
 */
public class MarqueeView extends AppCompatTextView {
    private boolean running;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        // -1 repeats the marquee without end.
        setMarqueeRepeatLimit(-1);
        // Starts in the stopped state, so text is ellipsized until startAnim is called.
        stopAnim();
    }

    public void startAnim() {
        running = true;
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // Selecting the view lets the marquee start without real focus.
        setSelected(true);
    }

    public void stopAnim() {
        running = false;
        setEllipsize(TextUtils.TruncateAt.END);
        setSelected(false);
    }

    /** The marquee only runs on a focused or selected view, so it reports focus while running. */
    @Override
    public boolean isFocused() {
        return running || super.isFocused();
    }
}
