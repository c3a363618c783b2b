package com.ixvador.widget.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Bullet comments over the video: each comment crosses the upper part of the picture from right
 * to left in one of a few rows; one's own comments get a border. The comments move while the video
 * plays and stop while it is paused. Added to the player's controller as a control component.
 */
public class MyDanmakuView extends View implements IControlComponent {

    private static final int ROWS = 5;
    /** Time a comment takes to cross the screen. */
    private static final long CROSS_MILLIS = 7000;

    private static final class Item {
        final String text;
        final boolean self;
        final float textWidth;
        final int row;
        /** Time this comment has been moving, in ms of play time. */
        long elapsed;

        Item(String text, boolean self, float textWidth, int row) {
            this.text = text;
            this.self = self;
            this.textWidth = textWidth;
            this.row = row;
        }
    }

    private final List<Item> items = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float rowHeight;
    private final float pad;
    private boolean shown = true;
    private boolean paused;
    private boolean released;
    private long lastFrame;
    private int nextRow;

    public MyDanmakuView(@NonNull Context context) {
        this(context, null);
    }

    public MyDanmakuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        textPaint.setTextSize(sp);
        textPaint.setColor(Color.WHITE);
        textPaint.setShadowLayer(3f, 1f, 1f, Color.parseColor("#99000000"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        borderPaint.setColor(Color.WHITE);
        rowHeight = sp * 1.9f;
        pad = sp * 0.4f;
        setClickable(false);
    }

    /** Adds a comment; {@code isSelf} draws a border round it. */
    public void addDanmaku(String text, boolean isSelf) {
        // The video screens feed comments from a background thread; the list is drawn and cleared
        // on the main thread, so the comment joins it there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(() -> addDanmaku(text, isSelf));
            return;
        }
        if (text == null || text.trim().isEmpty() || released) {
            return;
        }
        items.add(new Item(text, isSelf, textPaint.measureText(text), nextRow));
        nextRow = (nextRow + 1) % ROWS;
        kick();
    }

    public void show() {
        shown = true;
        setVisibility(VISIBLE);
        kick();
    }

    public void hide() {
        shown = false;
        setVisibility(GONE);
    }


    public void pause() {
        paused = true;
    }

    public void resume() {
        if (released) {
            return;
        }
        paused = false;
        kick();
    }

    public boolean isPaused() {
        return paused;
    }

    /** Ready to take comments (until {@link #release()}). */
    public boolean isPrepared() {
        return !released;
    }

    public void clearDanmakusOnScreen() {
        items.clear();
        invalidate();
    }

    public void removeAllDanmakus(boolean isClearDanmakusOnScreen) {
        items.clear();
        if (isClearDanmakusOnScreen) {
            invalidate();
        }
    }

    public void clear() {
        items.clear();
        invalidate();
    }

    public void release() {
        released = true;
        items.clear();
        invalidate();
    }

    private void kick() {
        lastFrame = 0;
        postInvalidateOnAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!shown || items.isEmpty()) {
            lastFrame = 0;
            return;
        }
        long now = SystemClock.uptimeMillis();
        long step = (lastFrame == 0 || paused) ? 0 : now - lastFrame;
        lastFrame = now;
        float width = getWidth();
        float top = getPaddingTop() + rowHeight * 0.5f;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        Iterator<Item> it = items.iterator();
        while (it.hasNext()) {
            Item item = it.next();
            item.elapsed += step;
            float distance = width + item.textWidth + pad * 2;
            float x = width - distance * item.elapsed / CROSS_MILLIS;
            if (x + item.textWidth + pad * 2 < 0) {
                it.remove();
                continue;
            }
            float baseline = top + item.row * rowHeight - (fm.ascent + fm.descent) / 2f;
            if (item.self) {
                rect.set(x, baseline + fm.ascent - pad / 2, x + item.textWidth + pad * 2, baseline + fm.descent + pad / 2);
                canvas.drawRoundRect(rect, rect.height() / 2, rect.height() / 2, borderPaint);
            }
            canvas.drawText(item.text, x + pad, baseline, textPaint);
        }
        if (!items.isEmpty() && !paused) {
            postInvalidateOnAnimation();
        } else {
            lastFrame = 0;
        }
    }

    // ---- IControlComponent: follow the player ----

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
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
        switch (playState) {
            case VideoView.STATE_IDLE:
                clear();
                break;
            case VideoView.STATE_PLAYING:
                resume();
                break;
            case VideoView.STATE_PAUSED:
            case VideoView.STATE_PLAYBACK_COMPLETED:
            case VideoView.STATE_ERROR:
                pause();
                break;
            default:
                break;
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
