package com.ixvador.module_fmp.fragment.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.click.AntiShake
import com.bumptech.glide.request.RequestOptions
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.FileDownloadFragmentBinding
import com.ixvador.library_common.ext.loadBitmap
import com.ixvador.module_fmp.viewmodel.FileDownloadViewModel
import com.ixvador.module_vip.fragment.OpenVipFragment
import com.ixvador.module_webview.LoadWebActivity
import com.ixvador.utils.OperateUtil
import com.ixvador.utils.alert.TToast
import download.FileDownloadUtil

/**
 * 分享文件下载页（A 样式）：文件信息、下载、转存与举报；页内嵌入开通会员页，开通成功后刷新详情。
 */
class FileDownloadAFragment : BaseFragment<FileDownloadFragmentBinding, FileDownloadViewModel>(),
    IFileDownloadOpenVipHost {

    companion object {
        private const val BUNDLE_FSHORT = "bundle_fshort"
        private const val BUNDLE_PUCODE = "bundle_pucode"

        @JvmStatic
        fun newInstance(fshort: String, pucode: String?) = FileDownloadAFragment().apply {
            arguments = Bundle().apply {
                putString(BUNDLE_FSHORT, fshort)
                putString(BUNDLE_PUCODE, pucode)
            }
        }
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FileDownloadFragmentBinding =
        FileDownloadFragmentBinding.inflate(inflater, container, false)

    override fun init() {
        mViewModel.fshort = arguments?.getString(BUNDLE_FSHORT) ?: ""
        mViewModel.pucode = arguments?.getString(BUNDLE_PUCODE) ?: ""
        if (childFragmentManager.findFragmentById(R.id.vip_content) == null) {
            childFragmentManager.beginTransaction().replace(R.id.vip_content, OpenVipFragment()).commitAllowingStateLoss()
        }
    }

    override fun lazyLoadData() {
        mViewModel.getFileDetail()
    }

    override fun createObserver() {
        mViewModel.detailFileBean.observe(viewLifecycleOwner) { bean ->
            bean ?: return@observe
            binding.tvFileName.text = "${bean.name ?: ""}${bean.extension ?: ""}"
            binding.tvSize.text = bean.size ?: ""
            binding.tvDate.text = bean.intime ?: ""
            binding.tvPubNickname.text = bean.nickname ?: bean.username ?: ""
            binding.tvMyPoint.text = bean.current_point ?: "0"
            val options = RequestOptions()
                .placeholder(OperateUtil.getFileHeaderImgById(bean.extension))
                .error(OperateUtil.getFileHeaderImgById(bean.extension))
            binding.ivFileIcon.loadBitmap(bean.ext_icon, options)
            (childFragmentManager.findFragmentById(R.id.vip_content) as? OpenVipFragment)?.setMemberInfo(bean.member_info)
        }
        mViewModel.downloadInfo.observe(viewLifecycleOwner) { info ->
            val bean = mViewModel.detailFileBean.value ?: return@observe
            val url = info?.url
            if (url.isNullOrBlank()) {
                TToast.show(info?.content ?: "下载链接获取失败，请稍后重试")
                return@observe
            }
            FileDownloadUtil.addDownloadTask(
                mContext, binding.root, bean.id ?: "", mViewModel.fshort, url, bean.ext_icon,
                "${bean.name ?: ""}${bean.extension ?: ""}", bean.extension, "download_fmp", "download_file_fmp",
                info.down_id, info.down_label, info.is_vip_down, info.dc, info.down_token, info.type, null, "",
                logId = info.log_id, downloadLinkType = info.download_link_type,
                partPageSize = info.download_link_part_pagesize, partThread = info.download_link_part_thread,
                partRetryNum = info.part_down_retry_num
            )
        }
        mViewModel.saveResult.observe(viewLifecycleOwner) { result ->
            TToast.show(result?.content ?: result?.info ?: "转存成功")
        }
    }

    override fun addOnclickListener() {
        binding.tvDown.setOnClickListener(this)
        binding.tvPointDown.setOnClickListener(this)
        binding.tvSaveToFmp.setOnClickListener(this)
        binding.tvReport.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (AntiShake.check(v.id)) return
        val bean = mViewModel.detailFileBean.value
        when (v.id) {
            R.id.tv_down -> if (bean?.id != null && !FileDownloadUtil.isDownloading(mContext, binding.root, bean.id!!, "download_file_fmp")) {
                mViewModel.requestDownload("1", "0")
            }
            R.id.tv_point_down -> mViewModel.requestDownload("3", "1")
            R.id.tv_save_to_fmp -> mViewModel.saveToCloud("")
            R.id.tv_report -> bean?.report_url?.let { LoadWebActivity.start(mContext, it, "举报") }
        }
    }

    override fun onOpenVipSuccess() {
        mViewModel.getFileDetail()
    }

    override fun onVipOpened() {
        mViewModel.getFileDetail()
    }

    override fun onNetworkStateChanged() {}
}
