/*
 * Renderer declaring which node classes it handles and rendering one node at a time.
 */
package renderer;

import java.util.Set;

import node.Node;

/**
 * 渲染若干种节点。
 */
public interface NodeRenderer {

    Set<Class<? extends Node>> getNodeTypes();

    void render(Node node);
}
