/*
 * Fetches an unzip task list from the remote API and splits it into running, complete and error
 * lists, each published through its own LiveData alongside the full list and the raw response.
 * getUnZipList keeps a shared query timestamp in queryTime and cancels any pending list request
 * before starting another. unZipLogDelete sends the chosen task ids as one comma-separated string
 * and reports the outcome through deleteObserver.
 */
package com.ixvador.module_transfer.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixvador.base.BaseViewModel
import com.ixvador.module_main.dialog.DownloadSelectDateDialog
import com.ixvador.module_transfer.bean.UnZipInfoBean
import com.ixvador.network.api.BaseObserver
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult
import app.util.TimeUtil

class TransferUnZipViewModel: BaseViewModel() {

    private var unZipListObserve: BaseObserver<UnZipInfoBean>? = null

    val selectDataList: MutableList<UnZipInfoBean.UnZipBean> = mutableListOf()
    var selectState = DownloadSelectDateDialog.SELECT_STATE_ALL
    var intervalTime = 5
    var queryTime = ""

    var unZipInfo = MutableLiveData<UnZipInfoBean>()
    var allListObserver = MutableLiveData<MutableList<UnZipInfoBean.UnZipBean>?>()
    var runListObserver = MutableLiveData<MutableList<UnZipInfoBean.UnZipBean>>()
    var completeListObserver = MutableLiveData<MutableList<UnZipInfoBean.UnZipBean>>()
    var errorListObserver = MutableLiveData<MutableList<UnZipInfoBean.UnZipBean>>()
    var deleteObserver = MutableLiveData<Boolean>()

    fun getUnZipList(type: String) {
        // A type of "0" or an unset queryTime takes a fresh Beijing timestamp; any other type
        // reuses the stored one, so follow-up calls query against the same moment.
        if ("0" == type || "" == queryTime) {
            queryTime = TimeUtil.getBJTimestamp().toString()
        }
        // Cancels the earlier list request before the observer reference is replaced by the new
        // one.
        unZipListObserve?.cancelRequest()
        unZipListObserve = getRemoteApiService().getUnZipList(mutableMapOf<String, String>().apply {
            put("task_type", type)
            put("time", queryTime)
        }).remoteResult({
            unZipInfo.value = it
            // A null list still updates unZipInfo but leaves all four list LiveData values
            // unchanged.
            it.list?.let { data->
                val runList = mutableListOf<UnZipInfoBean.UnZipBean>()
                val completeList = mutableListOf<UnZipInfoBean.UnZipBean>()
                val errorList = mutableListOf<UnZipInfoBean.UnZipBean>()
                allListObserver.value = data
                data.forEach {
                    // Types "1" and "-1" both count as running; an item whose type matches none of
                    // these checks shows up only in the full list.
                    if ("1" == it.type || "-1" == it.type) runList.add(it)
                    if (it.type == "2") completeList.add(it)
                    if (it.type == "3") errorList.add(it)
                }
                runListObserver.value = runList
                completeListObserver.value = completeList
                errorListObserver.value = errorList
            }
        },{ code, msg ->
            showFailure(code, msg)
        }, false)
    }

    fun unZipLogDelete(taskList: MutableList<UnZipInfoBean.UnZipBean>) {
        if (taskList.isEmpty()) return
        var taskIds = StringBuilder()
        taskList.forEach {
            taskIds.append("${it.id},")
        }
        // Drops the trailing comma, so ids 7 and 9 become "7,9".
        taskIds = StringBuilder(taskIds.toString().substring(0, taskIds.lastIndexOf(",")))
        showLoading.value = true
        getRemoteApiService().unZipLogDeleteV2(taskIds.toString()).remoteResult({
            showLoading.value = false
            deleteObserver.value = true
        }, { code,msg ->
            showFailure(code, msg)
            deleteObserver.value = false
        })
    }


}
