/*
 * Wraps an Appendable for single-character writes and rethrows any IOException unchecked, so
 * callers need no throws clause.
 */
package text;

import java.io.IOException;

/**
 * 往输出里写纯文本。
 */
public class TextWriter {

    private final Appendable out;

    public TextWriter(Appendable out) {
        this.out = out;
    }

    public void write(char c) {
        try {
            out.append(c);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
