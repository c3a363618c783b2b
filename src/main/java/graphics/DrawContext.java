package graphics;

/**
 * 一次绘制所在的上下文。
 */
public interface DrawContext {
}
