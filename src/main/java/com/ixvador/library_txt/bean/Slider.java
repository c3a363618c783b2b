/*
 * Abstract base for the selection handles: each subclass draws its handle shape for a TxtChar into
 * a caller-supplied Path and maps x and y through the public bounds fields; all fields are plain
 * mutable state with no checks.
 */
package com.ixvador.library_txt.bean;

import android.graphics.Path;

/*
| +++++++++|***************|++++++++++++++++|***************|+++++++++|
| +++++++++|***************|++++++++++++++++|***************|+++++++++|
| +++++++++|***************|++++++++++++++++|***************|+++++++++|
| +++++++++|***偏移值********|++++++++++++++++|*****偏移值*****|+++++++++|
| +++++++++|***************|++++++++++++++++|***************|+++++++++|
|+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++|
|++++++输出区域+++++++++|*****文本行渲染数据****|+++++输出区域+++++++|
|+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++|
| +++++++++|***************|++++++++++++++++|***************|+++++++++|
| +++++++++|***************|++++++++++++++++|***************|+++++++++|
| +++++++++|***************|++++++++++++++++|***************|+++++++++|
| +++++++++|***偏移值********|++++++++++++++++|*****偏移值*****|+++++++++|
| +++++++++|***************|++++++++++++++++|***************|+++++++++|
 */


/**
 * 选择滑块的
 * ShowBellow 是否在文字的上边
 * SliderWidth 滑块的宽度
 */
public abstract class Slider {



    public Boolean ShowBellow = true;
    /**
     * Sets the handle size; the subclasses draw their arc in a square box twice this wide.
     */
    public int SliderWidth;
    /**
     * Left, Right and Top are read by getX and getY in the subclasses; nothing in this class sets
     * them.
     */
    public int Left;
    public int Right;
    public int Top;
    public int Bottom;




    /**
     * Implementations reset and refill the given Path and return it, or return null for a null
     * char without touching the Path.
     */
    public abstract Path getPath(TxtChar txtChar, Path path);


    public abstract float getX(float x);

    public abstract float getY(float y);




    @Override
    public String toString(){
        // SliderWidth is left out of this text.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder
                .append("Slider{")
                .append("ShowBellow=")
                .append(ShowBellow)
                .append(", Left=")
                .append(Left)
                .append(", Right=")
                .append(Right)
                .append(", Top=")
                .append(Top)
                .append(", Bottom=")
                .append(Bottom)
                .append("}");
        return stringBuilder.toString();
    }
}
