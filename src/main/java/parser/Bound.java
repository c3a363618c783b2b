/*
 * Factory methods for parse bounds; -1 marks an open end, so atMost(3) builds RangeBound(-1, 3,
 * false), and none returns null.
 */
package parser;

import engine.RangeBound;

public class Bound {
    public static Bound atMost(int n) {
        return new RangeBound(-1, n, false);
    }

    public static Bound atLeast(int n) {
        return new RangeBound(n, -1, false);
    }

    public static Bound unbounded() {
        return new RangeBound(-1, -1, true);
    }

    public static Bound none() {
        return null;
    }
}
