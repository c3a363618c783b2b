package com.ixvador.module_fmp.fragment.download

/**
 * 内嵌开通会员页（OpenVipFragment / OpenVipBFragment）的下载页：会员开通成功后由会员页通知，
 * 下载页据此刷新下载权限。
 */
interface IFileDownloadOpenVipHost {
    /** 会员开通成功（A 版会员页） */
    fun onOpenVipSuccess()

    /** 会员开通成功（B 版会员页） */
    fun onVipOpened()
}
