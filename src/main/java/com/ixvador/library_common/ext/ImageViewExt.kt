/*
 * Extension functions that load images into an ImageView from string paths, drawable resource ids
 * or Drawables, mostly through Glide. Before each Glide request, the loader calls
 * isContextSafeForGlide, which uses scanForActivity to find a finishing or destroyed Activity.
 * Most requests attach the listener from createReportListener, which reports failures to
 * GlideErrorDispatcher and leaves Glide's normal handling in place. The two inline loaders take
 * callbacks instead and let processLoadFailure decide. Named wrappers at the end each pick one
 * specific overload.
 */
package com.ixvador.library_common.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import app.log.GlideErrorDispatcher
import app.log.LogUtil2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

/**
 * Builds a listener that only reports failures, sending them to GlideErrorDispatcher under the url
 * label. Both callbacks return false, so Glide still shows the error placeholder or sets the
 * loaded resource itself.
 */
private fun <T> createReportListener(url: String?): RequestListener<T> =
    object : RequestListener<T> {
        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<T>?, isFirstResource: Boolean
        ): Boolean {
            GlideErrorDispatcher.instance.dispatch(url, e);
            return false
        }

        override fun onResourceReady(
            resource: T, model: Any?, target: Target<T>?, dataSource: DataSource?, isFirstResource: Boolean
        ): Boolean {
            return false; //返回false，说明要处理
        }
    }

/**
 * Sets the drawable at once, without Glide and without the context check.
 * ContextCompat.getDrawable throws Resources.NotFoundException for an unknown id.
 */
fun ImageView.loadImage(@DrawableRes drawableRedId: Int) {
    val d = ContextCompat.getDrawable(context, drawableRedId)
    setImageDrawable(d)
}

fun ImageView.loadImage(
    path: String?,
    isOverride: Boolean = false
) {
    // The path is logged before it is validated, so null and blank paths are logged too.
    LogUtil2.e("loadImage", "path:$path")
    // Returns early for a null or blank path, or a finishing or destroyed Activity, so no request
    // starts and the view keeps its current image.
    if (path == null || path.isBlank() || !context.isContextSafeForGlide()) return

    Glide.with(context)
        .load(path)
        .listener(createReportListener(path))
        .apply { if (isOverride) override(Target.SIZE_ORIGINAL) }
        .into(this)
}

/**
 * Unwraps ContextWrapper layers through baseContext until it reaches an Activity. A plain Context
 * at the bottom of the chain yields null.
 */
@Keep
fun Context.scanForActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> this.baseContext.scanForActivity()
    else -> null
}

/**
 * Returns true when no Activity is found, such as for an application context. Glide.with throws
 * for a destroyed Activity, and this check avoids that case.
 */
@Keep
fun Context.isContextSafeForGlide(): Boolean {
    val activity = scanForActivity()
    return activity == null || !(activity.isFinishing || activity.isDestroyed)
}

fun ImageView.loadImage(
    path: String?,
    isOverride: Boolean = false,
    override: Int
) {
    LogUtil2.e("loadImage", "path:$path")
    if (path == null || path.isBlank() || !context.isContextSafeForGlide()) return
    // The later SIZE_ORIGINAL call replaces the fixed size. For example, override = 200 with
    // isOverride false requests 200 by 200, and with isOverride true requests full size.
    Glide.with(context)
        .load(path)
        .listener(createReportListener(path))
        .override(override, override)
        .apply { if (isOverride) this.override(Target.SIZE_ORIGINAL) }
        .into(this)
}

/**
 * Inline with crossinline lambdas so the anonymous listener can call them. Glide.with(this) ties
 * the request to the view's host lifecycle.
 */
inline fun ImageView.loadImage(
    url: String?, options: RequestOptions,
    crossinline onLoadingError: () -> Unit = {}, crossinline onLoadingSuccess: () -> Unit = {}
) {
    if (url != null && url.isNotBlank() && context.isContextSafeForGlide()) {
        Glide.with(this)
            .load(url)
            .apply(options)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // The error callback runs first. The processLoadFailure result is then
                    // returned: true tells Glide the failure is handled, so Glide skips its own
                    // error handling.
                    onLoadingError.invoke()
                    return GlideErrorDispatcher.instance.processLoadFailure(url, e)
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Runs before Glide sets the drawable on the view, because returning false
                    // leaves that step to Glide.
                    onLoadingSuccess.invoke()
                    return false
                }
            })
            .into(this)
    }
}

fun ImageView.loadImage2(path: String?, options: RequestOptions) {
    if (path != null && path.isNotBlank() && context.isContextSafeForGlide()) {
        // dontAnimate and DiskCacheStrategy.DATA come after the options, so they override those
        // settings in them. DATA caches only the fetched source data.
        Glide.with(context)
            .load(path)
            .listener(createReportListener(path))
            .apply(options).dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.DATA)  //设置硬盘缓存
            .into(this)
    }
}

fun ImageView.loadImage(
    path: String?, options: RequestOptions, isOverride: Boolean = false
) {
    // isNullOrEmpty smart-casts path to non-null for isBlank, so a path of spaces also returns
    // here.
    if (path.isNullOrEmpty() || path.isBlank()) return
    if (!context.isContextSafeForGlide()) return
    // asBitmap decodes to a single Bitmap. The SIZE_ORIGINAL override is set before
    // apply(options), so any override in the options wins.
    Glide.with(context)
        .asBitmap().load(path)
        .listener(createReportListener(path))
        .apply { if (isOverride) override(Target.SIZE_ORIGINAL) }
        .apply(options)
        .into(this)
}

inline fun ImageView.loadImage(
    url: String?,
    crossinline onLoadingError: () -> Unit = {},
    crossinline onLoadingSuccess: () -> Unit = {}
) {
    if (url != null && url.isNotBlank() && context.isContextSafeForGlide()) {
        Glide.with(this)
            .load(url)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    onLoadingError.invoke()
                    return GlideErrorDispatcher.instance.processLoadFailure(url, e)
                }

                override fun onResourceReady(
                    resource: Drawable, model: Any?, target: Target<Drawable>?,
                    dataSource: DataSource?, isFirstResource: Boolean
                ): Boolean {
                    onLoadingSuccess.invoke()
                    return false
                }
            })
            .into(this)
    }
}

fun ImageView.loadImage(resource: Drawable?, options: RequestOptions) {
    if (resource == null || !context.isContextSafeForGlide()) return
    // The Drawable's toString() serves as the report label, since there is no path.
    Glide.with(context)
        .load(resource)
        .listener(createReportListener(resource.toString()))
        .apply(options)
        .into(this)
}


fun ImageView.loadImage2(@DrawableRes drawableRedId: Int) {
    if (!context.isContextSafeForGlide()) return

    // Loads the id through Glide, unlike the synchronous loadImage(Int).
    Glide.with(context)
        .load(drawableRedId)
        .listener(createReportListener(drawableRedId.toString()))
        .dontAnimate().diskCacheStrategy(DiskCacheStrategy.DATA) //设置硬盘缓存
        .into(this)
}

fun ImageView.loadImage2(path: String?) {
    if (path == null || path.isBlank() || !context.isContextSafeForGlide()) return
    Glide.with(context)
        .load(path)
        .listener(createReportListener(path))
        .dontAnimate().diskCacheStrategy(DiskCacheStrategy.DATA) //设置硬盘缓存
        .into(this)
}

fun ImageView.loadImage(
    @DrawableRes drawableRedId: Int, options: RequestOptions,
    isOverride: Boolean = false
) {
    if (!context.isContextSafeForGlide()) return

    // As in the bitmap overload, the options are applied last, so they win on size.
    Glide.with(context)
        .load(drawableRedId)
        .listener(createReportListener(drawableRedId.toString()))
        .apply { if (isOverride) override(Target.SIZE_ORIGINAL) }
        .apply(options)
        .into(this)
}

fun ImageView.loadImageResource(drawableRedId: Int, isGif: Boolean = false) {
    // This check guards both branches, so even the plain setImageResource is skipped for a
    // finishing Activity.
    if (!context.isContextSafeForGlide()) return
    if (isGif) {
        Glide.with(context)
            .asGif().load(drawableRedId)
            .listener(createReportListener(drawableRedId.toString()))
            .downsample(DownsampleStrategy.NONE)
            .into(this)
    } else {
        setImageResource(drawableRedId)
    }
}

fun ImageView.setDrawableResource(@DrawableRes drawableRedId: Int) = loadImage(drawableRedId)

/**
 * Resolves to the two-argument overload, not the one that needs a fixed override size.
 */
fun ImageView.loadImagePath(path: String?) = loadImage(path, false)

/** Loads at the image's original size. */
fun ImageView.loadImageSized(path: String?) = loadImage(path, true)

/**
 * The empty lambdas select the inline callback overload, so failures go through
 * processLoadFailure.
 */
fun ImageView.loadImageWithOptions(path: String?, options: RequestOptions) = loadImage(path, options, {}, {})

fun ImageView.loadImageUrl(url: String?) = loadImage(url, {}, {})

/** Decodes as a bitmap, then applies the options. */
fun ImageView.loadBitmap(path: String?, options: RequestOptions) = loadImage(path, options, false)

fun ImageView.loadImageNoAnimate(path: String?) = loadImage2(path)

fun ImageView.loadImageWithOptionsNoAnimate(path: String?, options: RequestOptions) = loadImage2(path, options)

fun ImageView.loadResourceNoAnimate(@DrawableRes drawableRedId: Int) = loadImage2(drawableRedId)

/**
 * With isGif false, this only calls setImageResource.
 */
fun ImageView.loadGifResource(drawableRedId: Int, isGif: Boolean) = loadImageResource(drawableRedId, isGif)

/** Loads the image and mirrors it in right-to-left layouts. */
fun ImageView.loadWithAutoMirrored(path: String?) {
    // Setting 1f outside RTL also clears a flip left over from an earlier call on the same view.
    scaleX = if (layoutDirection == android.view.View.LAYOUT_DIRECTION_RTL) -1f else 1f
    loadImage(path, false)
}

/** The same as imageView.setDrawableResource(id), which Java reaches under this class's setDrawableResource. */
@JvmName("setDrawableResourceOf")
fun setDrawableResource(imageView: ImageView, @DrawableRes drawableRedId: Int) = imageView.loadImage(drawableRedId)
