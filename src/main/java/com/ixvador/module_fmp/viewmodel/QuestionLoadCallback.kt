/*
 * Callback for a loaded question that ignores its content and sets the model's showQuestion
 * LiveData to true only when showQuestion is set.
 */
package com.ixvador.module_fmp.viewmodel

import com.ixvador.module_fmp.bean.QuestionBean

/**
 * 是否展示问题面板的回调。
 */
class QuestionLoadCallback(private val showQuestion: Boolean, private val model: FileDownloadViewModel) : (QuestionBean) -> Unit {

    override fun invoke(it: QuestionBean) {
        if (showQuestion) {
            model.showQuestionLiveData.value = true
        }
    }
}
