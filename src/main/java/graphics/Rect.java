/*
 * Region given by a position x, y and a width and height, all fixed at construction.
 */
package graphics;

public class Rect extends Region {

    public final float x;
    public final float y;
    public final float width;
    public final float height;

    public Rect(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
