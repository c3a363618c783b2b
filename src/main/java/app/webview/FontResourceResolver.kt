/*
 * Maps a fixed set of bundled font files to raw resources and weights. It describes them to the
 * page as a list and a summary, and answers intercepted font requests with a stream of the
 * matching resource.
 */
package app.webview

import android.content.Context
import android.webkit.WebResourceResponse
import com.ixvador.R
import org.json.JSONArray
import org.json.JSONObject

/**
 * 把应用自带的字体（res/font 里的 ttf）提供给网页：网页按 https://app-font.example/font/<文件名> 取，
 * 由 FontAssetLoader 拦下并从资源读出。getFonts / getFontMeta 是 appInit 里告诉网页的字体清单。
 */
object FontResourceResolver {

    private const val FONT_BASE_URL = "https://app-font.example/font/"

    /** 文件名 → (字体资源, 字重)。 */
    private val fonts = linkedMapOf(
        "sanscn_regular.ttf" to (R.font.sanscn_regular to 400),
        "sanscn_bold.ttf" to (R.font.sanscn_bold to 700),
    )

    /**
     * Volatile, so a context stored by prepareFonts is seen by reads on another thread; while it
     * is still null, loadFontResponse uses the caller's application context.
     */
    @Volatile
    private var appContext: Context? = null

    /** 在网页加载前调用：记下应用 Context，之后拦截字体请求时用它读资源。 */
    @JvmStatic
    fun prepareFonts(context: Context) {
        appContext = context.applicationContext
    }

    @JvmStatic
    fun isFontUrl(url: String?): Boolean = url != null && url.startsWith(FONT_BASE_URL)

    /** [{"family":"sanscn_regular","weight":400,"url":"…/font/sanscn_regular.ttf"}, …] */
    @JvmStatic
    fun getFonts(): JSONArray = JSONArray().apply {
        fonts.forEach { (file, font) ->
            put(JSONObject().apply {
                // The family is the file name up to its last dot, e.g. sanscn_bold.ttf gives
                // sanscn_bold with weight 700.
                put("family", file.substringBeforeLast('.'))
                put("weight", font.second)
                put("url", FONT_BASE_URL + file)
            })
        }
    }

    @JvmStatic
    fun getFontMeta(): JSONObject = JSONObject().apply {
        put("baseUrl", FONT_BASE_URL)
        put("format", "truetype")
        // The map holds two entries, so count is 2.
        put("count", fonts.size)
    }

    /** 一个字体文件的响应；不认识的文件名或读不到时为 null，交给 WebView 自己处理。 */
    @JvmStatic
    fun loadFontResponse(context: Context, fileName: String): WebResourceResponse? {
        val font = fonts[fileName] ?: return null
        return try {
            val stream = (appContext ?: context.applicationContext).resources.openRawResource(font.first)
            WebResourceResponse("font/ttf", null, stream).apply {
                // The wildcard CORS header lets a page from any origin read the font response.
                responseHeaders = mapOf("Access-Control-Allow-Origin" to "*")
            }
        } catch (e: Exception) {
            null
        }
    }
}
