// Stand-in for ShapeView (com.github.getActivity:ShapeView): ShapeTextView, a AppCompatTextView with a shape background from its layout attributes.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;
import com.hjq.shape.builder.ShapeDrawableBuilder;

public class ShapeTextView extends AppCompatTextView {
    public ShapeTextView(Context context) {
        this(context, null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeDrawableBuilder.apply(this, attrs);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ShapeDrawableBuilder.apply(this, attrs);
    }
}
