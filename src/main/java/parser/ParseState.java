/*
 * The contract for one parse state: match input to get a Bound, report whether it is accepted or
 * failed, take text and nodes, visit with a callback, and reset.
 */
package parser;

import bridge.Callback2;
import syntax.Node;

public interface ParseState {
    Bound match(CursorInput input);

    boolean isAccepted();

    boolean isFailed();

    void visit(Callback2 callback);

    Node getNode();

    void append(CharSequence text);

    void reset();

    boolean accept(Node node);
}
