/*
 * An abstract base that adds nothing to ParserProvider, leaving createParser to subclasses.
 */
package parser;

public abstract class ParserFactoryBase implements ParserProvider {
}
