/*
 * A scrolling text view that reads a whole file into memory and shows it decoded as UTF-8.
 */
package com.ixvador.library_txt.view;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 阅读 txt 文件的视图：按 UTF-8 读入文件，竖向滚动阅读。
 */
public class TxtReaderView extends AppCompatTextView {

    public TxtReaderView(Context context) {
        this(context, null);
    }

    public TxtReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        setLineSpacing(0, 1.4f);
        setMovementMethod(new ScrollingMovementMethod());
    }

    /** Shows the text of the file; false when it cannot be read. */
    public boolean loadTxtFile(String path) {
        File file = new File(path);
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file length at the time of opening.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            // read may return fewer bytes than asked, so it loops; if the stream ends early, only
            // the bytes actually read are decoded.
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
            // Bytes that are not valid UTF-8 become replacement characters rather than an error.
            setText(new String(data, 0, read, StandardCharsets.UTF_8));
            scrollTo(0, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
