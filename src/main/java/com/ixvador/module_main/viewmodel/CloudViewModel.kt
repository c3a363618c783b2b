/*
 * Creates a folder under the current folder. createFolder trims the name and rejects a blank one
 * with a toast. Otherwise it sends name and pid, and on success closes the dialog, reports success
 * and posts an empty value on the "bus_cloud_file_refresh" bus channel so listeners reload.
 * uploadValue only forwards to createFolder.
 */
package com.ixvador.module_main.viewmodel

import com.ixvador.base.BaseViewModel
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_base.event.LiveDataBus.MyMutableLiveData
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult

/**
 * 云盘页：在当前文件夹下新建文件夹。
 */
class CloudViewModel : BaseViewModel() {

    /** 新建成功后为 true，页面关闭输入框 */
    val dismissDialogData = MyMutableLiveData<Boolean>()
    val createFolderResult = MyMutableLiveData<Boolean>()

    fun uploadValue(name: String, folderId: String?) = createFolder(name, folderId)

    /** 在 folderId（空为根目录 "0"）下新建名为 name 的文件夹，成功后刷新该文件夹的列表。 */
    fun createFolder(name: String, folderId: String?) {
        val folderName = name.trim()
        // A name of only spaces trims to empty and stops here without a request.
        if (folderName.isEmpty()) {
            TToast.show("请输入文件夹名称")
            return
        }
        // A null or blank folderId falls back to "0", e.g. "" and "  " both send pid "0".
        val parent = folderId?.takeIf { it.isNotBlank() } ?: "0"
        val params = HashMap<String, String>()
        params["name"] = folderName
        params["pid"] = parent
        showLoading.value = true
        getRemoteApiService().createFolder(params).remoteResult({
            showLoading.value = false
            dismissDialogData.value = true
            createFolderResult.value = true
            LiveDataBus.getInstance().with("bus_cloud_file_refresh").value = ""
        }, { code, msg -> showFailure(code, msg) })
    }
}
