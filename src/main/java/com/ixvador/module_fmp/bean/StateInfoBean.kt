package com.ixvador.module_fmp.bean

import java.io.Serializable

/**
 * 旧版下载页的操作结果：type 为操作（1 验证码、2 转存、3 下载、4 积分、5 会员到期、6 转存成功），
 * state 1 成功、0 失败，code / msg 为服务端结果码与提示，data 为附带数据，buttonIndexInfo 标明来源按钮。
 */
data class StateInfoBean(
    var type: String? = null,
    var state: Int = 0,
    var code: Int = 0,
    var msg: String? = null,
    var data: Any? = null,
    var buttonIndexInfo: String? = null
) : Serializable
