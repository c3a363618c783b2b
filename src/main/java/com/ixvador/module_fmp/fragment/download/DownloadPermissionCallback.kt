/*
 * Handles the result of a download permission request for three fragment kinds in one class. Each
 * public constructor sets exactly one fragment field. permissionsSuccess tests fragmentB, then
 * fragmentC, and otherwise takes the A path, where isVip chooses between a plain download request
 * and a labelled one on the fragment's view model. The B and C paths read the view model's current
 * file detail and pass it, with the bean's fields, to ValueSerializer.startDownload. A refusal
 * only shows a toast.
 */
package com.ixvador.module_fmp.fragment.download

import com.ixvador.module_fmp.bean.DownloadInfoBean
import com.ixvador.module_fmp.viewmodel.FileDownloadViewModel
import com.ixvador.utils.alert.TToast
import app.permission.PermissionCallback

import download.ValueSerializer

/**
 * 下载权限回调。
 *
 * 授权后根据 isVip 发起对应的下载请求。
 */
internal class DownloadPermissionCallback private constructor(
    private val isVip: Boolean,
    private val fragmentA: FileDownloadAFragment?,
    private val fileId: String,
    private val fileName: String,
    private val downloadId: String,
    private val downloadLabel: String,
    private val downloadToken: String,
    private val fragmentB: FileDownloadBFragment?,
    private val fragmentC: FileDownloadCFragment?,
    private val modelOrNull: FileDownloadViewModel?,
    private val beanOrNull: DownloadInfoBean?
) : PermissionCallback {

    /**
     * A-fragment form: it keeps the id, name, label and token strings that the A path reads, and
     * leaves model and bean null.
     */
    constructor(
        isVip: Boolean,
        fragment: FileDownloadAFragment,
        fileId: String,
        fileName: String,
        downloadId: String,
        downloadLabel: String,
        downloadToken: String
    ) : this(isVip, fragment, fileId, fileName, downloadId, downloadLabel, downloadToken, null, null, null, null)

    /**
     * B-fragment form: isVip is false and the A-path strings are empty, and the B path reads
     * neither; only model and bean feed it.
     */
    constructor(fragment: FileDownloadBFragment, model: FileDownloadViewModel, bean: DownloadInfoBean) :
            this(false, null, "", "", "", "", "", fragment, null, model, bean)

    /** 权限授权后的下载启动回调。 */
    constructor(f: FileDownloadCFragment, model: FileDownloadViewModel, bean: DownloadInfoBean) :
            this(false, null, "", "", "", "", "", null, f, model, bean)

    /**
     * These getters assert non-null. Each one is read only on the path whose constructor filled
     * its field; for example, model and bean are read only on the B and C paths.
     */
    private val fragment: FileDownloadAFragment
        get() = fragmentA!!

    private val f: FileDownloadCFragment
        get() = fragmentC!!

    private val model: FileDownloadViewModel
        get() = modelOrNull!!

    private val bean: DownloadInfoBean
        get() = beanOrNull!!

    override fun permissionsSuccess() {
        // B is tested before C. The A path runs only when both are null, and only there do isVip
        // and the stored strings apply.
        if (fragmentB != null) {
            permissionsSuccessB(fragmentB)
            return
        }
        if (fragmentC != null) {
            permissionsSuccessC()
            return
        }
        if (isVip) {
            // If viewModelOf returns null, no request is made and nothing is shown.
            fragment.viewModelOf()?.requestDownload("3", file_id = fileId, file_name = fileName)
        } else {
            // Non-VIP downloads send the stored downloadToken as access_id, together with the
            // download id and label.
            fragment.viewModelOf()?.requestLabelDownload(
                down_id = downloadId,
                down_label = downloadLabel,
                file_id = fileId,
                file_name = fileName,
                access_id = downloadToken
            )
        }
    }

    override fun permissionsRefuse() {
        TToast.show("请手动授予权限，否则无法正常使用此功能")
    }

    /**
     * Each !! on the file detail or on bean.url throws if the detail has not loaded or the bean
     * has no URL, so this path needs both to be available.
     */
    private fun permissionsSuccessB(fragment: FileDownloadBFragment) {
        // Arguments are positional, so their order must match startDownload's parameter list. The
        // display name joins name and extension directly: name "a" and extension "b" give "ab".
        ValueSerializer.startDownload(
            fragment.mContext,
            fragment.binding.root,
            model.fileDetail().value?.id!!,
            model.fileDetail().value?.fshort!!,
            bean.url!!,
            model.fileDetail().value?.ext_icon!!,
            model.fileDetail().value?.name!! + model.fileDetail().value?.extension!!,
            model.fileDetail().value?.extension!!,
            "download_fmp",
            "download_file_fmp",
            bean.down_id,
            bean.down_label,
            bean.is_vip_down,
            bean.dc,
            bean.down_token,
            bean.type,
            model.fileDetail().value?.rebate_model,
            model.fileDetail().value?.rebate_model_voucher,
            false,
            null,
            bean.log_id,
            bean.download_link_type,
            bean.download_link_part_pagesize,
            bean.download_link_part_thread,
            bean.part_down_retry_num
        )
    }

    /**
     * Builds the same data as the B path into locals and passes it by name, so argument order does
     * not matter here. fileDetail is read once instead of once per argument.
     */
    private fun permissionsSuccessC() {
        val ctx = f.mContext
        val ll = f.binding.root
        val fileDetail = model.fileDetail().value
        val fileId = fileDetail?.id!!
        val fileShort = fileDetail?.fshort!!
        val downloadUrl = bean.url!!
        val extIcon = fileDetail?.ext_icon!!
        val fileName = fileDetail?.name!! + fileDetail?.extension!!
        val extension = fileDetail?.extension!!
        val msgKey = "download_fmp"
        val taskTableKey = "download_file_fmp"
        val downId = bean.down_id
        val downLabel = bean.down_label
        val isVipDown = bean.is_vip_down
        val dc = bean.dc

        ValueSerializer.startDownload(
            ctx = ctx, ll = ll, fileId = fileId, fileShort = fileShort,
            downloadUrl = downloadUrl, extIcon = extIcon, fileName = fileName,
            extension = extension, msgKey = msgKey, taskTableKey = taskTableKey,
            downId = downId, downLabel = downLabel, isVipDown = isVipDown,
            dc = dc, downloadToken = bean.down_token, type = bean.type,
            modelSlot = fileDetail?.rebate_model, voucher = fileDetail?.rebate_model_voucher,
            logId = bean.log_id, downloadLinkType = bean.download_link_type,
            downloadLinkPartPagesize = bean.download_link_part_pagesize,
            downloadLinkPartThread = bean.download_link_part_thread,
            partRetryNum = bean.part_down_retry_num
        )
    }
}
