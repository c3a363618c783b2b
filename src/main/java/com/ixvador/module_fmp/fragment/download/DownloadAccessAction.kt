/*
 * Wraps a fragment and a bean as a no-argument function that repeats checkDownload with limit
 * status "2", request count "1" and the bean's accessid and captcha_verify.
 */
package com.ixvador.module_fmp.fragment.download

import com.ixvador.module_fmp.bean.DownloadInfoBean

/**
 * 使用 bean 中的 accessid / captcha_verify 重新发起下载校验（状态 "2"）。
 */
internal class DownloadAccessAction(
    private val fragment: FileDownloadAFragment,
    private val bean: DownloadInfoBean
) : () -> Unit {
    override fun invoke() = fragment.checkDownload(
        false,
        download_limit_status = "2",
        request_count = "1",
        accessid = bean.accessid,
        captcha_verify = bean.captcha_verify,
    )
}
