// Stand-in for ShadowLayout (io.github.lihangleo2:ShadowLayout 3.x): a FrameLayout drawn on a rounded, stroked background with a shadow.
package com.lihang;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private float mCornerRadius;
    private float mCornerRadius_leftTop = -1;
    private float mCornerRadius_rightTop = -1;
    private float mCornerRadius_rightBottom = -1;
    private float mCornerRadius_leftBottom = -1;
    private float mShadowLimit;
    private float mDx;
    private float mDy;
    private int mShadowColor = 0x2a000000;
    private boolean isShowShadow = true;
    private int mBackGroundColor = Color.WHITE;
    private int stroke_color = Color.TRANSPARENT;
    private float stroke_with;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null); // shadow layers need software drawing
        stroke_with = context.getResources().getDisplayMetrics().density; // 1dp
        readAttributes(context, attrs);
        applyPadding();
    }

    /** Reads the library's hl_* layout attributes where the layout gives them. */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) return;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            int id = attrs.getAttributeNameResource(i);
            if (name == null || !name.startsWith("hl_") || id == 0) continue;
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
            // Only the hl_ attributes named here take effect in this stub; the library's other
            // attributes, such as its gradient and shape-mode ones, are read by ShadowLayout but
            // ignored here.
            switch (name) {
                case "hl_cornerRadius": mCornerRadius = a.getDimension(0, 0); break;
                case "hl_cornerRadius_leftTop": mCornerRadius_leftTop = a.getDimension(0, -1); break;
                case "hl_cornerRadius_rightTop": mCornerRadius_rightTop = a.getDimension(0, -1); break;
                case "hl_cornerRadius_rightBottom": mCornerRadius_rightBottom = a.getDimension(0, -1); break;
                case "hl_cornerRadius_leftBottom": mCornerRadius_leftBottom = a.getDimension(0, -1); break;
                case "hl_shadowLimit": mShadowLimit = a.getDimension(0, 0); break;
                case "hl_shadowOffsetX": mDx = a.getDimension(0, 0); break;
                case "hl_shadowOffsetY": mDy = a.getDimension(0, 0); break;
                case "hl_shadowColor": mShadowColor = a.getColor(0, mShadowColor); break;
                case "hl_shadowHidden": isShowShadow = !a.getBoolean(0, false); break;
                case "hl_layoutBackground": mBackGroundColor = a.getColor(0, mBackGroundColor); break;
                case "hl_strokeColor": stroke_color = a.getColor(0, stroke_color); break;
                case "hl_strokeWith": stroke_with = a.getDimension(0, 0); break;
                default: break;
            }
            a.recycle();
        }
    }

    private void applyPadding() {
        int limit = isShowShadow ? (int) mShadowLimit : 0;
        setPadding(limit + (int) Math.max(0, -mDx), limit + (int) Math.max(0, -mDy),
                limit + (int) Math.max(0, mDx), limit + (int) Math.max(0, mDy));
    }

    public void setLayoutBackground(int color) {
        mBackGroundColor = color;
        invalidate();
    }

    public void setStrokeColor(int color) {
        stroke_color = color;
        invalidate();
    }

    public void setShadowColor(int color) {
        mShadowColor = color;
        invalidate();
    }

    public void setShadowHidden(boolean isShadowHidden) {
        isShowShadow = !isShadowHidden;
        applyPadding();
        invalidate();
    }

    private float corner(float value) {
        return value == -1 ? mCornerRadius : value;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        float lt = corner(mCornerRadius_leftTop), rt = corner(mCornerRadius_rightTop);
        float rb = corner(mCornerRadius_rightBottom), lb = corner(mCornerRadius_leftBottom);
        path.reset();
        path.addRoundRect(rect, new float[]{lt, lt, rt, rt, rb, rb, lb, lb}, Path.Direction.CW);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(mBackGroundColor);
        if (isShowShadow && mShadowLimit > 0) {
            paint.setShadowLayer(mShadowLimit / 2, mDx, mDy, mShadowColor);
        } else {
            paint.clearShadowLayer();
        }
        canvas.drawPath(path, paint);
        paint.clearShadowLayer();
        if (stroke_with > 0 && stroke_color != Color.TRANSPARENT) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke_with);
            paint.setColor(stroke_color);
            canvas.drawPath(path, paint);
        }
        int save = canvas.save();
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
