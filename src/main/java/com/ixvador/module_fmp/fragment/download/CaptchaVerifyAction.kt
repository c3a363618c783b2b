/*
 * Re-runs the download check with limit status "6", request count "1" and the bean's accessid and
 * captcha_verify, as a no-argument function. Each public constructor fills exactly one fragment
 * slot, and invoke chooses the B path whenever fragmentB is set.
 */
package com.ixvador.module_fmp.fragment.download

import com.ixvador.module_fmp.bean.DownloadInfoBean

/**
 * 使用 bean 中的 accessid / captcha_verify 重新发起下载校验（状态 "6"）。
 */
internal class CaptchaVerifyAction private constructor(
    private val fragmentA: FileDownloadAFragment?,
    private val fragmentB: FileDownloadAFragmentB?,
    private val bean: DownloadInfoBean
) : () -> Unit {

    constructor(fragment: FileDownloadAFragment, bean: DownloadInfoBean) : this(fragment, null, bean)

    constructor(fragment: FileDownloadAFragmentB, bean: DownloadInfoBean) : this(null, fragment, bean)

    /**
     * Read only when fragmentB is null, and then the public constructors guarantee that fragmentA
     * is set.
     */
    private val fragment: FileDownloadAFragment
        get() = fragmentA!!
    override fun invoke() = if (fragmentB != null) invokeB(fragmentB) else fragment.checkDownload(
        false,
        download_limit_status = "6",
        request_count = "1",
        accessid = bean.accessid,
        captcha_verify = bean.captcha_verify,
    )

    private fun invokeB(fragment: FileDownloadAFragmentB) {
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
