package textlayout;

/**
 * 文本排版选项。
 */
public class LayoutOptions {
}
