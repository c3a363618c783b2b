package app.util

import java.util.regex.Pattern

/**
 * 从 HTML 中取出图片地址（img 标签的 src）。
 */
object HtmlUtils {
    private val IMG_SRC = Pattern.compile("<img[^>]*?src\\s*=\\s*['\"]([^'\"]+)['\"]", Pattern.CASE_INSENSITIVE)

    /** The src of every img tag, in document order; empty when there is none. */
    @JvmStatic
    fun getImageUrls(html: String?): MutableList<String> {
        val urls = ArrayList<String>()
        if (html.isNullOrEmpty()) return urls
        val m = IMG_SRC.matcher(html)
        while (m.find()) {
            m.group(1)?.let { urls.add(it) }
        }
        return urls
    }
}

/** The img src urls of the html, or null when it has none. */
fun extractImageUrls(html: String?): MutableList<String>? = HtmlUtils.getImageUrls(html).takeIf { it.isNotEmpty() }
