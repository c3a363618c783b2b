/*
 * Gives guardDownload a block that starts a first download check with limit status "2", request
 * count "0" and empty accessid and captcha_verify; guardDownload decides whether the block runs.
 */
package com.ixvador.module_fmp.fragment.download

/** 经 guardDownload 检查后发起下载校验 */
internal class DownloadCheckAction(private val fragment: FileDownloadAFragment) : () -> Unit {
    override fun invoke() {
        fragment.guardDownload {
            fragment.checkDownload(
                false,
                download_limit_status = "2",
                request_count = "0",
                accessid = "",
                captcha_verify = "",
            )
        }
    }
}
