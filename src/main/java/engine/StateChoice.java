/*
 * Choice among parse states whose modifiers never change the receiver. withMin, withMax and lazy
 * each return a copy with one setting changed, so a shared instance keeps its own settings.
 */
package engine;

import parser.Choice;
import parser.ParseState;

/**
 * 在几个解析状态里择一，可限定最少、最多次数，lazy 表示尽量少匹配。
 */
public class StateChoice extends Choice {

    public final ParseState[] states;
    public int min = -1;
    public int max = -1;
    public boolean lazy;

    public StateChoice(ParseState... states) {
        this.states = states;
    }

    /**
     * The states array is shared between the original and its copies, not cloned.
     */
    private StateChoice copy() {
        StateChoice c = new StateChoice(states);
        c.min = min;
        c.max = max;
        c.lazy = lazy;
        return c;
    }

    @Override
    public Choice withMin(int min) {
        StateChoice c = copy();
        c.min = min;
        return c;
    }

    @Override
    public Choice withMax(int max) {
        StateChoice c = copy();
        c.max = max;
        return c;
    }

    @Override
    public Choice lazy() {
        StateChoice c = copy();
        c.lazy = true;
        return c;
    }
}
