/*
 * A mutable pair of float coordinates with public fields.
 */
package canvas;

public class Points {
    public static class Point {
        public float x;
        public float y;

        public Point(float x, float y){
            this.x = x;
            this.y = y;
        }
    }
}
