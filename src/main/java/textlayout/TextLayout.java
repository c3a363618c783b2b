/*
 * Keeps the text as a char array alongside its measured bounds, and draws it on a TextCanvas,
 * switching the canvas font only for the duration of the call.
 */
package textlayout;

import android.graphics.Paint;
import android.graphics.Rect;

import canvas.Bounds;
import graphics.FontSpec;
import graphics.TextCanvas;

/**
 * 单行文本，构造时按字体测量文字边界。
 */
public class TextLayout {

    public final char[] chars;
    public final FontSpec font;
    public final Bounds bounds;

    public TextLayout(final String value, FontSpec font, LayoutOptions options) {
        this.chars = value.toCharArray();
        this.font = font;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(font.getTypeface());
        paint.setTextSize(font.getTextSize());
        Rect bounds = new Rect();
        // getTextBounds reports the box relative to the baseline origin, so top is usually
        // negative for glyphs above the baseline.
        paint.getTextBounds(value, 0, value.length(), bounds);
        this.bounds = new Bounds.FloatBounds(bounds.left, bounds.top, bounds.width(), bounds.height());
    }

    public void draw(final TextCanvas canvas, int x, int y) {
        final FontSpec origin = canvas.getFont();
        // This is a reference comparison: the font is swapped in and restored only when it is a
        // different object, which leaves the canvas font as it was.
        final boolean reset = font != origin;
        if (reset) {
            canvas.setFont(font);
        }
        canvas.drawText(chars, 0, chars.length, x, y);
        if (reset) {
            canvas.setFont(origin);
        }
    }

    public Bounds getBounds() {
        return bounds;
    }
}
