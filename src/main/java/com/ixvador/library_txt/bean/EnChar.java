/*
 * Character kind with a shared class-wide text color and type code 3; changing the static
 * DefaultTextColor affects every instance.
 */
package com.ixvador.library_txt.bean;

import android.graphics.Color;

/**
 * 英文对象
 */
public class EnChar extends TxtChar {


    public static int DefaultTextColor = Color.parseColor("#45a1cd");


    public EnChar(char c) {
        super(c);
    }

    @Override
    public int getTextColor() {
        return DefaultTextColor;
    }

    @Override
    public int getCharType() {
        return 3;
    }


}
