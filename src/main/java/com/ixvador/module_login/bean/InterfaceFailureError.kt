package com.ixvador.module_login.bean

/**
 * 接口返回的登录失效类错误（500001 登录失效、500002 账号异常、500004 需实名等），经 bus_login_failure 交给页面处理
 */
data class InterfaceFailureError(val code: Int, val msg: String?)
