/*
 * Renders strikethrough nodes as HTML. Each node becomes a del element carrying attributes
 * supplied by the context, and its children are rendered through the context between the opening
 * and closing tags.
 */
package strikethrough;

import node.Node;
import html.HtmlNodeRendererContext;
import html.HtmlWriter;

import java.util.Collections;
import java.util.Map;

/**
 * HTML renderer for strikethrough.
 * 生成 <del>...</del> 标签
 */
public class DelNodeRenderer extends DelNodeRendererBase {

    public final HtmlNodeRendererContext context;
    public final HtmlWriter writer;

    public DelNodeRenderer(HtmlNodeRendererContext context) {
        this.context = context;
        this.writer = context.getWriter();
    }

    @Override
    public void render(Node node) {
        // 获取自定义属性（如果有）
        Map<String, String> attributes = context.getAttributes(node, "del", Collections.emptyMap());
        
        writer.openTag("del", attributes);
        renderChildren(node);
        writer.closeTag("/del");
    }

    public final void renderChildren(Node node) {
        Node child = node.getFirstChild();
        while (child != null) {
            // The next sibling is read before the child is rendered, so the loop still advances if
            // rendering relinks that child.
            Node next = child.getNext();
            context.renderNode(child);
            child = next;
        }
    }
}
