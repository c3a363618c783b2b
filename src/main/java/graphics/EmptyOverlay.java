/*
 * Overlay whose draw paints nothing and reports a zero-size region at the origin.
 */
package graphics;

/**
 * 什么也不画的图层。
 */
public class EmptyOverlay extends Overlay {

    @Override
    public Region draw(DrawContext context) {
        return new Rect(0f, 0f, 0f, 0f);
    }
}
