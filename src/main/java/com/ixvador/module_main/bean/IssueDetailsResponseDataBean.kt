package com.ixvador.module_main.bean

import java.io.Serializable

/**
 * AI 对话里的一轮问答：问题与回答。
 */
class IssueDetailsResponseDataBean : Serializable {
    /** 问题 id，重新生成时传回 */
    var id: String = ""
    /** 所属对话 id 与标题（新对话由服务端命名） */
    var chat_id: String = ""
    var title: String? = null
    var question: String? = null
    /** 回答 id；"-100" 为本地占位，回答还未返回 */
    var answer_id: String? = null
    var answer: Answer = Answer()
    /** 思考内容是否收起（只在本地） */
    var isCloseThink = false

    class Answer : Serializable {
        var content: String? = null
        var reasoning_content: String? = null
        /** 思考用时（秒），"0" 为还在思考 */
        var think_time: String? = "0"
        var total_tokens: String? = null
        /** 结算状态：0 未结束，1 正常结束，2 已停止 */
        var settlement_status: String? = "0"
        var isError = false
        var isTokenZero = false
        var isAiError = false
        var isUpVip = false
    }
}
