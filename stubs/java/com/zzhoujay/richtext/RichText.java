// Stand-in for RichText (com.zzhoujay.richtext): RichText, which renders HTML into a TextView, loads its <img> images (through
// Glide) with rounded corners, fits them to the text width, and reports image taps.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class RichText {
    private static final Map<TextView, List<CustomTarget<Bitmap>>> LOADS = new WeakHashMap<>();
    private static File sCacheDir;

    private final String source;
    private ImageHolder.ScaleType scaleType = ImageHolder.ScaleType.none;
    private float borderRadius;
    private OnImageClickListener imageClickListener;
    private int width = Integer.MIN_VALUE;
    private int height = Integer.MIN_VALUE;

    private RichText(String source) {
        this.source = source == null ? "" : source;
    }

    public static RichText fromHtml(String source) {
        return new RichText(source);
    }

    public static void initCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "richText");
        if (dir.exists() || dir.mkdirs()) {
            // This stub keeps the directory but never uses it, so only Glide's own cache holds
            // images; the library stores its image cache here.
            sCacheDir = dir;
        }
    }

    /** Cancels the image loads of every TextView filled in this tag's context (an Activity or other Context). */
    public static void clear(Object tag) {
        synchronized (LOADS) {
            for (Map.Entry<TextView, List<CustomTarget<Bitmap>>> entry : new ArrayList<>(LOADS.entrySet())) {
                if (entry.getKey().getContext() == tag) {
                    for (CustomTarget<Bitmap> target : entry.getValue()) {
                        Glide.with(entry.getKey().getContext().getApplicationContext()).clear(target);
                    }
                    LOADS.remove(entry.getKey());
                }
            }
        }
    }

    public RichText scaleType(ImageHolder.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public RichText borderRadius(float borderRadius) {
        this.borderRadius = borderRadius;
        return this;
    }

    public RichText imageClick(OnImageClickListener listener) {
        this.imageClickListener = listener;
        return this;
    }

    /** The image size; MAX_VALUE width means the text's width, MIN_VALUE means the image's own size. */
    public RichText size(int width, int height) {
        this.width = width;
        // The height is stored but never read, so images keep their bitmap height, scaled with the
        // width when fitted; the library sizes images by the given height as well.
        this.height = height;
        return this;
    }

    public RichText into(final TextView textView) {
        final List<String> imageUrls = new ArrayList<>();
        final List<CustomTarget<Bitmap>> loads = new ArrayList<>();
        Spanned spanned = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, url -> {
            imageUrls.add(url);
            LevelListDrawable holder = new LevelListDrawable();
            // While loading, and for good if the load fails, each image is a transparent 1×1
            // pixel; the library shows its placeholder and error drawables instead.
            holder.addLevel(0, 0, new ColorDrawable(0));
            holder.setBounds(0, 0, 1, 1);
            loads.add(load(textView, url, holder));
            return holder;
        }, null);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        if (imageClickListener != null) {
            ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
            for (int i = 0; i < spans.length; i++) {
                final int position = i;
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        imageClickListener.imageClicked(imageUrls, position);
                    }
                }, text.getSpanStart(spans[i]), text.getSpanEnd(spans[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(text);
        synchronized (LOADS) {
            LOADS.put(textView, loads);
        }
        return this;
    }

    private CustomTarget<Bitmap> load(final TextView textView, String url, final LevelListDrawable holder) {
        CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(textView.getResources(), bitmap);
                drawable.setCornerRadius(borderRadius);
                int w = bitmap.getWidth(), h = bitmap.getHeight();
                int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                // Only the fit types and a MAX_VALUE width change the size here, so center_crop
                // and the other scale types keep the bitmap's own size; the library applies each
                // scale type.
                boolean fit = width == Integer.MAX_VALUE || scaleType == ImageHolder.ScaleType.fit_center
                        || scaleType == ImageHolder.ScaleType.fit_xy || scaleType == ImageHolder.ScaleType.fit_auto;
                if (fit && maxWidth > 0 && w > 0) {
                    h = (int) ((long) h * maxWidth / w);
                    w = maxWidth;
                }
                holder.addLevel(1, 1, drawable);
                holder.setBounds(0, 0, w, h);
                drawable.setBounds(0, 0, w, h);
                holder.setLevel(1);
                textView.setText(textView.getText()); // re-lays the text around the new size
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        };
        Glide.with(textView.getContext().getApplicationContext()).asBitmap().load(url).into(target);
        return target;
    }
}
