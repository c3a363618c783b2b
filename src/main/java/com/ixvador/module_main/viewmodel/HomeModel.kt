/*
 * Backs the home page. loadData fetches home info and reports network state. openItem finds a
 * shortcut in that loaded info and posts the folder to open. requestZipDetail previews an archive
 * with the current password. The more-dynamics list keeps page and noMoreData, which the page
 * reads and writes through the accessors; loadDynamicDetails sends page with type and date.
 * requestAuthCode posts an auth code into authCode.
 */
package com.ixvador.module_main.viewmodel

import com.ixvador.base.BaseViewModel
import com.ixvador.event.bean.ErrorBean
import com.ixvador.library_base.event.LiveDataBus.MyMutableLiveData
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_fmp.bean.ZipDetailBean
import com.ixvador.module_main.bean.AuthCodeBean
import com.ixvador.module_main.bean.HomeDynamicDetails
import com.ixvador.module_main.bean.HomeInfo
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult

/**
 * 首页：首页数据、常用入口打开文件夹、最近文件里的压缩包预览；以及“查看更多动态”的分页列表。
 */
class HomeModel : BaseViewModel() {

    val homeInfo = MyMutableLiveData<HomeInfo>()

    /** 加载失败时为 false，让页面收起下拉刷新头 */
    val closeHeader = MyMutableLiveData<Boolean>()

    /** 请求失败（例如断网）时为 false，网络恢复后页面据此重新加载 */
    val networkState = MyMutableLiveData<Boolean>()

    /** 要打开的文件夹（folder_id、name） */
    val checkFolder = MyMutableLiveData<FileListBean.FileBean>()

    val zipDetail = MyMutableLiveData<ZipDetailBean>()
    val loadingState = MyMutableLiveData<Boolean>()
    val errorBean = MyMutableLiveData<ErrorBean>()

    /** 压缩包密码（没有时为空） */
    var password = ""

    /** 最近一次预览成功时用的密码，打开压缩包详情时带上 */
    var zipPath = ""

    fun loadData() {
        getRemoteApiService().getHomeInfo().remoteResult({
            // Posts true on every success, so a page that saw false can reload after the network
            // comes back.
            networkState.value = true
            homeInfo.value = it
        }, { code, msg ->
            networkState.value = false
            closeHeader.value = false
            showFailure(code, msg)
        }, false)
    }

    /** 常用入口按名称打开对应文件夹。 */
    fun openItem(name: String) {
        // Works only after loadData has filled homeInfo; before that, or when no tag has this
        // name, it returns without posting. Only the first tag with a matching name is used.
        val tag = homeInfo.value?.tag_list?.firstOrNull { it.name == name } ?: return
        // A tag with a null or blank folder_id is skipped rather than opening an empty id.
        val folderId = tag.folder_id?.takeIf { it.isNotBlank() } ?: return
        checkFolder.value = FileListBean.FileBean(folder_id = folderId, name = name)
    }

    /** 预览压缩包目录；要密码（30001/30002）或会员（82000）时由页面处理 errorBean。 */
    fun requestZipDetail(fileId: String) {
        loadingState.value = true
        // Sends whatever password currently holds, empty when none was entered.
        getRemoteApiService().previewZipList(fileId, password, arrayOf()).remoteResult({
            loadingState.value = false
            // Copies the password only on success, so zipPath keeps the password that last opened
            // an archive and a failed retry does not overwrite it.
            zipPath = password
            zipDetail.value = it
        }, { code, msg ->
            loadingState.value = false
            // Errors skip showFailure and go to errorBean with their code, so the page chooses the
            // reaction, e.g. asking for a password on 30001.
            errorBean.value = ErrorBean(code, msg)
        }, false)
    }

    /* 查看更多动态 */

    private val dynamicDetails = MyMutableLiveData<HomeDynamicDetails>()
    private val authCode = MyMutableLiveData<AuthCodeBean>()
    private val loadFinished = MyMutableLiveData<Boolean>()
    /**
     * Starts at 1; loadDynamicDetails never advances it, so the page moves to the next page
     * through setPage.
     */
    private var page = 1
    private var noMoreData = false

    fun dynamicDetailsLive(): MyMutableLiveData<HomeDynamicDetails> = dynamicDetails
    fun checkFolderLive(): MyMutableLiveData<FileListBean.FileBean> = checkFolder
    fun authCodeLive(): MyMutableLiveData<AuthCodeBean> = authCode
    fun loadFinished(): MyMutableLiveData<Boolean> = loadFinished

    fun page(): Int = page
    fun setPage(page: Int) {
        this.page = page
    }

    /**
     * Both accessors share the JVM name noMoreData; their parameters differ, so Java sees
     * noMoreData() and noMoreData(boolean).
     */
    @JvmName("noMoreData")
    fun isNoMoreData(): Boolean = noMoreData
    @JvmName("noMoreData")
    fun setNoMoreData(noMore: Boolean) {
        noMoreData = noMore
    }

    /** reset 时从第一页重新加载；type 为动态类型，date 为 1 本月、其他近三个月。 */
    fun loadDynamicDetails(reset: Boolean, type: String, date: String) {
        // A reset goes back to page 1 and clears noMoreData before the request, so a refresh after
        // the last page loads again.
        if (reset) {
            page = 1
            noMoreData = false
        }
        // False while the request runs and true on success; on failure it stays false.
        loadFinished.value = false
        val params = HashMap<String, String>()
        params["page"] = page.toString()
        params["type"] = type
        params["date"] = date
        getRemoteApiService().getDynamicDetails(params).remoteResult({
            loadFinished.value = true
            dynamicDetails.value = it
        }, { code, msg -> showFailure(code, msg) })
    }

    /** 小程序授权码（打开 AI 小程序用）。 */
    fun requestAuthCode() {
        getRemoteApiService().getAuthCode("auth-partner.example", "3").remoteResult({
            authCode.value = it
        }, { code, msg -> showFailure(code, msg) })
    }
}
