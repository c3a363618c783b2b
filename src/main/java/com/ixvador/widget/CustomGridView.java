/*
 * A GridView whose height spec is replaced at measure time by an AT_MOST spec with a very large
 * size, so it reports the height of all its rows instead of a scrolling height when placed inside
 * a list.
 */
package com.ixvador.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * @desp gridview在listview中的显示问题处理
 */
public class CustomGridView extends GridView {

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// Integer.MAX_VALUE >> 2 fits in the 30 bits MeasureSpec uses for size; the top two bits
		// hold the mode, so a larger size would corrupt it.
		super.onMeasure(widthMeasureSpec,
				View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
						View.MeasureSpec.AT_MOST));
	}

	public CustomGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomGridView(Context context) {
		super(context);
	}

	public CustomGridView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
