/*
 * Creates a Choice of parsers for a given input position and result.
 */
package parser;

public interface ParserProvider {
    Choice createParser(CursorInput input, ParseResult result);
}
