package ui.roundimage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Bitmap renderer
 * Bitmap 渲染器
 */
public interface BitmapRenderer {

    /**
     * @param bounds rectangle 矩形
     */
    void setBounds(Rect bounds);

    /**
     * @param canvas 拓印
     * @param paint  画笔
     * @param bitmap 位图
     */
    void draw(Canvas canvas, Paint paint, Bitmap bitmap);

}
