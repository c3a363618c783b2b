/*
 * Mirror of the left handle: built at a character's bottom-right corner from two lines meeting at
 * that corner and a 270-degree arc, refilled into the caller's Path.
 */
package com.ixvador.library_txt.bean;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 *  滑块右边的
 */
public class DefaultRightSlider extends Slider {



    @Override
    public Path getPath(TxtChar txtChar, Path path) {
        if(null == txtChar){return null;}
        path.reset();
        path.moveTo(txtChar.Right,txtChar.Bottom+SliderWidth);
        path.lineTo(txtChar.Right,txtChar.Bottom);
        path.lineTo(txtChar.Right+SliderWidth,txtChar.Bottom);

        Rect rect = new Rect(txtChar.Right,txtChar.Bottom,txtChar.Right + SliderWidth*2,txtChar.Bottom + SliderWidth*2);
        RectF rectF = new RectF(rect);
        // Example, SliderWidth 10, Right 200, Bottom 50: the box is (200,50)-(220,70) and the arc
        // runs clockwise from (210,50), where the lines ended, to (200,60), where they began.
        path.addArc(rectF,-90,270);


        return path;
    }

    @Override
    public float getX(float x) {
        return Left+x-5;
    }

    @Override
    public float getY(float y) {
        return Top+y-5;
    }
}
