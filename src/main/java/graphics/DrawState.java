package graphics;

/**
 * 图层的绘制状态。
 */
public class DrawState {
}
