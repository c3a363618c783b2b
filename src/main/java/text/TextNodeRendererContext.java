/*
 * The context a text node renderer gets: the shared writer and a way to render another node.
 */
package text;

import node.Node;

/**
 * 纯文本渲染时节点渲染器拿到的上下文。
 */
public interface TextNodeRendererContext {

    TextWriter getWriter();

    void renderNode(Node node);
}
