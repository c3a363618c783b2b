package com.ixvador.module_fmp.fragment.download

import com.ixvador.module_fmp.bean.DownloadInfoBean

/** 68003 下载券下载确认：带上 bean 的 accessid / captcha_verify 重新校验（状态 "6"） */
internal class DownloadConfirmAction(fragment: FileDownloadAFragment, bean: DownloadInfoBean) :
    () -> Unit by CaptchaVerifyAction(fragment, bean)
