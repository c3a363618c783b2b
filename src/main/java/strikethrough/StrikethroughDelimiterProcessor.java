/*
 * Handles tilde delimiter runs for strikethrough. A pair matches only when both runs have at least
 * two tildes, and two tildes are used from each. The nodes between the opener and closer text
 * nodes are then moved into a new NodeContainer placed after the opener.
 */
package strikethrough;

import node.Node;
import node.Text;
import delimiter.DelimiterRun;
import delimiter.Item;
import ext.NodeContainer;

/**
 * Delimiter processor for strikethrough.
 * 支持 ~~deleted~~
 */
public class StrikethroughDelimiterProcessor implements Item {

    @Override
    public char getOpeningCharacter() {
        return '~';
    }

    @Override
    public char getClosingCharacter() {
        return '~';
    }

    @Override
    public int getMinLength() {
        return 2; // ~~...~~
    }

    @Override
    public int getDelimiterUse(DelimiterRun opener, DelimiterRun closer) {
        // 两侧都至少需要两个 ~，每次使用2个
        int opLen = opener.length();
        int clLen = closer.length();
        
        // Runs of 3 and 2 give 2; runs of 1 and 4 give 0, meaning no match.
        if (opLen >= 2 && clLen >= 2) {
            return 2;
        }
        return 0;
    }

    @Override
    public void process(Text opener, Text closer, int delimiterUse) {
        // 将 opener 和 closer 之间的节点移入删除线节点
        NodeContainer del = new NodeContainer();

        Node node = opener.getNext();
        while (node != null && node != closer) {
            // Taken before appendChild so the loop follows the sibling the node had before it was
            // moved.
            Node next = node.getNext();
            del.appendChild(node);
            node = next;
        }

        // The container is inserted directly after the opener text node.
        opener.insertAfter(del);
    }
}
