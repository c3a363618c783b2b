@file:JvmName("EmailRegisterSuffixKt")

package com.ixvador.module_setting.bean

/** login_list/register_list 为 null 时采用的默认值 */
private val DEFAULT_LOGIN_LIST: List<String> = emptyList()
/**
 * A null register_list permits email registration by default, while a null login_list becomes
 * empty.
 */
private val DEFAULT_REGISTER_LIST: List<String> = listOf(LoginRegisterListKey.EMAIL)

/** 列表中是否包含该登录方式 */
fun List<String>.containsLoginEntry(key: String): Boolean = contains(key)

/**
 * This behaves the same as containsLoginEntry, with a separate name for register lists.
 */
fun List<String>.containsRegisterEntry(key: String): Boolean = contains(key)

/** 列表为 null 时返回默认值 */
fun List<String>?.orDefaultLoginList(): List<String> = this ?: DEFAULT_LOGIN_LIST

/**
 * Only null is replaced, so an empty list stays empty.
 */
fun List<String>?.orDefaultRegisterList(): List<String> = this ?: DEFAULT_REGISTER_LIST

/** 取可空 login_list：suffix 为 null 时返回 null */
fun EmailRegisterSuffix?.resolveLoginList(): List<String>? = this?.login_list

/** 取可空 register_list：suffix 为 null 时返回 null */
fun EmailRegisterSuffix?.resolveRegisterList(): List<String>? = this?.register_list
