/*
 * A default ParseState in which status checks return false, visit, append and reset do nothing,
 * and accept rejects every node; subclasses still supply match and getNode.
 */
package parser;

import bridge.Callback2;
import syntax.Node;

public abstract class ParserAdapter implements ParseState {
    @Override
    public boolean isAccepted() {
        return false;
    }

    @Override
    public boolean isFailed() {
        return false;
    }

    @Override
    public void visit(Callback2 callback) {
    }

    @Override
    public void append(CharSequence text) {
    }

    @Override
    public void reset() {
    }

    @Override
    public boolean accept(Node node) {
        return false;
    }
}
