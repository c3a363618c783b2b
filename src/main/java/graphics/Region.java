package graphics;

/**
 * 绘制后占用的区域。
 */
public abstract class Region {
}
