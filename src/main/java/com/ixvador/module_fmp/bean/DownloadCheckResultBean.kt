package com.ixvador.module_fmp.bean

import java.io.Serializable

/**
 * 旧版下载页的下载校验结果（未拿到下载链接时）：type "1" 只作提醒，"2" 需确认后再取链接；
 * accessid 非空时先做安全验证；vip_list 为可在三连支付弹窗里开通的会员套餐 id。
 */
data class DownloadCheckResultBean(
    val type: String? = null,
    val accessid: String? = null,
    val vip_list: String? = null
) : Serializable
