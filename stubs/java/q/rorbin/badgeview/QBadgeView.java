// Stand-in for QBadgeView (q.rorbin:badgeview): QBadgeView, a red bubble with a count drawn over the top-right corner of a
// target view (the target is wrapped in a frame that also holds the badge). A count of 0 hides it, a negative count shows a dot.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class QBadgeView extends View implements Badge {
    private int mBadgeNumber;
    private boolean mShowShadow = true;
    private int mColorBackground = 0xFFE84E40;
    private int mColorBadgeText = Color.WHITE;
    private View mTargetView;
    private final Paint mBadgeBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBadgeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBadgeRect = new RectF();

    public QBadgeView(Context context) {
        super(context);
        mBadgeTextPaint.setTextAlign(Paint.Align.CENTER);
        mBadgeTextPaint.setTextSize(DisplayUtil.dp2px(context, 11));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public Badge bindTarget(View targetView) {
        if (targetView == null) {
            throw new IllegalStateException("targetView can not be null");
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewParent targetParent = targetView.getParent();
        if (targetParent instanceof BadgeContainer) {
            ((BadgeContainer) targetParent).addView(this);
        } else if (targetParent instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) targetParent;
            int index = parent.indexOfChild(targetView);
            ViewGroup.LayoutParams lp = targetView.getLayoutParams();
            parent.removeView(targetView);
            BadgeContainer container = new BadgeContainer(getContext());
            container.setId(targetView.getId());
            parent.addView(container, index, lp);
            container.addView(targetView);
            container.addView(this);
        } else {
            throw new IllegalStateException("targetView must have a parent");
        }
        mTargetView = targetView;
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        mBadgeNumber = badgeNum;
        invalidate();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        mShowShadow = showShadow;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        mColorBackground = color;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        mColorBadgeText = color;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTargetView == null || mBadgeNumber == 0) return;
        mBadgeBackgroundPaint.setColor(mColorBackground);
        if (mShowShadow) {
            mBadgeBackgroundPaint.setShadowLayer(DisplayUtil.dp2px(getContext(), 1), 0, 0, 0x33000000);
        } else {
            mBadgeBackgroundPaint.clearShadowLayer();
        }
        mBadgeTextPaint.setColor(mColorBadgeText);
        // The badge always sits at the target's top-right corner here and cannot be dragged away,
        // while the library places it with setBadgeGravity and offsets and supports
        // drag-to-dismiss.
        float right = mTargetView.getRight();
        float top = mTargetView.getTop();
        if (mBadgeNumber < 0) { // a dot
            float r = DisplayUtil.dp2px(getContext(), 4);
            canvas.drawCircle(right - r, top + r, r, mBadgeBackgroundPaint);
            return;
        }
        String text = mBadgeNumber > 99 ? "99+" : String.valueOf(mBadgeNumber);
        Paint.FontMetrics fm = mBadgeTextPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float padding = DisplayUtil.dp2px(getContext(), 3);
        float height = textHeight + padding;
        float width = Math.max(height, mBadgeTextPaint.measureText(text) + padding * 2);
        mBadgeRect.set(right - width * 0.75f, top - height * 0.25f, right + width * 0.25f, top + height * 0.75f);
        canvas.drawRoundRect(mBadgeRect, height / 2, height / 2, mBadgeBackgroundPaint);
        canvas.drawText(text, mBadgeRect.centerX(), mBadgeRect.centerY() - (fm.ascent + fm.descent) / 2, mBadgeTextPaint);
    }

    private static class BadgeContainer extends FrameLayout {
        BadgeContainer(Context context) {
            super(context);
            setClipChildren(false);
        }
    }
}
