package graphics;

/**
 * Canvas2 画格子用的画笔。
 */
public interface Brush {
}
