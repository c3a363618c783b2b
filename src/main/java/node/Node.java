/*
 * Stores children as a doubly linked list held through parent, first and last child, and sibling
 * pointers. Every insertion first calls unlink, so a node moved from elsewhere leaves its old list
 * consistent.
 */
package node;

/**
 * Markdown 语法树的节点：父节点、首末子节点和前后兄弟。
 */
public abstract class Node {

    private Node parent;
    private Node firstChild;
    private Node lastChild;
    private Node prev;
    private Node next;

    public Node getParent() {
        return parent;
    }

    public Node getFirstChild() {
        return firstChild;
    }

    public Node getNext() {
        return next;
    }

    /** 先从原位置摘下，再接到末尾。 */
    public void appendChild(Node child) {
        child.unlink();
        child.parent = this;
        if (lastChild != null) {
            lastChild.next = child;
            child.prev = lastChild;
        } else {
            firstChild = child;
        }
        lastChild = child;
    }

    /** 把 sibling 放到本节点之后。 */
    public void insertAfter(Node sibling) {
        sibling.unlink();
        sibling.next = next;
        if (next != null) {
            next.prev = sibling;
        }
        sibling.prev = this;
        next = sibling;
        sibling.parent = parent;
        // Only the parent's last-child pointer can change here, because the sibling always lands
        // after this node.
        if (parent != null && sibling.next == null) {
            parent.lastChild = sibling;
        }
    }

    public void unlink() {
        if (prev != null) {
            prev.next = next;
        } else if (parent != null) {
            parent.firstChild = next;
        }
        if (next != null) {
            next.prev = prev;
        } else if (parent != null) {
            parent.lastChild = prev;
        }
        // The node's own children stay attached to it; only its links to its parent and siblings
        // are cleared.
        parent = null;
        next = null;
        prev = null;
    }
}
