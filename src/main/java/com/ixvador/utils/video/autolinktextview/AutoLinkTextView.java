/*
 * Turns matching parts of the text into clickable, colored spans when setText runs, using one
 * regex per enabled mode, and sends each tap to the listener with the mode and the matched text.
 * Modes and colors must be set before setText, since the spans and their colors are fixed only
 * there. The listener and the underline flag are read later, at tap and draw time.
 */
package com.ixvador.utils.video.autolinktextview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A text view that highlights #topics, @mentions, links, phone numbers and e-mail addresses
 * (the modes given to {@link #addAutoLinkMode}) and reports taps on them.
 */
public class AutoLinkTextView extends AppCompatTextView {

    /**
     * Matches '#' and the characters after it up to whitespace, '#' or '@', plus an optional
     * closing '#'; "#fun# x" yields "#fun#".
     */
    private static final Pattern HASHTAG = Pattern.compile("#[^\\s#@]+#?");
    private static final Pattern MENTION = Pattern.compile("@[^\\s#@:：,，]+");

    private final List<AutoLinkMode> modes = new ArrayList<>();
    private AutoLinkOnClickListener listener;
    private int hashtagColor = Color.parseColor("#FFE14D");
    private int mentionColor = Color.parseColor("#FFE14D");
    private int urlColor = Color.parseColor("#6FB4FF");
    private int phoneColor = Color.parseColor("#6FB4FF");
    private int emailColor = Color.parseColor("#6FB4FF");
    private boolean underLine;

    public AutoLinkTextView(Context context) {
        super(context);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Keeps the order in which modes were first added and skips duplicates; that order decides
     * which mode wins where matches overlap.
     */
    public void addAutoLinkMode(AutoLinkMode... autoLinkModes) {
        for (AutoLinkMode m : autoLinkModes) {
            if (!modes.contains(m)) {
                modes.add(m);
            }
        }
    }

    public void setAutoLinkOnClickListener(AutoLinkOnClickListener listener) {
        this.listener = listener;
    }

    public void setHashtagModeColor(int color) {
        hashtagColor = color;
    }

    public void setMentionModeColor(int color) {
        mentionColor = color;
    }

    public void setUrlModeColor(int color) {
        urlColor = color;
    }

    public void setPhoneModeColor(int color) {
        phoneColor = color;
    }

    public void setEmailModeColor(int color) {
        emailColor = color;
    }

    public void enableUnderLine() {
        underLine = true;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // modes may still be null here because the superclass constructor can call setText before
        // this class's field initializers run.
        if (text == null || text.length() == 0 || modes == null || modes.isEmpty()) {
            super.setText(text, type);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        for (AutoLinkMode mode : modes) {
            Matcher m = patternOf(mode).matcher(text);
            while (m.find()) {
                // A match overlapping a span from an earlier mode is skipped, so the first-added
                // mode keeps that text.
                if (spannable.getSpans(m.start(), m.end(), LinkSpan.class).length > 0) {
                    continue;
                }
                spannable.setSpan(new LinkSpan(mode, m.group(), colorOf(mode)), m.start(), m.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // LinkMovementMethod routes taps to the ClickableSpans, and the transparent highlight
        // hides the default press color.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
        super.setText(spannable, BufferType.SPANNABLE);
    }

    private static Pattern patternOf(AutoLinkMode mode) {
        switch (mode) {
            case MODE_HASHTAG:
                return HASHTAG;
            case MODE_MENTION:
                return MENTION;
            case MODE_PHONE:
                return Patterns.PHONE;
            case MODE_EMAIL:
                return Patterns.EMAIL_ADDRESS;
            case MODE_URL:
            default:
                // MODE_URL, and any mode not listed above, uses Android's WEB_URL pattern.
                return Patterns.WEB_URL;
        }
    }

    private int colorOf(AutoLinkMode mode) {
        switch (mode) {
            case MODE_HASHTAG:
                return hashtagColor;
            case MODE_MENTION:
                return mentionColor;
            case MODE_PHONE:
                return phoneColor;
            case MODE_EMAIL:
                return emailColor;
            case MODE_URL:
            default:
                return urlColor;
        }
    }

    private final class LinkSpan extends ClickableSpan {
        private final AutoLinkMode mode;
        private final String matched;
        private final int color;

        LinkSpan(AutoLinkMode mode, String matched, int color) {
            this.mode = mode;
            this.matched = matched;
            this.color = color;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (listener != null) {
                listener.onAutoLinkTextClick(mode, matched);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(color);
            // Reads the outer view's flag at each draw, so enableUnderLine also affects existing
            // spans when they are redrawn.
            ds.setUnderlineText(underLine);
        }
    }

    /** The modes in use. */
    public List<AutoLinkMode> getAutoLinkModes() {
        // Returns a copy, so changing the list does not change the view's modes.
        return new ArrayList<>(Arrays.asList(modes.toArray(new AutoLinkMode[0])));
    }
}
