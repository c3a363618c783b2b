/*
 * Leaf node holding a fixed literal string, set once in the constructor.
 */
package node;

/**
 * 一段纯文本。
 */
public class Text extends Node {

    private String literal;

    public Text(String literal) {
        this.literal = literal;
    }

    public String getLiteral() {
        return literal;
    }
}
