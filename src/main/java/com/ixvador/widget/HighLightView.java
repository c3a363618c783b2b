/*
 * Draws a full-screen dim overlay with a rounded hole cut around an anchor view, an orange outline
 * and a wider light ring at the hole, and a tip bitmap below it. showTipForView stores sizes, the
 * bitmap and the listener, then posts to the anchor. The posted task runs after layout, so prepare
 * can read positions and render everything into mBitmap before the view is added to the root.
 * onDraw only copies that bitmap. Every touch is consumed. A press and release both inside the
 * hole call the listener with the anchor and, when a listener is set, remove the overlay.
 */
package com.ixvador.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;
import com.ixvador.R;

public class HighLightView extends View {

    /**
     * Hole bounds in root coordinates, used both to cut the overlay and to hit-test touches.
     */
    private RectF mClickRect = new RectF();

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View mHighLightView;
    private View.OnClickListener mClickListener;

    // 点击在点击区域上
    private boolean mDownInClickRect;

    // 覆盖层的颜色
    private int mOverlayColor;
    /**
     * DST_OUT clears the destination wherever the source is opaque, so a filled shape drawn with
     * it punches a transparent hole.
     */
    private final static PorterDuffXfermode X_FER_MODE = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    // 点击区域的宽高
    private int mWidth, mHeight;
    // 点击区域的x y 坐标
    private int mCenterX, mCenterY;

    private float radius;//点击区域圆角

    private float textSize;//文本size值
    private Bitmap mBitmap, mBitmapText;

    /**
     * Top-left corner where the tip bitmap is drawn into the overlay.
     */
    private float mTipX, mTipY;
    /**
     * Stroke widths of 2dp and 4dp, which also push the outline and the light ring outward from
     * the hole.
     */
    private final int orrageWidth, lightWidth;

    public HighLightView(Context context) {
        super(context);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.FILL);
        mOverlayColor = getResources().getColor(R.color.black_40);
        orrageWidth = SizeUtils.dp2px(2);
        lightWidth = SizeUtils.dp2px(4);
        setFilterTouchesWhenObscured(false);
    }

    private boolean isInClickRect(PointF point) {
        // The inequalities are strict, so a point exactly on an edge counts as outside.
        return point.x > mClickRect.left && point.x < mClickRect.right
                && point.y > mClickRect.top && point.y < mClickRect.bottom;
    }

    private void prepare(View root, View anchor) {
        // Both locations are window-relative, and their difference places the anchor in root
        // coordinates.
        int[] rootLocation = new int[2];
        root.getLocationInWindow(rootLocation);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);

        int anchorHeight = anchor.getHeight();
        int anchorWidth = anchor.getWidth();

        // x y 转换为相对根布局的坐标
        mCenterX = (location[0] - rootLocation[0]) + anchorWidth / 2;
        mCenterY = (location[1] - rootLocation[1]) + anchorHeight / 2;

        mClickRect.set(mCenterX - mWidth - orrageWidth,
                mCenterY - mHeight - orrageWidth,
                mCenterX + mWidth + orrageWidth,
                mCenterY + mHeight + orrageWidth);

        mTipX = mCenterX - SizeUtils.dp2px(58);
        // Uses the anchor's raw window y rather than the root-relative one. It adds the full hole
        // height (twice mHeight) and a 6dp gap.
        mTipY = location[1] + 2 * mHeight + SizeUtils.dp2px(6);

        // Sized to the root, which must already be laid out. Bitmap.createBitmap throws on a zero
        // width or height, which is why this runs inside the posted task.
        mBitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // 在Bitmap上面做的覆写操作
        Canvas canvas = new Canvas(mBitmap);
        // 帮助view画上半透明的灰色遮罩
        canvas.drawColor(mOverlayColor);
        // The paint still has its default opaque colour here, so the hole is cleared completely.
        // Later steps reset the xfermode, colour and style one by one, because the same paint is
        // reused.
        mPaint.setXfermode(X_FER_MODE);
        // 用 DST_OUT 在遮罩上挖空点击区域
        canvas.drawRoundRect(mClickRect, radius, radius, mPaint);

        mPaint.setXfermode(null);
        mPaint.setColor(getResources().getColor(R.color.theme_orange));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(orrageWidth);
        // Same bounds as the hole. A stroke is centred on its edge, so half of the orange line
        // falls inside the hole.
        RectF rectBg = new RectF(mCenterX - mWidth - orrageWidth, mCenterY - mHeight - orrageWidth, mCenterX + mWidth + orrageWidth, mCenterY + mHeight + orrageWidth);
        canvas.drawRoundRect(rectBg, radius, radius, mPaint);

        mPaint.setXfermode(null);
        mPaint.setColor(getResources().getColor(R.color.light_view_color));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(lightWidth);
        // Pushed out by lightWidth instead and drawn with a 4dp stroke, so this ring sits just
        // outside the orange outline.
        RectF rectLight = new RectF(mCenterX - mWidth - lightWidth, mCenterY - mHeight - lightWidth,
                mCenterX + mWidth + lightWidth, mCenterY + mHeight + lightWidth);
        canvas.drawRoundRect(rectLight, radius, radius, mPaint);

        mPaint.setXfermode(null);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);

        // Needs the non-null bitmap passed to showTipForView.
        canvas.drawBitmap(mBitmapText, mTipX, mTipY, mPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // mBitmap is always ready here, because the view is added to the root only after prepare
        // has run.
        super.onDraw(canvas);
        // 绘制到Canvas （null会使用默认paint）
        canvas.drawBitmap(mBitmap, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true below consumes every event, so views under the overlay get no touches
        // while it is shown.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isInClickRect(new PointF(event.getX(), event.getY()))) {
                    mDownInClickRect = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDownInClickRect) {
                    if (isInClickRect(new PointF(event.getX(), event.getY()))) {
                        if (mClickListener != null) {
                            mClickListener.onClick(mHighLightView);
                            // 处理完后 移除高亮布局
                            ((ViewGroup) getParent()).removeView(this);
                        }
                    }
                    // Releasing clears the press flag whether or not the finger was still inside
                    // the hole.
                    mDownInClickRect = false;
                }
                break;
        }
        return true;
    }

    public void showTipForView(final View anchor, Bitmap bitmapText, int width, int height,
                               float radiusStr, float textSizeStr, OnClickListener onClickListener) {
        mHighLightView = anchor;
        mBitmapText = bitmapText;
        mClickListener = onClickListener;
        radius = radiusStr;
        textSize = textSizeStr;
        // Stored as half sizes, so the hole spans width plus 2 × orrageWidth horizontally.
        mWidth = width / 2;
        mHeight = height / 2;
        // 等待界面绘制完成再操作
        anchor.post(new Runnable() {
            @Override
            public void run() {
                // If the root is not a ViewGroup, the overlay is prepared but never added.
                View rootView = anchor.getRootView();
                prepare(rootView, anchor);
                if (rootView instanceof ViewGroup) {
                    // 将数据准备好了后 在放入型图层中
                    ((ViewGroup) rootView).addView(HighLightView.this, ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }
        });
    }
}
