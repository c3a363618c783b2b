/*
 * Lets WebView JavaScript call openImage with an image URL; the first matching entry in imageUrls
 * opens WebPhotoActivity at that index, passing isCanSave.
 */
package com.ixvador.module_webview

import android.content.Context

class JavascriptInterface(
    val context: Context,
    private val imageUrls: MutableList<String>,
    val isCanSave: Boolean = true,
) {
    @android.webkit.JavascriptInterface
    fun openImage(img: String) {
        for (i in imageUrls.indices) {
            if (img == imageUrls[i]) {
                WebPhotoActivity.start(context, imageUrls, i, isCanSave)
                break
            }
        }
    }
}
