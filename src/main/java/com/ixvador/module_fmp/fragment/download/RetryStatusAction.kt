/*
 * Zero-argument callback that goes through the fragment's runAfterCheck and then re-requests
 * download info, with empty strings where CaptchaRetryAction passes access id and captcha.
 */
package com.ixvador.module_fmp.fragment.download

class RetryStatusAction(
    private val fragment: FileDownloadAFragmentB
) : () -> Unit {
    override fun invoke() {
        FileDownloadAFragmentB.runAfterCheck(fragment) {
            FileDownloadAFragmentB.requestDownloadInfo(fragment, false, "2", "0", "", "")
        }
    }
}
