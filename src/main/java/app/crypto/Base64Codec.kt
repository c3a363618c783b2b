/*
 * Input that is still not valid Base64 after stripping makes Android's decoder throw
 * IllegalArgumentException.
 */
package app.crypto

import android.util.Base64

/**
 * Base64 解码；先去掉换行和空白，多行的密钥文本也能直接解。
 */
object Base64Codec {
    @JvmStatic
    fun decode(text: String): ByteArray {
        return Base64.decode(Regex("\\s").replace(text, ""), Base64.DEFAULT)
    }
}
