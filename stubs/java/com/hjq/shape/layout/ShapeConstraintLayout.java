// Stand-in for ShapeView (com.github.getActivity:ShapeView): ShapeConstraintLayout, a ConstraintLayout with a shape background from its layout attributes.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.hjq.shape.builder.ShapeDrawableBuilder;

/**
 * Unlike the library's class, this stub has no getShapeDrawableBuilder() for changing the shape
 * later.
 */
public class ShapeConstraintLayout extends ConstraintLayout {
    public ShapeConstraintLayout(Context context) {
        this(context, null);
    }

    public ShapeConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeDrawableBuilder.apply(this, attrs);
    }

    public ShapeConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ShapeDrawableBuilder.apply(this, attrs);
    }
}
