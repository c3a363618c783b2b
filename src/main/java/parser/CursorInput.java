/*
 * A read-only view of a parse position, giving the source, line, column, offset, index, current
 * state and whether it is blank.
 */
package parser;

public interface CursorInput {
    CharSequence getSource();

    int getLine();

    int getOffset();

    ParseState getState();

    int getColumn();

    int getIndex();

    boolean isBlank();
}
