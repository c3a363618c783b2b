/*
 * What a node renderer receives: the output writer, attribute lookup for a tag, and renderNode for
 * rendering another node.
 */
package html;

import java.util.Map;

import node.Node;

/**
 * HTML 渲染时节点渲染器拿到的上下文。
 */
public interface HtmlNodeRendererContext {

    HtmlWriter getWriter();

    /** 给标签的属性（可在默认值上补充）。 */
    Map<String, String> getAttributes(Node node, String tagName, Map<String, String> attributes);

    void renderNode(Node node);
}
