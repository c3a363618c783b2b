/*
 * Zero-argument callback that re-runs the fragment's download-info request using the access id and
 * captcha verification stored in the given bean.
 */
package com.ixvador.module_fmp.fragment.download

import com.ixvador.module_fmp.bean.DownloadInfoBean

class CaptchaRetryAction(
    private val fragment: FileDownloadAFragmentB,
    private val bean: DownloadInfoBean
) : () -> Unit {

    override fun invoke() {
        FileDownloadAFragmentB.requestDownloadInfo(
            fragment,
            false,
            "2",
            "1",
            bean.accessid,
            bean.captcha_verify
        )
    }
}
