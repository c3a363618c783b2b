package ext;

import node.Node;

/**
 * 删除线（~~文字~~）节点，子节点是被删掉的内容。
 */
public class NodeContainer extends Node {
}
