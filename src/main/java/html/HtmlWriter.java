/*
 * Writes HTML tags to an Appendable, escaping attribute values but not tag or attribute names.
 */
package html;

import java.io.IOException;
import java.util.Map;

/**
 * 往输出里写 HTML 标签。
 */
public class HtmlWriter {

    private final Appendable out;

    public HtmlWriter(Appendable out) {
        this.out = out;
    }

    /** &lt;name a="v"&gt;，属性值按 HTML 转义。 */
    public void openTag(String name, Map<String, String> attributes) {
        append("<" + name);
        if (attributes != null) {
            for (Map.Entry<String, String> e : attributes.entrySet()) {
                // Attributes appear in the map's iteration order. For example, {class: a"b} writes
                // class="a&quot;b", and a null value writes an empty string.
                append(" " + e.getKey() + "=\"" + escape(e.getValue()) + "\"");
            }
        }
        append(">");
    }

    /** name 带斜杠，如 "/del"。 */
    public void closeTag(String name) {
        append("<" + name + ">");
    }

    private static String escape(String s) {
        // & is replaced first so that the entities added afterwards are not escaped again.
        return s == null ? "" : s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private void append(String s) {
        try {
            out.append(s);
        } catch (IOException e) {
            // The IOException is wrapped in an unchecked exception, so tag methods need no throws
            // clause.
            throw new RuntimeException(e);
        }
    }
}
