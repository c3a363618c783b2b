/*
 * Base for layers whose draw returns the region it used. addLayer replaces the single static
 * current layer and ignores null.
 */
package graphics;

/**
 * 叠加绘制的图层；addLayer 把图层压到最上面，current 是最上面的图层。
 */
public abstract class Overlay {

    public static Overlay current;

    public static void addLayer(Overlay layer) {
        if (layer != null) {
            current = layer;
        }
    }

    public abstract Region draw(DrawContext context);
}
