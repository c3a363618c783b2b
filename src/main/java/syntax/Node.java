package syntax;

/**
 * 解析步骤产出的语法节点。
 */
public interface Node {
}
