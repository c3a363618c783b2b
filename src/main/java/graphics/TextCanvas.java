/*
 * Canvas with a swappable font that draws count chars starting at index, at x, y.
 */
package graphics;

/**
 * 能换字体、画文字的画布。
 */
public interface TextCanvas {

    FontSpec getFont();

    void setFont(FontSpec font);

    void drawText(char[] text, int index, int count, int x, int y);
}
