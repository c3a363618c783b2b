/*
 * Loads a file thumbnail into an ImageView with Glide, cropping it to fill and rounding its
 * corners by 5 dp. A type icon chosen from the extension serves as both placeholder and error
 * image. For unlocked videos, a listener shows the separate videoView overlay only when the image
 * loads and hides it on failure. In every other case the overlay is hidden at once and the image
 * is decoded as a bitmap.
 */
package com.ixvador.utils.ext

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.ixvador.utils.OperateUtil
import app.ext.hide
import app.ext.show

fun ImageView.loadVideoImage(url: String?, extension: String?, videoView: ImageView, isLocked: String?) {
    // A null or blank url returns before either view is touched, so the earlier image and overlay
    // state stay as they were.
    if (url == null || url.isBlank()) {
        return
    }
    val options = RequestOptions()
        .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(5f)))
        .placeholder(OperateUtil.getFileHeaderImgById(extension))
        .error(OperateUtil.getFileHeaderImgById(extension))
    // Only the exact value "1" counts as locked; null or any other value takes the video path when
    // the extension is a video type.
    if (OperateUtil.isVideo(extension) && isLocked != "1") {
        val requestListener = object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                videoView.hide()
                // Returning false lets Glide still apply the error drawable to the target itself.
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                videoView.show()
                // Returning false lets Glide still set the loaded drawable on this ImageView.
                return false
            }
        }
        Glide.with(this)
            .load(url)
            .apply(options)
            .listener(requestListener)
            .into(this)
    } else {
        videoView.hide()
        Glide.with(this)
            .asBitmap()
            .load(url)
            .apply(options)
            .into(this)
    }
}
