/*
 * Immutable pair of a typeface and a text size, both fixed at construction and only read
 * afterwards.
 */
package graphics;

import android.graphics.Typeface;

/**
 * 字体与字号。
 */
public class FontSpec {

    private final Typeface typeface;
    private final float textSize;

    public FontSpec(Typeface typeface, float textSize) {
        this.typeface = typeface;
        this.textSize = textSize;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public float getTextSize() {
        return textSize;
    }
}
