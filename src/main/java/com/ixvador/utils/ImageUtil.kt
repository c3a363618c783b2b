/*
 * Saves images to the device album as JPEG on a single background thread via ThreadUtils. The
 * image comes either from a rendered View or from a URL loaded through Glide, and each outcome is
 * shown as a toast from onSuccess.
 */
package com.ixvador.utils

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.ixvador.utils.alert.TToast
import java.io.File
import kotlin.jvm.JvmStatic

object ImageUtil {

    /**
     * 将View保存为图片到相册
     */
    @JvmStatic
    fun saveImageToLocal(context: Context, view: View) {
        // Renders the view on the calling thread before the hand-off; only the file write runs in
        // the background.
        val src = ImageUtils.view2Bitmap(view)
        ThreadUtils.executeBySingle(object : ThreadUtils.SimpleTask<File?>() {
            @Throws(Throwable::class)
            override fun doInBackground(): File? {
                return ImageUtils.save2Album(
                    src,
                    Bitmap.CompressFormat.JPEG
                )
            }

            // save2Album returns null when the write fails, so null is reported as a failure.
            override fun onSuccess(file: File?) {
                if (file != null) {
                    TToast.show("保存成功")
                } else {
                    TToast.show("获取图片失败,请重试尝试")
                }
            }
        })
    }

    /**
     * 保存图片到本地
     */
    @JvmStatic
    fun saveImageToLocal(context: Context, imgUrl: String) {
        ThreadUtils.executeBySingle(object : ThreadUtils.SimpleTask<File?>() {
            @Throws(Throwable::class)
            override fun doInBackground(): File? {
                try {
                    // submit().get() blocks, which is acceptable here because this runs on the
                    // background thread; SIZE_ORIGINAL keeps the full source resolution.
                    val src: Bitmap = Glide.with(context)
                        .asBitmap()
                        .load(imgUrl)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get()
                    return ImageUtils.save2Album(
                        src,
                        Bitmap.CompressFormat.JPEG
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any load or save exception ends with null, so onSuccess also reports a
                    // failure.
                    TToast.show("保存图片失败,请重试尝试")
                }
                return null
            }

            override fun onSuccess(file: File?) {
                if (file != null) {
                    TToast.show("保存成功")
                } else {
                    TToast.show("保存图片失败,请重试尝试")
                }
            }
        })
    }

}
