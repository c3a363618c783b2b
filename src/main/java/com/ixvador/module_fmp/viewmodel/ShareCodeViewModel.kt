/*
 * Verifies a private share with its extraction code. The page sets mClipInfo and password, then
 * calls the request that matches the share kind. Each request starts from params(), which carries
 * the share code and the extraction code, and posts its result to its own LiveData for file,
 * collection or folder shares.
 */
package com.ixvador.module_fmp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixvador.base.BaseViewModel
import com.ixvador.module_fmp.bean.ClipInfoBean
import com.ixvador.module_fmp.bean.FileDetailBean
import com.ixvador.module_fmp.bean.FolderShareInfoBean
import com.ixvador.module_fmp.bean.GatherShareInfoBean
import com.ixvador.utils.ext.remoteApiService
import com.ixvador.utils.ext.remoteResult

/**
 * 私密分享的提取码页：用输入的提取码校验文件、合集或文件夹分享，通过后给出分享内容。
 */
class ShareCodeViewModel : BaseViewModel() {

    /** 剪切板/扫码识别出的分享 */
    var mClipInfo: ClipInfoBean? = null

    /** 输入的提取码 */
    var password: String = ""

    private val fileDetail = MutableLiveData<FileDetailBean>()
    private val gatherShare = MutableLiveData<GatherShareInfoBean>()
    private val folderShare = MutableLiveData<FolderShareInfoBean>()

    fun fileDetailData(): MutableLiveData<FileDetailBean> = fileDetail
    fun gatherShareData(): MutableLiveData<GatherShareInfoBean> = gatherShare
    fun folderShareData(): MutableLiveData<FolderShareInfoBean> = folderShare

    /**
     * Builds a fresh map on each call, so keys added by one request never reach another. A missing
     * mClipInfo sends an empty code.
     */
    private fun params(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["code"] = mClipInfo?.fshort ?: ""
        map["pucode"] = password
        return map
    }

    /** 文件（含视频）分享 */
    fun requestFileDetail() {
        showLoading.value = true
        remoteApiService.getFileDetail(params()).remoteResult({
            showLoading.value = false
            fileDetail.value = it
        }, { code, msg -> showFailure(code, msg) })
    }

    /** 合集分享 */
    fun requestGatherShare() {
        val map = params()
        map["gather_id"] = mClipInfo?.gather_id ?: ""
        // Only the first page of 30 collection entries is requested.
        map["page"] = "1"
        map["limit"] = "30"
        showLoading.value = true
        remoteApiService.gatherShareInfoList(map).remoteResult({
            showLoading.value = false
            gatherShare.value = it
        }, { code, msg -> showFailure(code, msg) })
    }

    /** 文件夹分享 */
    fun requestFolderShare() {
        // Unlike the collection request, no extra id is added, so the share code alone identifies
        // the folder.
        val map = params()
        map["page"] = "1"
        map["limit"] = "30"
        showLoading.value = true
        remoteApiService.shareFolderList(map).remoteResult({
            showLoading.value = false
            folderShare.value = it
        }, { code, msg -> showFailure(code, msg) })
    }
}
