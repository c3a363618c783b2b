package com.ixvador.module_fmp.activity

import com.ixvador.module_fmp.dialog.WithoutShareDialog

/**
 * The share sheet of a share page: copying and handing the link to WeChat or QQ is done by the
 * sheet itself, so the page has nothing more to do.
 */
class ShareDialogListener : WithoutShareDialog.ShareCallback {
    override fun onCopyShare() {}

    override fun onWechatShare() {}

    override fun onQqShare() {}
}
