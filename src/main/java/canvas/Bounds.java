/*
 * Abstract read-only view of a rectangle's position and size as floats. The one implementation has
 * public fields, so its values can change after construction.
 */
package canvas;

public abstract class Bounds {

    public abstract float getHeight();

    public abstract float getWidth();

    public abstract float getX();

    public abstract float getY();

    /**
     * The getters return the public fields directly, and toString prints them as x, y, w and h.
     */
    public static class FloatBounds extends Bounds {
        public float x;
        public float y;
        public float width;
        public float height;

        public FloatBounds(float x, float y, float width, float height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }

        @Override
        public float getHeight() {
            return this.height;
        }

        @Override
        public float getWidth() {
            return this.width;
        }

        @Override
        public float getX() {
            return this.x;
        }

        @Override
        public float getY() {
            return this.y;
        }

        @Override
        public String toString() {
            return "Float{x=" + this.x + ", y=" + this.y + ", w=" + this.width + ", h=" + this.height + "}";
        }
    }
}
