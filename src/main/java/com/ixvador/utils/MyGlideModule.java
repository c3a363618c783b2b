/*
 * Registers an app-level Glide module through the @GlideModule annotation; its applyOptions
 * override leaves the GlideBuilder unchanged, so Glide's defaults apply.
 */
package com.ixvador.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }
}
