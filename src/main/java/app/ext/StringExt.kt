/*
 * Small string helpers: null-or-empty checks, a null-to-false Boolean check, splitting a file name
 * into name and extension, duplicate-name suffixes, phone masking, path containment and trimming
 * trailing decimal zeros. The file-name helpers build on getFileExtension and
 * getFileNameWithoutExtension. Most empty checks treat null and "" alike.
 */
package app.ext

import android.text.TextUtils

/*
 * 字符串判空等小工具。
 */

fun isEmpty(text: CharSequence?): Boolean = TextUtils.isEmpty(text)

fun String?.isEmptyText(): Boolean = TextUtils.isEmpty(this)

fun isEmptyText(text: CharSequence?): Boolean = TextUtils.isEmpty(text)

fun String?.isEmptyValue(): Boolean = TextUtils.isEmpty(this)

/**
 * Unlike the TextUtils forms, this takes any object: it is true when the value is null or its
 * toString() is empty.
 */
fun isEmptyValue(value: Any?): Boolean = value == null || value.toString().isEmpty()

fun String?.isEmptyOrNull(): Boolean = TextUtils.isEmpty(this)

fun String?.isEmptyString(): Boolean = TextUtils.isEmpty(this)

/** Whether there is no pay order number yet. */
fun String?.isEmptyPay(): Boolean = TextUtils.isEmpty(this)

/**
 * Null counts as false.
 */
fun Boolean?.isTrue(): Boolean = this == true

/**
 * The JVM name keeps this static method from clashing with the String?.getFileExtension extension,
 * which compiles to the same signature.
 */
@JvmName("fileExtensionOf")
fun getFileExtension(name: String?): String = name.getFileExtension()

@JvmName("fileNameWithoutExtensionOf")
fun getFileNameWithoutExtension(name: String?): String = name.getFileNameWithoutExtension()

/**
 * Example: "report.pdf" with count 3 gives "report(3).pdf", and "notes" gives "notes(3)".
 * "archive." has an empty extension, so it gives "archive.(3)".
 */
fun String.appendDuplicateSuffix(count: Int): String {
    if (count <= 0) return this
    val extension = getFileExtension()
    val nameWithoutExtension = getFileNameWithoutExtension()
    // Only the extension is lowercased: "A.TXT" with count 2 gives "A(2).txt".
    return if (extension.isEmpty()) {
        "${this}(${count})"
    } else {
        "${nameWithoutExtension}(${count}).${extension}"
    }
}

/**
 * Only 11-character strings are masked: "13812345678" becomes "138****5678"; null becomes "".
 */
fun String?.formatPhone() = if (this.isNullOrEmpty() || this.length != 11) {
    // Strings that are not 11 characters long come back unchanged.
    this ?: ""
} else {
    "${substring(0, 3)}****${substring(7)}"
}

fun String?.getFileExtension(): String {
    // Takes the text after the last dot, in lowercase: "a.tar.GZ" gives "gz". A name with no dot
    // gives "".
    return if (this.isNullOrBlank()) "" else this.substringAfterLast(".", "").lowercase()
}

fun String?.getFileNameWithoutExtension(): String {
    if (this.isNullOrBlank()) return ""
    // Splits at the last dot: "a.tar.gz" gives "a.tar", ".env" gives "", and a name with no dot
    // comes back whole.
    val index = this.lastIndexOf(".")
    return if (index == -1) {
        this
    } else {
        this.substring(0, index)
    }
}

/**
 * Slashes are turned into backslashes before comparing. Example: "C:/a/b.txt" is inside "C:/a",
 * but "C:/ab" is not, because the character after the prefix is 'b'. A path equal to the folder is
 * not inside it, and the comparison is case-sensitive.
 */
fun String?.isChildOf(folderPath: String): Boolean {
    if (this == null || folderPath.isEmpty()) return false
    val filePath = this.replace("/", "\\")
    val parentPath = folderPath.replace("/", "\\")
    // The character lookup stays in range because a startsWith match that is not equal makes
    // filePath longer than parentPath.
    return filePath.startsWith(parentPath) && filePath != parentPath &&
        (parentPath.endsWith("\\") || filePath[parentPath.length] == '\\')
}

fun String?.isEmpty(): Boolean {
    return TextUtils.isEmpty(this)
}

/**
 * Strips trailing zeros after the decimal point, then a trailing dot.
 */
fun String.subZeroAndDot(): String {
    var result = this
    // Runs only when a dot follows the first character: "1.500" gives "1.5", "2.0" gives "2".
    if (result.indexOf(".") > 0) {
        // The pattern is anchored to the end, so every trailing zero goes: "100.00" becomes "100."
        // and then "100".
        result = Regex("0+?$").replace(result, "")
        result = Regex("[.]$").replace(result, "")
    }
    return result
}
