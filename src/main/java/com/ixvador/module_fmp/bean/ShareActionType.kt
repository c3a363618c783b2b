package com.ixvador.module_fmp.bean

/**
 * 分享子功能类型
 */
object ShareActionType {
    /** 复制链接分享 */
    const val COPY_LINK = 1

    /** 生成分享二维码 */
    const val SHARE_QRCODE = 2

    /** 复制分享密码 */
    const val COPY_PUCODE = 3

    /** 微信分享 */
    const val SHARE_WECHAT = 4

    /** QQ分享 */
    const val SHARE_QQ = 5
}
