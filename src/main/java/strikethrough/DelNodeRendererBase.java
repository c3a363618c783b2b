/*
 * Shared base for the strikethrough renderers; it declares NodeContainer as the only node type
 * they handle.
 */
package strikethrough;

import node.Node;
import renderer.NodeRenderer;
import ext.NodeContainer;

import java.util.Collections;
import java.util.Set;

public abstract class DelNodeRendererBase implements NodeRenderer {

    @Override
    public Set<Class<? extends Node>> getNodeTypes() {
        // 只处理删除线节点
        return Collections.singleton(NodeContainer.class);
    }
}
