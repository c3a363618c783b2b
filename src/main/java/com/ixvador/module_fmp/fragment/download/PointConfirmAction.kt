package com.ixvador.module_fmp.fragment.download

import com.ixvador.module_fmp.bean.DownloadInfoBean

/** 68001 福利点下载确认：带上 bean 的 accessid / captcha_verify 重新校验（状态 "2"） */
internal class PointConfirmAction(fragment: FileDownloadAFragment, bean: DownloadInfoBean) :
    () -> Unit by DownloadAccessAction(fragment, bean)
