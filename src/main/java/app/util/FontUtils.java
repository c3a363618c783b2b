package app.util;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.ixvador.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 字体与文字样式：字重、关键字高亮、数字格式，以及"输入框都有内容时按钮才可点"的绑定。
 */
public class FontUtils {

    public enum FontWeight {
        REGULAR, MEDIUM
    }

    private static Typeface font(Context context, int fontRes) {
        try {
            return ResourcesCompat.getFont(context, fontRes);
        } catch (Exception e) {
            return null;
        }
    }

    /** Regular or medium app font on the view. */
    public static void setFontWeight(Context context, TextView view, FontWeight weight) {
        Typeface typeface = font(context, weight == FontWeight.MEDIUM ? R.font.sanscn_medium : R.font.sanscn_regular);
        if (typeface != null) {
            view.setTypeface(typeface);
        }
    }

    /**
     * With input fields: the view is enabled only while all of them have text. Without: the view
     * gets the medium app font.
     */
    public static void applyFont(TextView view, EditText... fields) {
        if (fields.length > 0) {
            TextViewUtil.changeTextViewStatus(view, fields);
        } else {
            setFontWeight(view.getContext(), view, FontWeight.MEDIUM);
        }
    }

    public static void applyTypeface(TextView view) {
        setFontWeight(view.getContext(), view, FontWeight.MEDIUM);
    }

    public static void bindEnableState(TextView view, EditText... fields) {
        TextViewUtil.changeTextViewStatus(view, fields);
    }

    public static void bindEnableOnInput(TextView view, EditText... fields) {
        TextViewUtil.changeTextViewStatus(view, fields);
    }

    public static void bindButton(TextView view, EditText... fields) {
        TextViewUtil.changeTextViewStatus(view, fields);
    }

    /** The text with every occurrence of the keyword in the colour (and typeface, when given). */
    public static SpannableString highlight(String text, String keyword, int color, Typeface typeface) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (text == null || TextUtils.isEmpty(keyword)) {
            return span;
        }
        int from = text.indexOf(keyword);
        while (from >= 0) {
            int end = from + keyword.length();
            span.setSpan(new ForegroundColorSpan(color), from, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (typeface != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                span.setSpan(new TypefaceSpan(typeface), from, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            from = text.indexOf(keyword, end);
        }
        return span;
    }

    public static SpannableString highlight(String text, String keyword, int color) {
        return highlight(text, keyword, color, null);
    }

    public static SpannableString highlightKeyword(String text, String keyword, int color) {
        return highlight(text, keyword, color, null);
    }

    /** Counts from ten thousand up in units of ten thousand, e.g. 15999 gives "1.6w". */
    public static String formatNum(int count) {
        if (count < 10000) {
            return String.valueOf(Math.max(count, 0));
        }
        return new BigDecimal(count).divide(new BigDecimal(10000), 1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "w";
    }

    public static String formatCount(int count) {
        return formatNum(count);
    }

    /** The amount with two decimals; text that is not a number is returned as it is. */
    public static String formatAmount(String amount) {
        try {
            return new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            return amount;
        }
    }
}
