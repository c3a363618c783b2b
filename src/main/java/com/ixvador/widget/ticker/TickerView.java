package com.ixvador.widget.ticker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 数字滚动文字：setText(text, true) 时从旧数值滚到新数值，非数字直接显示。
 */
public class TickerView extends AppCompatTextView {
    private ValueAnimator animator;

    public TickerView(Context context) {
        this(context, null);
    }

    public TickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text, boolean animate) {
        if (animator != null) animator.cancel();
        Long from = parse(getText() == null ? null : getText().toString());
        Long to = parse(text);
        if (!animate || from == null || to == null || from.equals(to)) {
            setText(text);
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(600);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            setText(f >= 1f ? text : String.valueOf(from + Math.round((to - from) * (double) f)));
        });
        animator.start();
    }

    private static Long parse(String text) {
        try {
            return text == null ? null : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
