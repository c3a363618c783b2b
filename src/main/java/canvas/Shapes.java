/*
 * Holds a rounded rectangle as public floats: position, size, and the arc width and height of its
 * corners.
 */
package canvas;

public class Shapes {
    public static class RoundRect{
        public float x;
        public float y;
        public float width;
        public float height;

        public float arcWidth;
        public float arcHeight;

        /**
         * aw and ah are stored as arcWidth and arcHeight.
         */
        public RoundRect(float x, float y, float width, float height, float aw, float ah) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.arcWidth = aw;
            this.arcHeight = ah;
        }

        @Override
        public String toString() {
            return "Float{x=" + this.x + ", y=" + this.y + ", width="+width +", height="+height+ ", arcwidth=" + this.arcWidth + ", archeight=" + this.arcHeight + "}";
        }

    }
}
