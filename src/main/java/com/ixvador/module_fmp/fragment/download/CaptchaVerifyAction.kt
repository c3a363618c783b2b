package com.ixvador.module_fmp.fragment.download

import com.ixvador.module_fmp.bean.DownloadInfoBean

/**
 * 使用 bean 中的 accessid / captcha_verify 重新发起下载校验（状态 "6"）。
 */
internal class CaptchaVerifyAction(
    private val fragment: FileDownloadAFragment,
    private val bean: DownloadInfoBean
) : () -> Unit {
    /**
     * A repeat check (request_count "1", status "6") that sends the bean's accessid and
     * captcha_verify.
     */
    override fun invoke() = fragment.checkDownload(
        false,
        download_limit_status = "6",
        request_count = "1",
        accessid = bean.accessid,
        captcha_verify = bean.captcha_verify,
    )
}
