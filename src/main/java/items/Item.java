package items;

/**
 * ResourceProvider 列出的一项。
 */
public interface Item {
}
