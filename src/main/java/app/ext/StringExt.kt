package app.ext

import android.text.TextUtils

/*
 * 字符串判空等小工具。
 */

fun isEmpty(text: CharSequence?): Boolean = TextUtils.isEmpty(text)

fun String?.isEmptyText(): Boolean = TextUtils.isEmpty(this)

fun isEmptyText(text: CharSequence?): Boolean = TextUtils.isEmpty(text)

fun String?.isEmptyValue(): Boolean = TextUtils.isEmpty(this)

fun isEmptyValue(value: Any?): Boolean = value == null || value.toString().isEmpty()

fun String?.isEmptyOrNull(): Boolean = TextUtils.isEmpty(this)

fun String?.isEmptyString(): Boolean = TextUtils.isEmpty(this)

/** Whether there is no pay order number yet. */
fun String?.isEmptyPay(): Boolean = TextUtils.isEmpty(this)

fun Boolean?.isTrue(): Boolean = this == true

fun getFileExtension(name: String?): String = name.getFileExtension()

fun getFileNameWithoutExtension(name: String?): String = name.getFileNameWithoutExtension()
