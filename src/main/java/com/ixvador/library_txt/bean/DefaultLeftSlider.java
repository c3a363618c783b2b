/*
 * Builds the left selection handle under a character's bottom-left corner as a line and a
 * 270-degree arc in a reused Path.
 */
package com.ixvador.library_txt.bean;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

public class DefaultLeftSlider extends Slider {



    public DefaultLeftSlider(){

    }



    @Override
    public Path getPath(TxtChar txtChar, Path path) {
        if(null == txtChar){return null;}
        path.reset();
        path.moveTo(txtChar.Left,txtChar.Bottom);
        path.lineTo(txtChar.Left,txtChar.Bottom+SliderWidth);

        // Example, SliderWidth 10, Left 100, Bottom 50: the box is (80,50)-(100,70); the arc runs
        // clockwise from (100,60), where the line ended, to (90,50), and the lineTo returns to
        // (100,50).
        Rect rect = new Rect(txtChar.Left - SliderWidth*2,txtChar.Bottom,txtChar.Left,txtChar.Bottom + SliderWidth*2);
        RectF rectF = new RectF(rect);
        path.addArc(rectF,0,270);
        path.lineTo(txtChar.Left,txtChar.Bottom);


        return path;
    }

    @Override
    public float getX(float x) {
        return Right+x+5;
    }

    @Override
    public float getY(float y) {
        return Top+y -5;
    }
}
