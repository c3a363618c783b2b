/*
 * Shows a full-screen guide overlay. It darkens the window, cuts a rounded clear hole around an
 * anchor view, outlines that hole, draws a tip image, and sends a tap inside the hole to a
 * listener. show stores the sizes and the callback, then posts work to the anchor so it runs after
 * layout. That work has buildOverlay find the anchor's position relative to the root view and
 * paint everything once into an offscreen bitmap, then adds this view to the root at full size.
 * onDraw only copies that bitmap, and onTouchEvent checks the same highlightRect to decide whether
 * a press and release count as a click.
 */
package com.ixvador.module_benefits.view;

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

import com.ixvador.MyApplication;
import com.ixvador.R;

import app.util.DensityUtils;

public class HighLightView extends View {
    /**
     * DST_OUT erases the pixels already drawn wherever the shape lands, which is how the hole is
     * punched through the mask colour.
     */
    private static final PorterDuffXfermode dstOutXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    private final int borderWidth;
    private final int glowWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 锚定View
    private View anchorView;
    /**
     * Bounds of the hole in content coordinates, grown by borderWidth on each side; the same
     * rectangle is also the touch hit area.
     */
    private RectF highlightRect = new RectF();
    //高亮区半宽;半高
    private int halfWidth;
    private int halfHeight;
    private float cornerRadius;
    private float extraRadius;
    //高亮区中心X坐标
    private int centerX;
    //高亮区中心Y坐标
    private int centerY;

    //是否在高亮区内按下
    private boolean pressed;

    //提示图像;提示图像坐标
    private Bitmap highlightBitmap;
    private float tipX;
    private float tipY;

    //遮罩色;遮罩Bitmap
    private int maskColor;
    private Bitmap overlayBitmap;
    //点击事件
    private View.OnClickListener clickListener;

    public HighLightView(Context context) {
        super(context);
        //设置防抖动
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        maskColor = getResources().getColor(R.color.black_40);
        borderWidth = DensityUtils.dp2px(MyApplication.getSharedInstance(), 2);
        glowWidth = DensityUtils.dp2px(MyApplication.getSharedInstance(), 4);
        setFilterTouchesWhenObscured(false);
    }

    /**
     * The comparisons are strict, so a touch exactly on an edge counts as outside.
     */
    private boolean isInsideHighlight(PointF pointF) {
        return pointF.x > highlightRect.left && pointF.x < highlightRect.right
                && pointF.y > highlightRect.top && pointF.y < highlightRect.bottom;
    }

    private void buildOverlay(View content, View targetView) {
        int[] contentXY = new int[2];
        content.getLocationInWindow(contentXY);
        int[] targetViewXY = new int[2];
        targetView.getLocationInWindow(targetViewXY);
        int tHeight = targetView.getHeight();
        int tWidth = targetView.getWidth();
        int verticalGap = tHeight / 2;
        //用户操作圆圈中点坐标
        centerX = targetViewXY[0] - contentXY[0] + tWidth / 2;
        centerY = targetViewXY[1] - contentXY[1] + verticalGap;
        // 注意全部加了borderWidth， 是为了能绘制边框
        highlightRect.set(centerX - halfWidth - borderWidth, centerY - halfHeight - borderWidth, centerX + halfWidth + borderWidth, centerY + halfHeight + borderWidth);
        // 设置提示图像坐标
        tipX = centerX - DensityUtils.dp2px(MyApplication.getSharedInstance(), 58f);
        // This uses the anchor's raw window y and halfHeight*2, the requested height rounded down
        // to an even number, not the anchor's own height.
        tipY = targetViewXY[1] + halfHeight * 2 + DensityUtils.dp2px(MyApplication.getSharedInstance(), 6f);

        //创建宽高与content一致的透明Bitmap;最后的所有绘制都在此Bitmap上进行
        overlayBitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas highLightCanvas = new Canvas(overlayBitmap);
        //遮罩整个activity布局
        highLightCanvas.drawColor(maskColor);
        // The paint is shared, so the mode is set only for the hole and cleared afterwards;
        // otherwise the border would erase pixels too.
        paint.setXfermode(dstOutXfermode);
        highLightCanvas.drawRoundRect(highlightRect, cornerRadius, cornerRadius, paint);
        //画边框
        paint.setXfermode(null);
        paint.setColor(getResources().getColor(R.color.theme_orange));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        // A stroke is centred on the rectangle's edge, so half the border lies inside the hole and
        // half lies over the mask.
        RectF strokePaintRect = new RectF(centerX - halfWidth - borderWidth, centerY - halfHeight - borderWidth, centerX + halfWidth + borderWidth, centerY + halfHeight + borderWidth);
        highLightCanvas.drawRoundRect(strokePaintRect, cornerRadius, cornerRadius, paint);
        // 画提示色
        paint.setXfermode(null);
        paint.setColor(getResources().getColor(R.color.light_view_color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(glowWidth);
        // This rectangle grows by glowWidth rather than borderWidth, so the wider glow stroke
        // reaches further out than the border.
        RectF colorPaintRect = new RectF(centerX - halfWidth - glowWidth, centerY - halfHeight - glowWidth, centerX + halfWidth + glowWidth, centerY + halfHeight + glowWidth);
        highLightCanvas.drawRoundRect(colorPaintRect, cornerRadius, cornerRadius, paint);
        //绘制提示图像
        paint.setXfermode(null);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // This is drawn last so the tip image sits on top of the mask; highlightBitmap must not be
        // null here.
        highLightCanvas.drawBitmap(highlightBitmap, tipX, tipY, paint);
    }

    public void show(View anchorView, Bitmap tipImage, int width, int height, float cornerRadius, float extraRadius, View.OnClickListener clickListener) {
        this.anchorView = anchorView;
        this.highlightBitmap = tipImage;
        this.clickListener = clickListener;
        this.cornerRadius = cornerRadius;
        this.extraRadius = extraRadius;
        // Integer division drops the remainder, so an odd width of 121 gives halfWidth 60.
        this.halfWidth = width / 2;
        this.halfHeight = height / 2;
        //等锚定View布局完成后再生成遮罩并添加到根布局
        anchorView.post(new Runnable() {
            @Override
            public void run() {
                // The root view is both the coordinate base and the parent; if it is not a
                // ViewGroup, the overlay is built but never shown.
                View targetView = anchorView.getRootView();
                rebuildOverlay(HighLightView.this, targetView, anchorView);
                if (targetView instanceof ViewGroup) {
                    ((ViewGroup) targetView).addView(HighLightView.this,
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }
        });
    }

    //在content上为目标View生成引导遮罩
    public static void rebuildOverlay(HighLightView highLightView, View content, View targetView) {
        highLightView.buildOverlay(content, targetView);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The view is added only after buildOverlay has run, so overlayBitmap is already set by
        // the first draw.
        canvas.drawBitmap(overlayBitmap, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event returns true, so touches outside the hole are consumed and never reach the
        // views underneath.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isInsideHighlight(new PointF(event.getX(), event.getY()))) {
                    pressed = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pressed) {
                    // Both the press and the release must land inside the hole; releasing outside
                    // it cancels the click.
                    if (isInsideHighlight(new PointF(event.getX(), event.getY()))) {
                        // With no listener set, the overlay stays in place, because removal
                        // happens only after the callback runs.
                        if (clickListener != null) {
                            clickListener.onClick(anchorView);
                            ((ViewGroup) this.getParent()).removeView(this);
                        }
                    }
                    pressed = false;
                }
                return true;
        }
        return true;
    }
}
