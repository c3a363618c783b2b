/*
 * A custom view that draws one of several looks, chosen by the integer in statue. Most states draw
 * a bitmap icon stretched to the view size; DOWNLOAD_STATUE draws a ring whose filled wedge
 * follows progress, with an icon in the middle. The constructors decode the icon bitmaps, and the
 * two-argument form also reads colors, text size and the starting state from styled attributes.
 * onMeasure stores width and height in fields that every drawing method reads, so drawing depends
 * on measurement having run first. setStatue and setProgress invalidate the view; the fluent
 * setters only update fields, so their changes show at the next redraw.
 */
package com.ixvador.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixvador.R;
import com.ixvador.utils.DisplayUtils;

public class CircleProgressBar_Pro extends View {
    /**
     * Center point, set from half of each measure-spec size in every branch of onMeasure.
     */
    private float x, y;
    private int width, height;

    private float mRadius;
    private int mCurPercent;
    private float mPercent;
    private float mCenterTextSize;

    /**
     * Recomputed on each ring draw as half the smaller side times paddingScale.
     */
    private int radius;
    private int preColor, circleColor, progressColor;
    /**
     * Field initializers run after the View superclass constructor, so getResources() inside dp2px
     * already works; 2 dp at density 3.0 gives (int)(6 + 0.5) = 6 px.
     */
    private int progressWidth = dp2px(2);

    /**
     * Percent in the range 0 to 100; the arc sweep is progress * 3.6 degrees, so 50 gives 180
     * degrees.
     */
    private float progress = 0f;

    private RectF rectf = new RectF();
    private Paint paint = new Paint();

    @Deprecated
    float scale = 0.35f;
    /**
     * Holds the last value passed to setProgress, including values above 100 that are not drawn.
     */
    private float percent;

    /**半径缩放比例*/
    private float paddingScale = 1.0f;
    /**画笔的起始位置:默认270，在12点的位置*/
    private int startAngle = 270;
    private Rect textRect = new Rect();

    /**
     * Each getter returns the field when it is already set, and otherwise decodes a default
     * drawable resource.
     */
    private Bitmap pauseBitmap, finishBitmap, defaultBitmap, downloadBitmap, initBitmap;
    /**
     * 初始化状态
     */
    public static final int DOWNLOAD_DEF = 0;

    /**
     * 暂停状体
     */
    public static final int DOWNLOAD_PAUSE = 1;

    /**
     * 风火轮
     */
    public static final int DOWNLOAD_STATUE = 2;

    /**
     * 下载完成状态
     */
    public static final int DOWNLOAD_FINISH = 3;

    /**
     * onDraw has no case for 4 or any other value outside these constants, so such states draw
     * nothing from this class.
     */
    public static final int UPLOAD_INFO = 5;
    private int statue;

    /**
     * Reads attributes by raw index: 0 is the center text size, 1 the base ring color, 2 the
     * progress color and 5 the starting state.
     */
    public CircleProgressBar_Pro(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        // The bitmap fields are still null at this point, so each getter decodes its default
        // resource.
        pauseBitmap = getPauseBitmap();
        finishBitmap = getFinishBitmap();
        defaultBitmap = getDefaultBitmap();
        downloadBitmap = getDownloadBitmap();
        initBitmap = getInitBitmap();

        circleColor = Color.parseColor("#FFFFFF");
        statue = mTypedArray.getInteger(5, DOWNLOAD_DEF);
        preColor = mTypedArray.getColor(1, Color.parseColor("#E3E4E5"));

        progressColor = mTypedArray.getColor(2, Color.parseColor("#ED7246"));
        mCenterTextSize = mTypedArray.getDimensionPixelSize(0, DisplayUtils.spToPx(10, context));
        // Recycled only after every attribute has been read; values cannot be read from it
        // afterwards.
        mTypedArray.recycle();
    }

    /**
     * This constructor reads no attributes, so those fields keep their Java defaults. It decodes
     * the default bitmaps.
     */
    public CircleProgressBar_Pro(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pauseBitmap = getPauseBitmap();
        finishBitmap = getFinishBitmap();
        defaultBitmap = getDefaultBitmap();
        downloadBitmap = getDownloadBitmap();
        initBitmap = getInitBitmap();

    }

    /**
     * With EXACTLY the measured size is the spec size; otherwise it is only the padding sum, so
     * wrap_content with no padding measures 0 and the icon states return without drawing.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
            // Integer division runs before the float conversion, so a 121 px width gives 60, not
            // 60.5.
            mRadius = widthSize / 2;
            x = widthSize / 2;
            y = heightSize / 2;
        } else {
            // Without an exact size, the measured width is the padding alone.
            int desired = getPaddingLeft() + getPaddingRight();
            width = desired;
            mRadius = widthSize / 2;
            x = widthSize / 2;
            y = heightSize / 2;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
            mRadius = widthSize / 2;
            x = widthSize / 2;
            y = heightSize / 2;
        } else {
            int desired = getPaddingTop() + getPaddingBottom();
            height = desired;
            mRadius = widthSize / 2;
            x = widthSize / 2;
            y = heightSize / 2;
        }
        setMeasuredDimension(width, height);
    }

    /**
     * DOWNLOAD_PAUSE reuses drawDefault, so it shows the default icon rather than the pause
     * bitmap.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        switch (statue) {
            case DOWNLOAD_DEF:
                drawDefault(canvas);
                break;
            case DOWNLOAD_PAUSE:
                drawDefault(canvas);
                break;
            case DOWNLOAD_STATUE:
                drawProgress(canvas);
                break;
            case DOWNLOAD_FINISH:
                drawDownloadFinish(canvas);
                break;
            case UPLOAD_INFO:
                drawInfoDefault(canvas);
                break;
        }
        super.onDraw(canvas);
    }

    /**
     * 根据宽高，缩放图片
     *
     * @param oldBitmap
     * @param w         新的宽
     * @param h         新的高
     * @return
     */
    private Bitmap setBitmapSize(Bitmap oldBitmap, int w, int h) {
        // Scales by the ratio of target to source size; a 48x48 icon drawn into 120x120 gets a
        // factor of 2.5 on both axes. Each call allocates a new bitmap, and filter=true smooths
        // the scaled pixels.
        int width = oldBitmap.getWidth();
        int height = oldBitmap.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) w) / width;
        float scaleHeight = ((float) h) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        return Bitmap.createBitmap(oldBitmap, 0, 0, width, height, matrix, true);

    }

    /**
     * 暂停时的图标
     *
     * @return
     */
    private Bitmap getPauseBitmap() {
        if (pauseBitmap == null) {
            return BitmapFactory.decodeResource(getResources(), R.drawable.icon_music_download);
        } else
            return pauseBitmap;
    }

    private Bitmap getInitBitmap() {
        if (initBitmap == null) {
            return BitmapFactory.decodeResource(getResources(), R.drawable.icon_upload);
        } else
            return initBitmap;
    }


    /**
     * 暂停时的图标
     */
    public void setPauseBitmap(int resId) {
        // Replaces the bitmap without invalidating, so the new icon appears at the next redraw.
        pauseBitmap = BitmapFactory.decodeResource(getResources(), resId);
    }

    /**
     * 下载完成的图标
     *
     * @return
     */
    private Bitmap getFinishBitmap() {
        if (finishBitmap == null) {
            return BitmapFactory.decodeResource(getResources(), R.drawable.icon_download_finish_pro);
        } else
            return finishBitmap;
    }

    /**
     * 下载完成的图标
     */
    public void setFinishBitmap(int resId) {
        finishBitmap = BitmapFactory.decodeResource(getResources(), resId);
    }

    /**
     * 设置初始图标
     */
    private Bitmap getDefaultBitmap() {
        if (defaultBitmap == null) {
            return BitmapFactory.decodeResource(getResources(), R.drawable.icon_music_download);
        } else
            return defaultBitmap;
    }

    /**
     * 设置初始图标
     */
    public void setDefaultBitmap(int resId) {
        defaultBitmap = BitmapFactory.decodeResource(getResources(), resId);
    }

    /**
     * 设置下载进度时的图标
     *
     * @return
     */
    private Bitmap getDownloadBitmap() {
        if (downloadBitmap == null) {
            return BitmapFactory.decodeResource(getResources(), R.drawable.icon_download_pause_pro);
        } else
            return downloadBitmap;
    }

    /**
     * 设置下载进度时的图标
     */
    public void setDownloadBitmap(int resId) {
        downloadBitmap = BitmapFactory.decodeResource(getResources(), resId);
    }

    /**
     * 绘制初始图标
     */
    private void drawDefault(Canvas canvas) {
        // Returns until measurement has produced a positive size, because the icon is scaled to
        // the full view size.
        if (width <= 0 || height <= 0) {
            return;
        }
        Rect src = new Rect(0, 0, width, height);
        Rect dst = new Rect(width / 5, height / 5, width / 5, height / 5);
        // Draws the icon stretched to the whole view, starting at the top-left corner.
        canvas.drawBitmap(setBitmapSize(defaultBitmap, width, height), 0, 0, paint);
        canvas.drawBitmap(setBitmapSize(defaultBitmap, width, height), src, dst, paint);
    }

    private void drawInfoDefault(Canvas canvas) {
        if (width <= 0 || height <= 0) {
            return;
        }
        Rect src = new Rect(0, 0, width, height);
        Rect dst = new Rect(width / 5, height / 5, width / 5, height / 5);
        canvas.drawBitmap(setBitmapSize(initBitmap, width, height), 0, 0, paint);
        canvas.drawBitmap(setBitmapSize(initBitmap, width, height), src, dst, paint);
    }

    private void drawPause(Canvas canvas) {
        // A 120x100 view with paddingScale 1.0 gets radius 50, half of the smaller side.
        this.radius = (int) (((height > width ? width : height) * paddingScale) / 2);
        paint.setAntiAlias(true);// 消除锯齿
        paint.setColor(progressColor);
        paint.setColor(preColor);// 设置圆环的颜色
        // The full disk in preColor is the unfilled part of the ring; the wedge and the inner disk
        // are drawn over it.
        canvas.drawCircle(width / 2, height / 2, radius, paint);

        // 绘制扇形
        rectf.set((width - 2 * radius) / 2f, (height - 2 * radius) / 2f, (width - 2 * radius) / 2f + radius * 2, (height - 2
                * radius) / 2f + radius * 2);
        // The rect is the square of side 2 * radius centered in the view; for 120x100 with radius
        // 50 it is (10, 0, 110, 100).
        paint.setColor(progressColor); // 设置进度是实心
        canvas.drawArc(rectf, startAngle, progress * 3.6f, true, paint); // 根据进度画圆弧
        // The inner disk must be drawn after the wedge: it covers the wedge's center, so progress
        // shows only as a ring progressWidth thick.
        paint.setColor(circleColor); // 设置图片背景白色
        canvas.drawCircle(width / 2, height / 2, radius - progressWidth, paint);

        if (pauseBitmap != null) {
            // With scale 0.35, each side is inset by 35% of the rect, leaving the middle 30%; a
            // 100 px rect holds a 30x30 icon.
            int dx = (int) (rectf.width() * scale);
            int dy = (int) (rectf.height() * scale);
            rectf.set(rectf.left + dx, rectf.top + dy, rectf.right - dx, rectf.bottom - dy);
            canvas.drawBitmap(pauseBitmap, null, rectf, null);
        }
    }

    /**
     * 绘制上传进度
     * @param canvas
     */
    private void drawUploadProgress(Canvas canvas) {
        this.radius = (int) (((height > width ? width : height) * paddingScale) / 2);
        paint.setAntiAlias(true);// 消除锯齿
        paint.setColor(progressColor);
        paint.setColor(preColor);// 设置圆环的颜色
        canvas.drawCircle(width / 2, height / 2, radius, paint);

        // 绘制扇形
        rectf.set((width - 2 * radius) / 2f, (height - 2 * radius) / 2f, (width - 2 * radius) / 2f + radius * 2, (height - 2
                * radius) / 2f + radius * 2);
        paint.setColor(progressColor); // 设置进度是实心
        canvas.drawArc(rectf, startAngle, progress * 3.6f, true, paint); // 根据进度画圆弧
        paint.setColor(circleColor); // 设置图片背景白色
        canvas.drawCircle(width / 2, height / 2, radius - progressWidth, paint);

        Paint mTxtPaint = new Paint();
        mTxtPaint.setTextSize(mCenterTextSize);
        mTxtPaint.setTextSize(20f);
        mTxtPaint.measureText("等待中...");
        mTxtPaint.setTextAlign(Paint.Align.CENTER);
        //文字在竖直居中显示
        Paint.FontMetrics fm = mTxtPaint.getFontMetrics();
        // Subtracting the midpoint of top and bottom centers the glyph box on the ring; with
        // centerY 50, top -19 and bottom 5, the baseline is 50 + 9.5 - 2.5 = 57.
        int baseline = (int) (rectf.centerY() - fm.top / 2 - fm.bottom / 2);
        mTxtPaint.setColor(getResources().getColor(R.color.txt_jm_theme));
        canvas.drawText("等待中...", rectf.centerX(), baseline, mTxtPaint);

    }

    /**
     * 绘制进度
     *
     * @param canvas
     */
    private void drawProgress(Canvas canvas) {
        // Same ring drawing as drawPause, with downloadBitmap placed in the center.
        this.radius = (int) (((height > width ? width : height) * paddingScale) / 2);
        paint.setAntiAlias(true);// 消除锯齿
        paint.setColor(progressColor);
        paint.setColor(preColor);// 设置圆环的颜色
        canvas.drawCircle(width / 2, height / 2, radius, paint);

        // 绘制扇形
        rectf.set((width - 2 * radius) / 2f, (height - 2 * radius) / 2f, (width - 2 * radius) / 2f + radius * 2, (height - 2
                * radius) / 2f + radius * 2);
        paint.setColor(progressColor); // 设置进度是实心
        canvas.drawArc(rectf, startAngle, progress * 3.6f, true, paint); // 根据进度画圆弧
        paint.setColor(circleColor); // 设置图片背景白色
        canvas.drawCircle(width / 2, height / 2, radius - progressWidth, paint);

        if (downloadBitmap != null) {
            int dx = (int) (rectf.width() * scale);
            int dy = (int) (rectf.height() * scale);
            rectf.set(rectf.left + dx, rectf.top + dy, rectf.right - dx, rectf.bottom - dy);
            canvas.drawBitmap(downloadBitmap, null, rectf, null);
        }
    }

    private void drawDownloadFinish(Canvas canvas) {
        if (width <= 0 || height <= 0) {
            return;
        }
        Rect src = new Rect(0, 0, width, height);
        Rect dst = new Rect(width / 5, height / 5, width / 5, height / 5);
        canvas.drawBitmap(setBitmapSize(finishBitmap, width, height), 0, 0, paint);
        canvas.drawBitmap(setBitmapSize(finishBitmap, width, height), src, dst, paint);
    }

    /**
     * dp转px
     *
     * @param dp
     * @return
     */
    public int dp2px(int dp) {
        float v = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel; 2 dp at density 2.75 gives
        // (int)(5.5 + 0.5) = 6.
        return (int) (dp * v + 0.5);
    }

    /**
     * 设置进度
     *
     * @param progress [0,100] ;
     */
    public void setProgress(float progress) {
        // A value above 100 is stored in percent, but the drawn progress stays unchanged and the
        // listener is not called. invalidate() must be called on the UI thread.
        this.percent = progress;
        if (progress > 100) {
            return;
        }
        this.progress = progress;
        invalidate();

        if (null != onProgressListener) {
            onProgressListener.onProgress(progress);
        }
    }

    /**
     * Null unless assigned; setProgress checks it before calling.
     */
    private onProgressListener onProgressListener;

    /**
     * Animates mCurPercent on a background thread, using postInvalidate because it is the repaint
     * call allowed off the UI thread. The sleep grows by 2 ms every 20 steps, so 40 gives steps 0
     * to 39, sleeping 3 ms each for the first 20 and 5 ms each for the rest, 160 ms in total.
     */
    private void setCurPercent(float mPercent) {
        this.mPercent = mPercent;
        new Thread(new Runnable() {
            @Override
            public void run() {
                int time = 1;
                // The bound is read from the outer field on each pass, so a later call changes
                // where an already running thread stops.
                for (int i = 0; i < CircleProgressBar_Pro.this.mPercent; i++) {
                    if (i % 20 == 0)
                        time += 2;
                    try {
                        Thread.sleep(time);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    mCurPercent = i;
                    postInvalidate();
                }
            }
        }).start();
    }

    /**
     * Expects one of the state constants; the redraw picks the drawing method from it.
     */
    public void setStatue(int statue) {
        this.statue = statue;
        invalidate();
    }

    public int getStatue() {
        return statue;
    }

    /**
     * 进度条宽度
     *
     * @param progressWidth 单位dp
     */
    public CircleProgressBar_Pro setProgressWidth(int progressWidth) {
        // The value is in dp and converted here; the ring thickness changes at the next redraw.
        this.progressWidth = dp2px(progressWidth);
        return this;
    }

    /**
     * 背景圆环颜色
     *
     * @param circleBackgroud
     * @return
     */
    public CircleProgressBar_Pro setCircleBackgroud(int circleBackgroud) {
        this.circleColor = circleBackgroud;
        return this;
    }

    /**
     * @param pixScale 半径缩放比例，默认1.0
     * @return
     */
    public CircleProgressBar_Pro setPaddingscale(float pixScale) {
        // Scales the radius; 0.8 in a 100 px square gives radius 40.
        this.paddingScale = pixScale;
        return this;
    }

    /**
     * @param startAngle 角度起始位置---默认12点钟方向
     * @return
     */
    public CircleProgressBar_Pro setStartAngle(int startAngle) {
        this.startAngle = startAngle;
        return this;
    }


    /**
     * Called from setProgress with each accepted value, after the redraw has been requested.
     */
    public interface onProgressListener {
        void onProgress(float cout);
    }
}
