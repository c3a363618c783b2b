package com.ixvador.utils.video.autolinktextview;

/** Told which link of an {@link AutoLinkTextView} was tapped. */
public interface AutoLinkOnClickListener {
    void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText);
}
