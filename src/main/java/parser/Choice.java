/*
 * A choice among parse states: of wraps states in a StateChoice, empty returns null, and
 * subclasses return versions narrowed by min or max, or made lazy.
 */
package parser;

import engine.StateChoice;

public abstract class Choice {
    public static Choice empty() {
        return null;
    }

    public static Choice of(ParseState... states) {
        return new StateChoice(states);
    }

    public abstract Choice withMin(int min);

    public abstract Choice withMax(int max);

    public abstract Choice lazy();
}
