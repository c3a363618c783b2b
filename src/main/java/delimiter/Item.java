package delimiter;

import node.Text;

/**
 * 一种定界符语法（开闭字符相同的成对标记）的处理器。
 */
public interface Item {

    char getOpeningCharacter();

    char getClosingCharacter();

    int getMinLength();

    /** 这对开闭定界符用掉几个字符，0 表示不匹配。 */
    int getDelimiterUse(DelimiterRun opener, DelimiterRun closer);

    /** 把 opener 与 closer 之间的节点包起来。 */
    void process(Text opener, Text closer, int delimiterUse);
}
