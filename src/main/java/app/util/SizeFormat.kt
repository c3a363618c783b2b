/*
 * Long extensions that forward to UnitUtil's formatters; getFormatSize widens its argument to
 * Double first.
 */
package app.util

/*
 * UnitUtil 的文件大小格式化，写成 Long 的扩展。
 */

fun Long.formatFileSize(): String = UnitUtil.formatFileSize(this)

fun Long.formatFileSize2(): String = UnitUtil.formatFileSize2(this)

fun getFormatSize(size: Long): String = UnitUtil.getFormatSize(size.toDouble())
