/*
 * Immutable length range for a match. A value of -1 leaves that end open, and unbounded overrides
 * both ends.
 */
package engine;

import parser.Bound;

/**
 * 匹配长度的范围：-1 表示该端不限；unbounded 为真时两端都不限。
 */
public class RangeBound extends Bound {

    public final int min;
    public final int max;
    public final boolean unbounded;

    public RangeBound(int min, int max, boolean unbounded) {
        this.min = min;
        this.max = max;
        this.unbounded = unbounded;
    }
}
