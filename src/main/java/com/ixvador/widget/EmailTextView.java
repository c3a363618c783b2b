/*
 * Draws its own text, wrapping at "@"-started segments instead of using TextView's word breaking.
 * Text before the first "@" goes on the first line as it is. Each later piece runs from the
 * current index through the next "/" or to the end, and moves to a new line when it would pass the
 * width. Any tail left over is split with breakText. super.onDraw is never called, so only what is
 * drawn here appears.
 */
package com.ixvador.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class EmailTextView extends AppCompatTextView {
    private static final String SEPARATOR = "/";
    private final TextPaint mPaint;
    /**
     * Read once at construction, so it follows the text size known at that time.
     */
    private float mLineHeight;

    public EmailTextView(Context context) {
        super(context);
        mPaint = getPaint();
        init();
    }

    public EmailTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = getPaint();
        init();
    }

    public EmailTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = getPaint();
        init();
    }

    private void init() {
        // 计算行高
        mLineHeight = getLineHeight();
    }

    @Override
    public void onDraw(Canvas canvas) {
        String text = getText().toString();
        if (text.isEmpty()) {
            return;
        }
        // 计算文本宽度和高度
        float textWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Baseline of the first line: the ascent is negative, so subtracting it adds the font's
        // height above the baseline to the top padding.
        float textHeight = getPaddingTop() - mPaint.getFontMetrics().ascent;

        // 初始化起始位置
        float x = getPaddingLeft();
        float y = textHeight;

        // 记录当前处理的字符索引
        int index = 0;
        //先将email@前的值画入
        int atIndex = text.indexOf("@");
        // Needs at least one character before "@". A leading "@" leaves index at 0, and the loop
        // draws it as part of the first segment.
        if (atIndex > 0) {
            String prefix = text.substring(0, atIndex);
            canvas.drawText(prefix, x, y, mPaint);
            x += mPaint.measureText(prefix);
            index = atIndex;
        }

        while (index < text.length()) {
            int startIndex = text.indexOf("@", index);
            if (startIndex == -1) {
                break;
            }

            // The segment ends just after the next "/" or at the end of the text.
            int endIndex = text.indexOf(SEPARATOR, startIndex);
            if (endIndex == -1) {
                endIndex = text.length();
            } else {
                endIndex += 1; // 包括分隔符
            }

            String email = text.substring(index, endIndex);
            float emailWidth = mPaint.measureText(email);

            // 如果当前行放不下邮箱地址，则换行
            if (x + emailWidth > textWidth) {
                y += mLineHeight;
                x = getPaddingLeft();
            }

            // 画出当前邮箱地址
            canvas.drawText(email, x, y, mPaint);
            x += emailWidth;

            // 更新下一个字符的起始位置
            index = endIndex;
        }

        // 画出最后一个邮箱地址
        if (index < text.length()) {
            String lastEmail = text.substring(index);
            float lastEmailWidth = mPaint.measureText(lastEmail);

            // 如果最后一个邮箱地址放不下，则换行
            if (x + lastEmailWidth > textWidth && lastEmailWidth <= textWidth) {
                y += mLineHeight;
                x = getPaddingLeft();
            }

            // If it still does not fit, index stays unchanged so the breakText block draws it
            // piece by piece.
            if (x + lastEmailWidth <= textWidth) {
                canvas.drawText(lastEmail, x, y, mPaint);
                index = text.length();
            }
        }
        //画非邮箱数据
        if (index < text.length()) {
            String str = text.substring(index);
            while (!str.isEmpty()) {
                // 计算当前行的宽度
                float availableWidth = textWidth - (x - getPaddingLeft());

                // 尝试在当前行中画出更多字符
                int count = mPaint.breakText(str, true, availableWidth, null);
                // breakText gives how many leading characters fit in availableWidth. Zero means
                // not even one fits, and stopping prevents an endless loop.
                if (count <= 0) {
                    break;
                }

                // 画出这些字符
                canvas.drawText(str.substring(0, count), x, y, mPaint);
                x += mPaint.measureText(str.substring(0, count));

                // 更新下一行的起始位置
                str = str.substring(count);

                // 换行
                if (!str.isEmpty()) {
                    y += mLineHeight;
                    x = getPaddingLeft();
                }
            }
        }
    }
}
