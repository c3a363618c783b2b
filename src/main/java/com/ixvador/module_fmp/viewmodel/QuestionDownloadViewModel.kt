/*
 * Fetches a file's download quiz into questions and posts the server's verdict on the submitted
 * answers to passed. Both calls need the same token and file id, and both show the loading state
 * while they run.
 */
package com.ixvador.module_fmp.viewmodel

import com.ixvador.base.BaseViewModel
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_fmp.bean.QuestionBean
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult
import com.ixvador.utils.ext.remoteResultAll

/**
 * 答题下载：取题、交卷。是否答对由服务端判定，通过后该文件才可下载。
 */
class QuestionDownloadViewModel : BaseViewModel() {

    val questions = LiveDataBus.MyMutableLiveData<QuestionBean>()
    val passed = LiveDataBus.MyMutableLiveData<Boolean>()

    fun loadQuestions(token: String, fileId: String) {
        val map = HashMap<String, String>()
        map["token"] = token
        map["file_id"] = fileId
        showLoading.value = true
        getRemoteApiService().getDownloadQuestions(map).remoteResult({
            showLoading.value = false
            questions.value = it
        }, { code, msg -> showFailure(code, msg) })
    }

    /** answers：题目 id 对应所选选项的 value */
    fun submit(token: String, fileId: String, answers: Map<String, String>) {
        val map = HashMap<String, String>()
        map["token"] = token
        map["file_id"] = fileId
        // The answers become one comma-separated string of id:value pairs in the map's iteration
        // order. For example, {q1=A, q2=C} gives "q1:A,q2:C".
        map["answers"] = answers.entries.joinToString(",") { "${it.key}:${it.value}" }
        showLoading.value = true
        getRemoteApiService().submitDownloadQuestions(map).remoteResultAll({
            showLoading.value = false
            passed.value = true
        }, { code, msg ->
            showFailure(code, msg)
            // Any failure shows its message and then posts false, so observers of passed get a
            // result on both paths.
            passed.value = false
        })
    }
}
