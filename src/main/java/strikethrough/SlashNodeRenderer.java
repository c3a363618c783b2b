/*
 * Renders strikethrough nodes as plain text by writing each node's children between two slash
 * characters, so a node holding "old" becomes /old/.
 */
package strikethrough;

import node.Node;
import text.TextNodeRendererContext;
import text.TextWriter;

/**
 * Text renderer for strikethrough (Slash).
 * 生成 /text/
 */
public class SlashNodeRenderer extends DelNodeRendererBase {

    public final TextNodeRendererContext context;
    public final TextWriter writer;

    public SlashNodeRenderer(TextNodeRendererContext context) {
        this.context = context;
        this.writer = context.getWriter();
    }

    @Override
    public void render(Node node) {
        writer.write('/');
        renderChildren(node);
        writer.write('/');
    }

    public final void renderChildren(Node node) {
        Node child = node.getFirstChild();
        while (child != null) {
            // The sibling is captured first, so the walk does not depend on the child's links
            // after it is rendered.
            Node next = child.getNext();
            context.renderNode(child);
            child = next;
        }
    }
}
