/*
 * Turns plain text in an AutoLinkTextView into clickable hashtags, mentions and URLs, then shows
 * the view and wires a click listener that logs the tapped hashtag or mention.
 */
package com.ixvador.utils.video;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.ixvador.utils.video.autolinktextview.AutoLinkMode;
import com.ixvador.utils.video.autolinktextview.AutoLinkTextView;

public class AutoLinkHerfManager {

    public static void setContent(String mContent, AutoLinkTextView mTvIntroduce) {
        // Empty or null content returns at once, so the view's visibility and text are left
        // unchanged.
        if (TextUtils.isEmpty(mContent)){
            return;
        }
        mTvIntroduce.setVisibility(View.VISIBLE);
        mTvIntroduce.addAutoLinkMode(
                AutoLinkMode.MODE_HASHTAG,
                AutoLinkMode.MODE_MENTION,
                AutoLinkMode.MODE_URL);
        mTvIntroduce.setText(mContent);
        // URL taps reach this listener too, but no case matches them, so nothing happens for them
        // here.
        mTvIntroduce.setAutoLinkOnClickListener((autoLinkMode, matchedText) -> {
            switch (autoLinkMode) {
                case MODE_HASHTAG: {
                    Log.i("minfo", "话题 " + matchedText);
                    break;
                }
                case MODE_MENTION: {
                    Log.i("minfo", "at " + matchedText);
                    break;
                }
            }
        });
    }
}
