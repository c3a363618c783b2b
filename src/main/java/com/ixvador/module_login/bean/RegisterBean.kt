package com.ixvador.module_login.bean

/**
 * 注册方式入口：type 见 RegisterViewModel.REGISTER_*，title 为名称，icon 为图标，maxWidth 为条目可用宽度
 */
data class RegisterBean(val type: Int, val title: String, val icon: Int, val maxWidth: Int)
