/*
 * Reacts to a payment check result code: only code 42003 with non-empty VIP pay data opens the
 * fragment's VIP pay dialog.
 */
package com.ixvador.module_fmp.fragment.download

import com.ixvador.module_fmp.viewmodel.FileDownloadViewModel

/**
 * 支付检测Callback
 */
class PaymentCheckCallback(
    private val model: FileDownloadViewModel,
    private val fragment: FileDownloadAFragment
) : (Int?) -> Unit {
    override fun invoke(code: Int?) {
        if (code!=null){
            if (code.toString() == "42003") {
                if (!model.getVipPayData().isNullOrEmpty()){
                    // The !! relies on the emptiness check just above.
                    fragment.getPayVipDialog().builder("2",model.getVipPayData()!!)
                    fragment.getPayVipDialog().show()
                }
            }
        }
    }
}
