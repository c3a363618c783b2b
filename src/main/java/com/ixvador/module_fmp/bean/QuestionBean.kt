package com.ixvador.module_fmp.bean

import java.io.Serializable

/**
 * 下载答题：题库中的题目，答对后可免费下载。
 */
data class QuestionBean(
    var question_bank_list: MutableList<QuestionBankList>? = null
) : Serializable {

    /** 一道题：题干、选项与正确答案（答案为选项的 value） */
    data class QuestionBankList(
        var id: String? = null,
        var question: String? = null,
        var answer: String? = null,
        var options: MutableList<QuestionOption>? = null
    ) : Serializable {

        /** 一个选项：key 为序号（A、B…），value 为选项文字 */
        data class QuestionOption(
            var key: String? = null,
            var value: String? = null
        ) : Serializable
    }
}
