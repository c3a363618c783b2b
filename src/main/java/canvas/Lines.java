/*
 * Holds a line segment with double endpoints, which can be filled through set or the float
 * constructor.
 */
package canvas;

public class Lines {

    static public class DoubleLine {
        public double x1;
        public double y1;
        public double x2;
        public double y2;

        /**
         * Leaves all four coordinates at 0.
         */
        public DoubleLine(){

        }

        /**
         * The float arguments widen to double when passed to set.
         */
        public DoubleLine(float x1, float y1, float x2, float y2){
            set(x1, y1, x2, y2);
        }

        public void set(double x1, double y1, double x2,double y2){
            this.x1=x1;
            this.y1=y1;
            this.x2=x2;
            this.y2=y2;
        }


        @Override
        public String toString() {
            return "Float{" +
                    "x1=" + x1 +
                    ", y1=" + y1 +
                    ", x2=" + x2 +
                    ", y2=" + y2 +
                    '}';
        }
    }

}
