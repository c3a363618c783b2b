// Stand-in for ShapeView (com.github.getActivity:ShapeView): builds a view's shape background from its shape_* layout attributes.
package com.hjq.shape.builder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public final class ShapeDrawableBuilder {
    private final View view;
    private Integer solidColor;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    /** Puts the fill colour into the view's shape background (keeping its corners and stroke). */
    public void intoBackground() {
        GradientDrawable drawable = view.getBackground() instanceof GradientDrawable
                ? (GradientDrawable) view.getBackground().mutate() : new GradientDrawable();
        if (solidColor != null) drawable.setColor(solidColor);
        view.setBackground(drawable);
    }

    /** Sets a rounded, filled, stroked GradientDrawable as the background when the layout gives shape_* attributes. */
    public static void apply(View view, AttributeSet attrs) {
        if (attrs == null) return;
        Context context = view.getContext();
        GradientDrawable drawable = null;
        float radius = 0;
        float[] corners = {-1, -1, -1, -1}; // top-left, top-right, bottom-right, bottom-left
        int strokeColor = 0;
        int strokeWidth = 0;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            int id = attrs.getAttributeNameResource(i);
            if (name == null || !name.startsWith("shape_") || id == 0) continue;
            if (drawable == null) drawable = new GradientDrawable();
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
            // Only the fill colour, the radii and the stroke are read here; other shape_*
            // attributes of the library, such as pressed-state colours, gradients and shadows, are
            // skipped.
            switch (name) {
                case "shape_solidColor": drawable.setColor(a.getColor(0, 0)); break;
                case "shape_radius": radius = a.getDimension(0, 0); break;
                case "shape_radiusInTopLeft": corners[0] = a.getDimension(0, 0); break;
                case "shape_radiusInTopRight": corners[1] = a.getDimension(0, 0); break;
                case "shape_radiusInBottomRight": corners[2] = a.getDimension(0, 0); break;
                case "shape_radiusInBottomLeft": corners[3] = a.getDimension(0, 0); break;
                case "shape_strokeColor": strokeColor = a.getColor(0, 0); break;
                case "shape_strokeWidth": strokeWidth = a.getDimensionPixelSize(0, 0); break;
                default: break;
            }
            a.recycle();
        }
        if (drawable == null) return;
        float[] radii = new float[8];
        for (int c = 0; c < 4; c++) {
            radii[2 * c] = radii[2 * c + 1] = corners[c] >= 0 ? corners[c] : radius;
        }
        drawable.setCornerRadii(radii);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        view.setBackground(drawable);
    }
}
