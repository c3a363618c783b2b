/*
 * Renders text as a black-and-white QR code bitmap, and saves a bitmap by writing a PNG into the
 * app cache and passing its path to FileShareUtil. Both methods catch any exception, print it, and
 * return null or false.
 */
package cloud.zallario

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.ixvador.library_fileselect.utils.FileShareUtil
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import java.io.File
import java.io.FileOutputStream

object QrCodeUtil {

    fun createQrCodeBitmap(content: String, size: Int): Bitmap? {
        // Blank text or a non-positive size returns null before any encoding.
        if (content.isBlank() || size <= 0) return null

        return try {
            // UTF-8 allows non-ASCII text, and margin 0 asks for no quiet zone around the code.
            val hints = hashMapOf<EncodeHintType, Any>(
                EncodeHintType.CHARACTER_SET to "UTF-8",
                EncodeHintType.MARGIN to 0
            )

            val bitMatrix = MultiFormatWriter().encode(
                content,
                BarcodeFormat.QR_CODE,
                size,
                size,
                hints
            )

            val width = bitMatrix.width
            val height = bitMatrix.height
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    // The pixels are stored row by row: at a width of 200, x=3 and y=2 lands at
                    // index 403.
                    pixels[y * width + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }

            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                setPixels(pixels, 0, width, 0, 0, width, height)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun saveBitmapToGallery(context: Context, bitmap: Bitmap, fileName: String): Boolean {
        return try {
            // Writing here overwrites any file with the same name. use closes the stream before
            // the save reads the file.
            val file = File(context.cacheDir, fileName).apply {
                FileOutputStream(this).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                }
            }
            // The result of the gallery save is returned unchanged.
            FileShareUtil.saveToGallery(context, file.absolutePath)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
