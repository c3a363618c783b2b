/*
 * Downloads a picture by URL and saves it to the device's photo album, then reports the result
 * with a toast. Glide loads the image asynchronously and hands the Bitmap to a one-off
 * CustomTarget. The album save and every toast happen in that target's callbacks, so
 * saveImageToLocal returns before anything is saved.
 */
package com.ixvador.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixvador.utils.alert.TToast;

/**
 * 把网络图片保存到系统相册。
 */
public class ImageUtils {

    /** Loads the picture at url and saves it to the album, with a toast either way. */
    public static void saveImageToLocal(Context context, String url) {
        // A null context, or a null or empty URL, returns silently with no toast.
        if (context == null || url == null || url.isEmpty()) return;
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // save2Album returns null when it fails, so any non-null result counts as saved.
                boolean saved = com.blankj.utilcode.util.ImageUtils.save2Album(resource, Bitmap.CompressFormat.JPEG) != null;
                TToast.show(saved ? "保存成功" : "保存图片失败,请重试尝试");
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                TToast.show("获取图片失败,请重试尝试");
            }

            // Nothing to release, because the bitmap is only used inside onResourceReady.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
