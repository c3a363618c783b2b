/*
 * Pairs matched text with the parse state that produced it.
 */
package parser;

public interface ParseResult {
    CharSequence getText();

    ParseState getParser();
}
