package com.ixvador.module_fmp.fragment.download

import com.ixvador.module_fmp.bean.DownloadInfoBean

class CaptchaVerifyAction(
    private val fragment: FileDownloadAFragmentB,
    private val bean: DownloadInfoBean
) : () -> Unit {

    /**
     * This matches CaptchaRetryAction except that the first code is "6". It sends the access id
     * and captcha result held by this bean.
     */
    override fun invoke() {
        FileDownloadAFragmentB.requestDownloadInfo(
            fragment,
            false,
            "6",
            "1",
            bean.accessid,
            bean.captcha_verify
        )
    }
}
